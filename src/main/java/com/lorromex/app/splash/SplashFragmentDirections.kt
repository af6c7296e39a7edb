/*
 * Builds the navigation directions for the splash destination. Each companion factory returns a
 * NavDirections carrying an action id and an argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections, while the video-list and settings actions are private data classes that
 * build a new Bundle on every read of arguments.
 */
package com.lorromex.app.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.util.RateEntry
import java.io.Serializable

class SplashFragmentDirections private constructor() {
  private data class VideoListAction(
    val rateEntry: RateEntry = RateEntry.None
  ) : NavDirections {
    override val actionId: Int = R.id.videoListAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The RateEntry is stored under "rateEntry" as a Parcelable if its class implements
        // Parcelable, otherwise as a Serializable. If it implements neither, the bundle stays
        // empty.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  private data class SettingsAction(
    val connectType: String?
  ) : NavDirections {
    override val actionId: Int = R.id.settingsAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("connectType", this.connectType)
        return result
      }
  }

  companion object {
    fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoListAction(rateEntry)

    fun controlSettingsAction(): NavDirections = ActionOnlyNavDirections(R.id.controlSettingsAction)

    fun chromeosControlSettingsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.chromeosControlSettingsAction)

    fun settingsAction(connectType: String?): NavDirections = SettingsAction(connectType)
  }
}
