/*
 * Navigation directions for the trim screen, offering a single argument-free action,
 * confirmCancelAction.
 */
package com.lorromex.app.editing.trim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

class TrimFragmentDirections private constructor() {
    companion object {
        fun confirmCancelAction(): NavDirections =
            ActionOnlyNavDirections(R.id.confirmCancelAction)
    }
}
