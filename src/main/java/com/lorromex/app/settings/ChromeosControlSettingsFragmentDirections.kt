/*
 * Builds the navigation action to the video list, with an optional RateEntry argument that
 * defaults to RateEntry.None. The private constructor makes videoListAction in the companion the
 * only way to get an instance.
 */
package com.lorromex.app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.util.RateEntry
import java.io.Serializable

class ChromeosControlSettingsFragmentDirections private constructor() {
  private data class VideoListAction(
    val rateEntry: RateEntry = RateEntry.None
  ) : NavDirections {
    override val actionId: Int = R.id.videoListAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle method from the declared type of RateEntry; if RateEntry is neither
        // Parcelable nor Serializable, the bundle goes out empty.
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
