/*
 * Holds this dialog's two optional navigation arguments and moves them in and out of a Bundle or a
 * SavedStateHandle under the keys "videoIds" and "driveFiles". The from-methods give null for any
 * absent key, so a round trip keeps a missing argument missing.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorromex.app.data.model.DriveFile

data class VideoSharingDialogFragmentArgs(
    val videoIds: LongArray? = null,
    val driveFiles: Array<DriveFile>? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLongArray("videoIds", this.videoIds)
        // The Bundle needs a Parcelable array; fromBundle casts each element back to DriveFile.
        result.putParcelableArray("driveFiles", this.driveFiles as Array<out Parcelable>?)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoIds", this.videoIds)
        result.set("driveFiles", this.driveFiles)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoSharingDialogFragmentArgs {
            // Sets the class loader so DriveFile parcelables can be read from the bundle.
            bundle.classLoader = VideoSharingDialogFragmentArgs::class.java.classLoader
            val __videoIds : LongArray?
            if (bundle.containsKey("videoIds")) {
                __videoIds = bundle.getLongArray("videoIds")
            } else {
                __videoIds = null
            }
            val __driveFiles : Array<DriveFile>?
            if (bundle.containsKey("driveFiles")) {
                val parcelableArray =
                    bundle.getParcelableArray("driveFiles")?.map { it as DriveFile }
                __driveFiles = parcelableArray?.toTypedArray()

            } else {
                __driveFiles = null
            }
            return VideoSharingDialogFragmentArgs(__videoIds, __driveFiles)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VideoSharingDialogFragmentArgs {
            val __videoIds : LongArray?
            if (savedStateHandle.contains("videoIds")) {
                __videoIds = savedStateHandle["videoIds"]
            } else {
                __videoIds = null
            }
            val __driveFiles : Array<DriveFile>?
            if (savedStateHandle.contains("driveFiles")) {
                // Read as a Parcelable array and cast element by element, as in fromBundle.
                val parcelableArray =
                    savedStateHandle.get<Array<Parcelable>>("driveFiles")?.map { it as DriveFile }
                __driveFiles = parcelableArray?.toTypedArray()

            } else {
                __driveFiles = null
            }
            return VideoSharingDialogFragmentArgs(__videoIds, __driveFiles)
        }
    }
}
