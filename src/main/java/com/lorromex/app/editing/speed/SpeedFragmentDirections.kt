/*
 * Builds the argument-free navigation action bound to R.id.confirmCancelAction for the speed
 * screen.
 */
package com.lorromex.app.editing.speed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lorromex.app.R

class SpeedFragmentDirections private constructor() {
  companion object {
    fun confirmCancelAction(): NavDirections = ActionOnlyNavDirections(R.id.confirmCancelAction)
  }
}
