/*
 * Builds the navigation directions the settings screen hands to the Android Navigation library.
 * Each companion function returns a NavDirections, which pairs a fixed action id with an argument
 * Bundle. Actions that carry values are private data classes, so callers only ever see
 * NavDirections. Each of those classes fills its Bundle from its constructor values under string
 * keys, and it builds that Bundle again every time it is read. Actions with no arguments use
 * ActionOnlyNavDirections, which holds only the id.
 */
package com.lorromex.app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.util.RateEntry
import java.io.Serializable

/**
 * The private constructor means nothing creates an instance, so the class only groups the
 * factories and the action types.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    public fun openVideoAction(uri: String): NavDirections = OpenVideoAction(uri)

    /**
     * The default lets videoListAction() be called with no argument, which sends RateEntry.None.
     */
    public fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoListAction(rateEntry)

    public fun transferRecordingAction(connectType: String): NavDirections =
        TransferRecordingAction(connectType)

    // Qualified so the nested class is built instead of calling this function again
    public fun GmailComposeAction(connectType: String): NavDirections =
        SettingsFragmentDirections.GmailComposeAction(connectType)

    public fun connectionSettingsAction(connectType: String): NavDirections =
        ConnectionSettingsAction(connectType)

    public fun inAppPurchaseAction(requestCode: Int, upsellType: UpSellType): NavDirections =
        InAppPurchaseAction(requestCode, upsellType)

    public fun controlSettingsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.controlSettingsAction)

    public fun chromeosControlSettingsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.chromeosControlSettingsAction)

    public fun recordingTypeDialogAction(): NavDirections =
        ActionOnlyNavDirections(R.id.recordingTypeDialogAction)
  }

  /**
   * Being a data class, two OpenVideoAction values with the same uri are equal, since actionId is
   * declared in the body and is left out of equals.
   */
  private data class OpenVideoAction(
    public val uri: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.openVideoAction

    /**
     * The getter makes a new Bundle on each read, so a change to one returned Bundle does not
     * reach the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
            result.putString("uri", this.uri)
        return result
      }
  }

  private data class VideoListAction(
    public val rateEntry: RateEntry = RateEntry.None,
  ) : NavDirections {
    public override val actionId: Int = R.id.videoListAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class RateEntry, not on the runtime class of the value.
        // Parcelable is tried first, then Serializable. If RateEntry is neither, the Bundle is
        // returned with no rateEntry key.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  private data class TransferRecordingAction(
    public val connectType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.transferRecordingAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
            result.putString("connectType", this.connectType)
        return result
      }
  }

  private data class GmailComposeAction(
    public val connectType: String,
  ) : NavDirections {
    /**
     * The id is the same for every instance, so only connectType tells two GmailComposeAction
     * values apart.
     */
    public override val actionId: Int = R.id.GmailComposeAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
            result.putString("connectType", this.connectType)
        return result
      }
  }

  private data class ConnectionSettingsAction(
    public val connectType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.connectionSettingsAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
            result.putString("connectType", this.connectType)
        return result
      }
  }

  private data class InAppPurchaseAction(
    public val requestCode: Int,
    public val upsellType: UpSellType,
  ) : NavDirections {
    public override val actionId: Int = R.id.inAppPurchaseAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
            // The Int goes in as it is, so a requestCode of 7 is read back as 7 under
            // "requestCode".
            result.putInt("requestCode", this.requestCode)
        if (Parcelable::class.java.isAssignableFrom(UpSellType::class.java)) {
          result.putParcelable("upsellType", this.upsellType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpSellType::class.java)) {
          result.putSerializable("upsellType", this.upsellType as Serializable)
        } else {
          throw UnsupportedOperationException(UpSellType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
