/*
 * Carries the one required Video argument of the delete-preview dialog and converts it to and from
 * a Bundle or a SavedStateHandle under the key "video". The writers check Video's class at run
 * time, using Parcelable first and Serializable second, and throw UnsupportedOperationException if
 * it is neither. The readers accept either kind. They throw IllegalArgumentException when the key
 * is missing or holds null, because the argument has no default.
 */
package com.lorromex.app.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorromex.app.model.Video
import java.io.Serializable

data class DeletePreviewDialogFragmentArgs(
    val video: Video
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Video that implements both interfaces is stored as
        // Parcelable. Once that test passes, the cast that follows cannot fail.
        if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
            result.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
            result.putSerializable("video", this.video as Serializable)
        } else {
            throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same order and the same failure rule as toBundle, so both targets store Video in
     * the same form.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
            result.set("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
            result.set("video", this.video as Serializable)
        } else {
            throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeletePreviewDialogFragmentArgs {
            // The bundle uses this class's loader when it unmarshals the stored Video.
            bundle.classLoader = DeletePreviewDialogFragmentArgs::class.java.classLoader
            val __video : Video?
            if (bundle.containsKey("video")) {
                if (Parcelable::class.java.isAssignableFrom(Video::class.java) || Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    // A value of another type stored under "video" fails at this cast with
                    // ClassCastException rather than being reported as missing.
                    __video = bundle.get("video") as Video?
                } else {
                    throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__video == null) {
                    throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
            return DeletePreviewDialogFragmentArgs(__video)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DeletePreviewDialogFragmentArgs {
            // No class loader is set here, unlike fromBundle. Otherwise the missing and null
            // checks match fromBundle.
            val __video : Video?
            if (savedStateHandle.contains("video")) {
                if (Parcelable::class.java.isAssignableFrom(Video::class.java) || Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    __video = savedStateHandle.get<Video?>("video")
                } else {
                    throw UnsupportedOperationException(Video::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__video == null) {
                    throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
            return DeletePreviewDialogFragmentArgs(__video)
        }
    }
}
