/*
 * Holds the optional RateEntry argument of the video preview screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "rateEntry". When the key is absent, both readers
 * fall back to RateEntry.None, the same default as the constructor. A key that is present but
 * holds null is still rejected. The writers store the value as Parcelable if they can and as
 * Serializable otherwise.
 */
package com.lorromex.app.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorromex.app.util.RateEntry
import java.io.Serializable

data class VideoPreviewFragmentArgs(
    val rateEntry: RateEntry = RateEntry.None
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // There is no else branch. If RateEntry is neither type, the bundle comes back empty
        // instead of throwing.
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
        fun fromBundle(bundle: Bundle): VideoPreviewFragmentArgs {
            bundle.classLoader = VideoPreviewFragmentArgs::class.java.classLoader
            val __rateEntry : RateEntry?
            if (bundle.containsKey("rateEntry")) {
                if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java) || Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
                    // A value of another type stored under "rateEntry" fails at this cast with
                    // ClassCastException.
                    __rateEntry = bundle.get("rateEntry") as RateEntry?
                } else {
                    throw UnsupportedOperationException(RateEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__rateEntry == null) {
                    throw IllegalArgumentException("Argument \"rateEntry\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, an empty Bundle gives VideoPreviewFragmentArgs(RateEntry.None), the
                // same result as calling the constructor with no arguments.
                __rateEntry = RateEntry.None
            }
            return VideoPreviewFragmentArgs(__rateEntry)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPreviewFragmentArgs {
            val __rateEntry : RateEntry?
            if (savedStateHandle.contains("rateEntry")) {
                if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java) || Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
                    __rateEntry = savedStateHandle.get<RateEntry?>("rateEntry")
                } else {
                    throw UnsupportedOperationException(RateEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__rateEntry == null) {
                    throw IllegalArgumentException("Argument \"rateEntry\" is marked as non-null but was passed a null value")
                }
            } else {
                // This uses the same default as fromBundle, so both sources agree when the key was
                // never set.
                __rateEntry = RateEntry.None
            }
            return VideoPreviewFragmentArgs(__rateEntry)
        }
    }
}
