/*
 * Builds the NavDirections for the four actions that leave the music screen. Two of them carry no
 * arguments and use ActionOnlyNavDirections. The other two copy their fields into a new Bundle
 * each time arguments is read.
 */
package com.lorromex.app.editing.music

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

/**
 * The private constructor means callers only use the companion factory functions.
 */
class MusicFragmentDirections private constructor() {
  private data class MusicSelectionAction(val categoryName: String) : NavDirections {
    override val actionId: Int = R.id.musicSelectionAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  private data class ActionEditMusicFragmentToEditingFragment(
    val Category: String?,
    val TrackName: String?,
    val EditMusic: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_editMusicFragment_to_editingFragment

    /**
     * EditMusic is always written, even when it is false. Category and TrackName may be null and
     * are then stored as null entries under their keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("EditMusic", this.EditMusic)
        result.putString("Category", this.Category)
        result.putString("TrackName", this.TrackName)
        return result
      }
  }

  companion object {
    fun musicSelectionAction(categoryName: String): NavDirections =
        MusicSelectionAction(categoryName)

    fun musicCategoriesAction(): NavDirections = ActionOnlyNavDirections(R.id.musicCategoriesAction)

    fun confirmCancelAction(): NavDirections = ActionOnlyNavDirections(R.id.confirmCancelAction)

    fun actionEditMusicFragmentToEditingFragment(
      Category: String?,
      TrackName: String?,
      EditMusic: Boolean = false,
    ): NavDirections = ActionEditMusicFragmentToEditingFragment(Category, TrackName, EditMusic)
  }
}
