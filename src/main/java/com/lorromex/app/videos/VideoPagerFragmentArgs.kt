/*
 * Converts the single video-pager navigation argument, a RateEntry stored under the key
 * "rateEntry", between this typed holder and either a Bundle or a SavedStateHandle. The writers
 * pick Parcelable or Serializable storage by checking RateEntry's class at runtime. The readers
 * accept the value under the same key, or fall back to RateEntry.None when the key is absent. The
 * key string must match on both sides for a value to survive the round trip.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorromex.app.util.RateEntry
import java.io.Serializable

data class VideoPagerFragmentArgs(
  val rateEntry: RateEntry = RateEntry.None
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // If RateEntry is neither Parcelable nor Serializable, neither branch runs and an empty Bundle
    // is returned, which fromBundle then reads as RateEntry.None.
    if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
      result.putParcelable("rateEntry", this.rateEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
      result.putSerializable("rateEntry", this.rateEntry as Serializable)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
      result.set("rateEntry", this.rateEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
      result.set("rateEntry", this.rateEntry as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoPagerFragmentArgs {
      // The class loader must be set before get so the Bundle can rebuild a RateEntry defined in
      // app classes.
      bundle.setClassLoader(VideoPagerFragmentArgs::class.java.classLoader)
      val __rateEntry : RateEntry
      if (bundle.containsKey("rateEntry")) {
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          // Only a missing key yields the default; a key present with a null value throws
          // IllegalArgumentException instead.
          __rateEntry = bundle.get("rateEntry") as RateEntry?
              ?: throw IllegalArgumentException("Argument \"rateEntry\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(RateEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __rateEntry = RateEntry.None
      }
      return VideoPagerFragmentArgs(__rateEntry)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VideoPagerFragmentArgs {
      val __rateEntry : RateEntry?
      if (savedStateHandle.contains("rateEntry")) {
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          __rateEntry = savedStateHandle.get<RateEntry>("rateEntry")
              ?: throw IllegalArgumentException("Argument \"rateEntry\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(RateEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __rateEntry = RateEntry.None
      }
      return VideoPagerFragmentArgs(__rateEntry)
    }
  }
}
