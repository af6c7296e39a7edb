/*
 * Exposes a navigation action, with no arguments, for the rate-us dialog destination.
 */
package com.lorromex.app.videos

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

class SharingToSOMDialogFragmentDirections private constructor() {
  companion object {
    fun rateUsDialogAction(): NavDirections = ActionOnlyNavDirections(R.id.rateUsDialogAction)
  }
}
