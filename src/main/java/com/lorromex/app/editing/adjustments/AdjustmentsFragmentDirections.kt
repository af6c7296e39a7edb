/*
 * Supplies the argument-free navigation action from the adjustments screen to the confirm-cancel
 * dialog; the private constructor blocks instances.
 */
package com.lorromex.app.editing.adjustments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lorromex.app.R

class AdjustmentsFragmentDirections private constructor() {
    companion object {
        fun actionAdjustmentsFragmentToConfirmCancelDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_adjustmentsFragment_to_confirmCancelDialogFragment)
    }
}
