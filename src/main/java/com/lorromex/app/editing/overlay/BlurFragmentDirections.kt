/*
 * Navigation actions away from the blur screen. One goes to the editing screen and packs Category,
 * TrackName and EditMusic into a Bundle. The other opens the confirm-cancel dialog with no
 * arguments. The constructor is private, so callers use the companion factory functions.
 */
package com.lorromex.app.editing.overlay

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

class BlurFragmentDirections private constructor() {
  private data class ActionBlurFragmentToEditingFragment(
    val Category: String?,
    val TrackName: String?,
    val EditMusic: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_blurFragment_to_editingFragment

    /**
     * A new Bundle is built on each read. The keys must match the argument names the editing
     * destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("EditMusic", this.EditMusic)
      result.putString("Category", this.Category)
      result.putString("TrackName", this.TrackName)
      return result
    }
  }

  companion object {
    fun actionBlurFragmentToEditingFragment(
      Category: String?,
      TrackName: String?,
      EditMusic: Boolean = false
    ): NavDirections = ActionBlurFragmentToEditingFragment(Category, TrackName, EditMusic)

    fun actionBlurFragmentToConfirmCancelDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_blurFragment_to_confirmCancelDialogFragment)
  }
}
