/*
 * Builds the navigation actions that leave the overlay screen. One goes to the editing screen with
 * a category, a track name and a music-edit flag, one goes to the cancel-confirmation dialog with
 * no arguments, and one is a purchase action. Each action pairs a fixed action id with a Bundle
 * built afresh whenever arguments is read.
 */
package com.lorromex.app.editing.overlay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.editing.music.UpSellType
import java.io.Serializable

class OverlayFragmentDirections private constructor() {
  companion object {
    fun actionOverlayFragmentToEditingFragment(
      category: String?,
      trackName: String?,
      editMusic: Boolean = false
    ): NavDirections = ActionOverlayFragmentToEditingFragment(category, trackName, editMusic)

    fun actionOverlayFragmentToConfirmCancelDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_overlayFragment_to_confirmCancelDialogFragment)

    fun purchaseAction(requestCode: Int, upsellType: UpSellType): NavDirections =
        PurchaseAction(requestCode, upsellType)
  }

  private data class ActionOverlayFragmentToEditingFragment(
    val category: String?,
    val trackName: String?,
    val editMusic: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_overlayFragment_to_editingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "EditMusic", "Category" and "TrackName" must match what the destination reads;
        // a null category or track name is stored as a null value.
        result.putBoolean("EditMusic", this.editMusic)
        result.putString("Category", this.category)
        result.putString("TrackName", this.trackName)
        return result
      }
  }

  private data class PurchaseAction(
    val requestCode: Int,
    val upsellType: UpSellType
  ) : NavDirections {
    override val actionId: Int = R.id.purchaseAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("requestCode", this.requestCode)
        // This type check decides how upsellType is stored. An enum implements Serializable, so it
        // reaches the second branch unless it is also Parcelable. A type with neither fails only
        // when arguments is read.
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
