/*
 * Builds the navigation directions used from the transfer recording screen. The disconnect and
 * delete-confirm actions carry no arguments. The delete-recording action packs a flag, optional
 * video IDs and optional drive files into a Bundle. The class cannot be instantiated, so callers
 * use the companion functions.
 */
package com.lorromex.app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.data.model.DriveFile

class TransferRecordingFragmentDirections private constructor() {
  /**
   * Null videoIds or driveFiles are still written under their keys, so the destination sees each
   * key present with a null value.
   */
  private data class DeleteRecordingDialogAction(
    val flag: Int,
    val videoIds: LongArray? = null,
    val driveFiles: Array<DriveFile>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.deleteRecordingDialogAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("flag", this.flag)
        result.putLongArray("videoIds", this.videoIds)
        result.putParcelableArray("driveFiles", this.driveFiles as Array<Parcelable>?)
        return result
      }
  }

  companion object {
    fun disconnectDialogAction(): NavDirections =
        ActionOnlyNavDirections(R.id.disconnectDialogAction)

    fun deleteRecordingDialogAction(
      flag: Int,
      videoIds: LongArray? = null,
      driveFiles: Array<DriveFile>? = null
    ): NavDirections = DeleteRecordingDialogAction(flag, videoIds, driveFiles)

    fun deleteConfirmAction(): NavDirections =
        ActionOnlyNavDirections(R.id.deleteConfirmAction)
  }
}
