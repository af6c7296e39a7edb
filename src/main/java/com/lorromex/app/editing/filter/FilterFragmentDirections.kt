/*
 * Builds the navigation directions for leaving the filter screen. One action goes to the
 * cancel-confirmation dialog and carries no arguments. The other is a purchase action that packs a
 * request code and an upsell type into a Bundle. Callers must use the companion factories, since
 * the outer constructor and the purchase class are private.
 */
package com.lorromex.app.editing.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.editing.music.UpSellType
import java.io.Serializable

class FilterFragmentDirections private constructor() {
  private data class PurchaseFilter(
    val requestCode: Int,
    val upsellType: UpSellType
  ) : NavDirections {
    override val actionId: Int = R.id.purchaseFilter

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("requestCode", this.requestCode)
        // The check is made on the class at runtime, so Parcelable wins if UpSellType implements
        // both. An enum is Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(UpSellType::class.java)) {
          result.putParcelable("upsellType", this.upsellType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpSellType::class.java)) {
          result.putSerializable("upsellType", this.upsellType as Serializable)
        } else {
          throw UnsupportedOperationException("""${UpSellType::class.java.name} must implement Parcelable or Serializable or must be an Enum.""")
        }
        return result
      }
  }

  companion object {
    fun actionFilterFragmentToConfirmCancelDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filterFragment_to_confirmCancelDialogFragment)

    fun purchaseFilter(requestCode: Int, upsellType: UpSellType): NavDirections =
        PurchaseFilter(requestCode, upsellType)
  }
}
