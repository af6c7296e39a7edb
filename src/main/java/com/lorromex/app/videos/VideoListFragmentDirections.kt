/*
 * Builds the NavDirections for each navigation action that leaves the video list screen. The
 * constructor and every action class are private, so callers go only through the companion
 * factories. Each factory wraps its values in a data class: actionId selects the action, and the
 * arguments getter packs the values into a Bundle under fixed string keys. Actions that take no
 * values return ActionOnlyNavDirections carrying just the id. Anything reading these arguments has
 * to use exactly these key names.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.data.model.ImportResult
import com.lorromex.app.util.RateEntry
import java.io.Serializable

class VideoListFragmentDirections private constructor() {
    private data class SettingsAction(
        val connectType: String?) : NavDirections {
      override val actionId: Int = R.id.settingsAction

      /**
       * A getter rather than a stored property, so each read builds a fresh Bundle from the
       * current field values.
       */
      override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("connectType", this.connectType)
        return result
      }
    }

    private data class VideoPagerAction(
        val rateEntry: RateEntry = RateEntry.None) : NavDirections {
      override val actionId: Int = R.id.videoPagerAction

      override val arguments: Bundle get() {
        val result = Bundle()
        // Picks the Bundle method at runtime from whether RateEntry implements Parcelable or
        // Serializable, then casts to that interface. If it implements neither, the Bundle is
        // returned with no "rateEntry" entry at all.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
    }

    /**
     * Being a data class, equality compares the videoIds and driveFiles arrays by reference, not
     * by content. Two actions built from separate but equal arrays are therefore not equal.
     */
    private data class DeleteRecordingDialogAction(
        val flag: Int,
        val videoIds: LongArray? = null,
        val driveFiles: Array<DriveFile>? = null) : NavDirections {
      override val actionId: Int = R.id.deleteRecordingDialogAction

      override val arguments: Bundle get() {
        val result = Bundle()
        // flag is passed through as given, with no range check here.
        result.putInt("flag", this.flag)
        // Both arrays go in under their keys even when the caller left them at their null
        // defaults.
        result.putLongArray("videoIds", this.videoIds)
        result.putParcelableArray("driveFiles", this.driveFiles)
        return result
      }
    }

    private data class VideoSharingDialogAction(
        val videoIds: LongArray? = null,
        val driveFiles: Array<DriveFile>? = null) : NavDirections {
      override val actionId: Int = R.id.videoSharingDialogAction

      override val arguments: Bundle get() {
        val result = Bundle()
        result.putLongArray("videoIds", this.videoIds)
        result.putParcelableArray("driveFiles", this.driveFiles)
        return result
      }
    }

    private data class SettingTransferRecording(
        val connectType: String) : NavDirections {
      override val actionId: Int = R.id.settingTransferRecording

      override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("connectType", this.connectType)
        return result
      }
    }

    private data class OpenH264DialogAction(
        val errorType: String) : NavDirections {
      override val actionId: Int = R.id.openH264DialogAction

      override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("errorType", this.errorType)
        return result
      }
    }

    private data class ImportDetailsAction(
        val importResult: ImportResult) : NavDirections {
      override val actionId: Int = R.id.importDetailsAction

      override val arguments: Bundle get() {
        val result = Bundle()
        // Same runtime type check as the rateEntry case, but here the fallback branch throws. The
        // exception surfaces only when arguments is read, not when the action is constructed.
        if (Parcelable::class.java.isAssignableFrom(ImportResult::class.java)) {
          result.putParcelable("importResult", this.importResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImportResult::class.java)) {
          result.putSerializable("importResult", this.importResult as Serializable)
        } else {
          throw UnsupportedOperationException(ImportResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
    }

    companion object {
      /**
       * connectType may be null here, whereas settingTransferRecording requires a non-null String
       * for the same key.
       */
      fun settingsAction(connectType: String?): NavDirections = SettingsAction(connectType)

      /**
       * With no argument, the action carries RateEntry.None, which is also the data class's
       * default.
       */
      fun videoPagerAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
          VideoPagerAction(rateEntry)

      fun deleteRecordingDialogAction(
        flag: Int,
        videoIds: LongArray? = null,
        driveFiles: Array<DriveFile>? = null
      ): NavDirections = DeleteRecordingDialogAction(flag, videoIds, driveFiles)

      fun videoSharingDialogAction(videoIds: LongArray? = null, driveFiles: Array<DriveFile>? =
          null): NavDirections = VideoSharingDialogAction(videoIds, driveFiles)

      fun settingTransferRecording(connectType: String): NavDirections =
          SettingTransferRecording(connectType)

      /**
       * Carries only the action id, so the destination receives no arguments from this call.
       */
      fun manageRecordingAction(): NavDirections =
          ActionOnlyNavDirections(R.id.manageRecordingAction)

      fun openH264DialogAction(errorType: String): NavDirections = OpenH264DialogAction(errorType)

      fun videoPreviewChromeAction(): NavDirections =
          ActionOnlyNavDirections(R.id.videoPreviewChromeAction)

      fun recordingTypeDialogAction(): NavDirections =
          ActionOnlyNavDirections(R.id.recordingTypeDialogAction)

      fun migrationBottomSheetAction(): NavDirections =
          ActionOnlyNavDirections(R.id.migrationBottomSheetAction)

      fun importDetailsAction(importResult: ImportResult): NavDirections =
          ImportDetailsAction(importResult)
    }
}
