/*
 * Builds the navigation action from the control settings screen to the video list, with an
 * optional RateEntry argument that defaults to RateEntry.None; only videoListAction creates
 * instances.
 */
package com.lorromex.app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.util.RateEntry
import java.io.Serializable

class ControlSettingsFragmentDirections private constructor() {
  private data class VideoListAction(
    val rateEntry: RateEntry = RateEntry.None
  ) : NavDirections {
    override val actionId: Int = R.id.videoListAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The RateEntry class decides which Bundle put method stores it under the key rateEntry; a
        // type that is neither Parcelable nor Serializable leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  companion object {
    fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoListAction(rateEntry)
  }
}
