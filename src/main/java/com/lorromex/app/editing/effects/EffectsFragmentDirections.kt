/*
 * Builds navigation actions from the effects screen: one opens the purchase destination carrying a
 * request code and upsell type, the other opens a confirm-cancel dialog with no arguments.
 */
package com.lorromex.app.editing.effects

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lorromex.app.R
import com.lorromex.app.editing.music.UpSellType

import java.io.Serializable

class EffectsFragmentDirections private constructor() {
  companion object {
    fun purchaseFilter(requestCode: Int, upsellType: UpSellType): NavDirections =
        PurchaseFilter(requestCode, upsellType)

    fun actionFilterFragmentToConfirmCancelDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filterFragment_to_confirmCancelDialogFragment)
  }

  /**
   * Being a data class, two instances with equal request code and upsell type compare equal.
   */
  private data class PurchaseFilter(
    val requestCode: Int,
    val upsellType: UpSellType,
  ) : NavDirections {
    override val actionId: Int = R.id.purchaseFilter

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("requestCode", this.requestCode)
        // The type check runs each time arguments are read; an enum takes the Serializable branch,
        // and a type implementing neither makes this getter throw.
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
