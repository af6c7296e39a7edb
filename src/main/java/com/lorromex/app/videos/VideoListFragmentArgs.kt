/*
 * Converts a single navigation argument, a RateEntry stored under "rateEntry", between this typed
 * object and a Bundle or SavedStateHandle. When the key is absent, the value defaults to
 * RateEntry.None. Writing stores the value as Parcelable if RateEntry implements that interface,
 * otherwise as Serializable. Reading requires one of those two types and throws when the stored
 * value is null.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorromex.app.util.RateEntry
import java.io.Serializable

data class VideoListFragmentArgs(
  val rateEntry: RateEntry = RateEntry.None
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If RateEntry is neither Parcelable nor Serializable, nothing is written; fromBundle then
    // returns the default None.
    if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
      result.putParcelable("rateEntry", this.rateEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
      result.putSerializable("rateEntry", this.rateEntry as Serializable)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): VideoListFragmentArgs {
      // The class loader is set so the bundle can unparcel RateEntry using this app's classes.
      bundle.classLoader = VideoListFragmentArgs::class.java.classLoader
      val __rateEntry : RateEntry?
      if (bundle.containsKey("rateEntry")) {
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          // A key that is present but holds null is rejected rather than replaced by the default.
          __rateEntry = bundle.get("rateEntry") as RateEntry?
          if (__rateEntry == null) {
            throw IllegalArgumentException("Argument \"rateEntry\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RateEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is not an error: for example, an empty bundle gives
        // VideoListFragmentArgs(RateEntry.None).
        __rateEntry = RateEntry.None
      }
      return VideoListFragmentArgs(__rateEntry)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoListFragmentArgs {
      val __rateEntry : RateEntry?
      if (savedStateHandle.contains("rateEntry")) {
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          // The stored value is read as RateEntry? through the declared type of __rateEntry.
          __rateEntry = savedStateHandle["rateEntry"]
          if (__rateEntry == null) {
            throw IllegalArgumentException("Argument \"rateEntry\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RateEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // As with fromBundle, an empty handle produces the None default.
        __rateEntry = RateEntry.None
      }
      return VideoListFragmentArgs(__rateEntry)
    }
  }
}
