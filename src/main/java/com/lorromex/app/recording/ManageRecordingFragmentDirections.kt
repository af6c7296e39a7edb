/*
 * Builds the NavDirections for the delete-recording dialog. The private data class packs a flag,
 * optional video IDs and optional drive files into a Bundle under the keys "flag", "videoIds" and
 * "driveFiles", which the dialog must read with the same names.
 */
package com.lorromex.app.recording

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lorromex.app.R
import com.lorromex.app.data.model.DriveFile

class ManageRecordingFragmentDirections private constructor() {
    private data class DeleteRecordingDialogAction(
        val flag: Int,
        val videoIds: LongArray?,
        val driveFiles: Array<DriveFile>?
    ) : NavDirections {
        override val actionId: Int = R.id.deleteRecordingDialogAction

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("flag", this.flag)
                result.putLongArray("videoIds", this.videoIds)
                // Kotlin arrays are invariant, so the DriveFile array is cast to fit
                // putParcelableArray. A null array is stored as null.
                result.putParcelableArray("driveFiles", this.driveFiles as Array<Parcelable>?)
                return result
            }
    }

    companion object {
        /**
         * The ID and file arguments default to null, so callers pass only the ones their flag
         * needs.
         */
        fun deleteRecordingDialogAction(
            flag: Int,
            videoIds: LongArray? = null,
            driveFiles: Array<DriveFile>? = null
        ): NavDirections =
            DeleteRecordingDialogAction(flag, videoIds, driveFiles)
    }
}
