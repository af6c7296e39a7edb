/*
 * Builds the navigation action to the video list, identified by R.id.videoListAction, and carries
 * a RateEntry argument that defaults to RateEntry.None. The private constructor leaves the
 * companion's videoListAction as the only entry point.
 */
package com.lorromex.app.videos

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lorromex.app.R
import com.lorromex.app.util.RateEntry

import java.io.Serializable

public class DeleteRecordingDialogFragmentDirections private constructor() {
  private data class VideoListAction(
    public val rateEntry: RateEntry = RateEntry.None
  ) : NavDirections {
    public override val actionId: Int = R.id.videoListAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks putParcelable or putSerializable from RateEntry's declared class, not the runtime
        // value. If it implements neither interface, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoListAction(rateEntry)
  }
}
