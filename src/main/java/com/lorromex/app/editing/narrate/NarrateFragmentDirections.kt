/*
 * Holds the one navigation action out of the narrate screen, which leads to cancel confirmation.
 */
package com.lorromex.app.editing.narrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

class NarrateFragmentDirections private constructor() {
  companion object {
    fun confirmCancelAction(): NavDirections = ActionOnlyNavDirections(R.id.confirmCancelAction)
  }
}
