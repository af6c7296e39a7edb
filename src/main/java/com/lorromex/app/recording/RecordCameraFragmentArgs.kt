/*
 * Carries a media projection result code and its data between navigation destinations. It converts
 * them to and from a Bundle or a SavedStateHandle under the keys "projectionData" and
 * "projectionResultCode". A missing key falls back to the constructor default: null data, or
 * result code -1. The to- and from- methods are matching pairs, so the key strings must stay
 * identical across all four.
 */
package com.lorromex.app.recording

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation args holding the media projection result.
 */
data class RecordCameraFragmentArgs(

    /**
     * Result data of the media projection request.
     */
    val projectionData: Intent? = null,

    /**
     * Result code of the media projection request.
     */
    val projectionResultCode: Int = -1

) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Intent implements Parcelable, so this branch stores the data, null included, as a
        // parcelable under its key.
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            result.putParcelable("projectionData", this.projectionData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            result.putSerializable("projectionData", this.projectionData as Serializable?)
        }
        // This is always written, so fromBundle on this bundle reads back the same code rather
        // than the -1 default.
        result.putInt("projectionResultCode", this.projectionResultCode)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Builds a new handle with both keys set, so fromSavedStateHandle on it never falls back
        // to the missing-key defaults.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            result.set("projectionData", this.projectionData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            result.set("projectionData", this.projectionData as Serializable?)
        }
        result.set("projectionResultCode", this.projectionResultCode)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): RecordCameraFragmentArgs {
            // Sets the class loader that the Bundle uses when unparcelling the stored Intent.
            bundle.classLoader = RecordCameraFragmentArgs::class.java.classLoader
            val __projectionData: Intent?
            if (bundle.containsKey("projectionData")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                    Serializable::class.java.isAssignableFrom(Intent::class.java)
                ) {
                    // A key holding null gives null, the same as a missing key. A stored value
                    // that is not an Intent makes this cast throw ClassCastException.
                    __projectionData = bundle.get("projectionData") as Intent?
                } else {
                    throw UnsupportedOperationException(Intent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __projectionData = null
            }
            val __projectionResultCode : Int
            if (bundle.containsKey("projectionResultCode")) {
                // Example: for an empty Bundle both keys are missing, giving
                // RecordCameraFragmentArgs(null, -1).
                __projectionResultCode = bundle.getInt("projectionResultCode")
            } else {
                __projectionResultCode = -1
            }
            return RecordCameraFragmentArgs(__projectionData, __projectionResultCode)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecordCameraFragmentArgs {
            val __projectionData : Intent?
            if (savedStateHandle.contains("projectionData")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                    Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    __projectionData = savedStateHandle.get<Intent?>("projectionData")
                } else {
                    throw UnsupportedOperationException(Intent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __projectionData = null
            }
            // This is nullable only so the stored value can be checked. Unlike fromBundle, a key
            // that holds null throws instead of defaulting.
            val __projectionResultCode : Int?
            if (savedStateHandle.contains("projectionResultCode")) {
                __projectionResultCode = savedStateHandle["projectionResultCode"]
                if (__projectionResultCode == null) {
                    throw IllegalArgumentException("Argument \"projectionResultCode\" of type integer does not support null values")
                }
            } else {
                // Example: a handle with only projectionData set gives args with that Intent and
                // result code -1.
                __projectionResultCode = -1
            }
            return RecordCameraFragmentArgs(__projectionData, __projectionResultCode)
        }
    }
}
