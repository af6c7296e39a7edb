/*
 * Builds the navigation requests the music selection screen can issue: one action with no
 * arguments and two that carry values in a Bundle. The outer constructor and both data classes are
 * private, so the companion's factory functions are the only way to get them. Each arguments
 * getter builds a new Bundle on every read and chooses Parcelable or Serializable storage by
 * checking the argument's declared class at runtime.
 */
package com.lorromex.app.editing.music

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.editing.music.model.Track
import java.io.Serializable

class MusicSelectionFragmentDirections private constructor() {
  private data class OpenEditMusic(
    val track: Track
  ) : NavDirections {
    override val actionId: Int = R.id.openEditMusic

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a class implementing both is stored as Parcelable; a class
        // implementing neither makes reading arguments throw UnsupportedOperationException, not
        // building the object.
        if (Parcelable::class.java.isAssignableFrom(Track::class.java)) {
          result.putParcelable("track", this.track as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Track::class.java)) {
          result.putSerializable("track", this.track as Serializable)
        } else {
          throw UnsupportedOperationException(Track::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class OpenInappPurchase(
    val requestCode: Int,
    val upsellType: UpSellType
  ) : NavDirections {
    override val actionId: Int = R.id.openInappPurchase

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // requestCode goes in as a plain int; only upsellType needs the same runtime type check
        // used for track above.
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

  companion object {
    /**
     * Carries only the action id, so its arguments Bundle is empty.
     */
    fun confirmCancelAction(): NavDirections = ActionOnlyNavDirections(R.id.confirmCancelAction)

    fun openEditMusic(track: Track): NavDirections = OpenEditMusic(track)

    fun openInappPurchase(requestCode: Int, upsellType: UpSellType): NavDirections =
        OpenInappPurchase(requestCode, upsellType)
  }
}
