/*
 * Builds the NavDirections for each action that leaves the video pager. Each companion factory
 * wraps its parameters in a private data class. That class's actionId names the navigation action,
 * and its arguments getter packs the parameters into a new Bundle on every access. Actions without
 * arguments use ActionOnlyNavDirections. The private constructor leaves the companion factories as
 * the only way to obtain directions.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.util.RateEntry
import java.io.Serializable
import java.util.Arrays

class VideoPagerFragmentDirections private constructor() {
  private data class EditingAction(
    val Category: String?,
    val TrackName: String?,
    val EditMusic: Boolean = false
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.editingAction

    override val arguments: Bundle
      get() {
        // Key names here must match those the destination reads; EditMusic, Category and TrackName
        // are written even when the strings are null.
        val result = Bundle()
        result.putBoolean("EditMusic", this.EditMusic)
        result.putString("Category", this.Category)
        result.putString("TrackName", this.TrackName)
        return result
      }
  }

  private data class VideoListAction(
    val rateEntry: RateEntry = RateEntry.None
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.videoListAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same runtime type check as VideoPagerFragmentArgs.toBundle, so a value written here can
        // be read back by fromBundle under the same key.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  private data class VideoSharingDialogAction(
    val videoIds: LongArray? = null,
    val driveFiles: Array<DriveFile>? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.videoSharingDialogAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Null arrays are stored as null mappings under their keys rather than being left out of
        // the Bundle.
        result.putLongArray("videoIds", this.videoIds)
        result.putParcelableArray("driveFiles", this.driveFiles)
        return result
      }

    /**
     * The hash is built from array contents instead of array identity, and a null array
     * contributes 0; with both arrays null the result is 0.
     */
    override fun hashCode(): Int {
      var result = videoIds?.contentHashCode() ?: 0
      result = 31 * result + (driveFiles?.contentHashCode() ?: 0)
      return result
    }

    /**
     * contentToString and Arrays.toString print the elements rather than the array references, and
     * print "null" for a missing array.
     */
    override fun toString(): String =
        "VideoSharingDialogAction(videoIds=" + videoIds.contentToString() + ", driveFiles=" +
            Arrays.toString(driveFiles) + ")"
  }

  private data class DeleteRecordingDialogAction(
    val flag: Int,
    val videoIds: LongArray? = null,
    val driveFiles: Array<DriveFile>? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.deleteRecordingDialogAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("flag", this.flag)
        result.putLongArray("videoIds", this.videoIds)
        result.putParcelableArray("driveFiles", this.driveFiles)
        return result
      }

    override fun hashCode(): Int {
      // flag seeds the hash and each array is folded in with multiplier 31; for example, flag 2
      // with both arrays null gives 31*(31*2+0)+0 = 1922.
      var result = flag
      result = 31 * result + (videoIds?.contentHashCode() ?: 0)
      result = 31 * result + (driveFiles?.contentHashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "DeleteRecordingDialogAction(flag=" + flag + ", videoIds=" + videoIds.contentToString() +
            ", driveFiles=" + Arrays.toString(driveFiles) + ")"
  }

  companion object {
    fun editingAction(
      category: String?,
      trackName: String?,
      editMusic: Boolean = false
    ): NavDirections = EditingAction(category, trackName, editMusic)

    fun recordingDetailsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.recordingDetailsAction)

    fun videoSharingDialogAction(videoIds: LongArray? = null, driveFiles: Array<DriveFile>? =
        null): NavDirections = VideoSharingDialogAction(videoIds, driveFiles)

    fun deleteRecordingDialogAction(
      flag: Int,
      videoIds: LongArray? = null,
      driveFiles: Array<DriveFile>? = null
    ): NavDirections = DeleteRecordingDialogAction(flag, videoIds, driveFiles)

    fun facecamAction(): NavDirections = ActionOnlyNavDirections(R.id.facecamAction)

    /**
     * Calling with no argument passes RateEntry.None, the same default the pager arguments fall
     * back to.
     */
    fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoListAction(rateEntry)
  }
}
