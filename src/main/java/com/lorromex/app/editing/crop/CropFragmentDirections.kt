/*
 * Supplies the confirm-cancel navigation action as NavDirections that carry no arguments.
 */
package com.lorromex.app.editing.crop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

class CropFragmentDirections private constructor() {
  companion object {
    fun confirmCancelAction(): NavDirections = ActionOnlyNavDirections(R.id.confirmCancelAction)
  }
}
