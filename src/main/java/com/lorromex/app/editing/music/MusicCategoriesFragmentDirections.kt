/*
 * Builds the navigation directions for the music categories screen: each companion factory returns
 * a NavDirections that pairs an action id with an argument Bundle for a NavController to follow.
 * Category selection carries a string, while import and edit carry a Track packed as Parcelable or
 * Serializable.
 */
package com.lorromex.app.editing.music

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.editing.music.model.Track
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class MusicCategoriesFragmentDirections private constructor() {
  private data class MusicSelectionAction(val categoryName: String) : NavDirections {
    override val actionId: Int = R.id.musicSelectionAction

    /**
     * A new Bundle is built on every read, so changing it later does not change this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  private data class ImportMusic(val track: Track) : NavDirections {
    override val actionId: Int = R.id.importMusic

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a Track that is both goes in as Parcelable. If it is
        // neither, the exception is thrown when arguments is read, not when the directions are
        // created.
        if (Parcelable::class.java.isAssignableFrom(Track::class.java)) {
          result.putParcelable("track", this.track as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Track::class.java)) {
          result.putSerializable("track", this.track as Serializable)
        } else {
          throw UnsupportedOperationException(Track::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This packs the Track the same way as ImportMusic and differs only in its action id.
   */
  private data class OpenEditMusic(val track: Track) : NavDirections {
    override val actionId: Int = R.id.openEditMusic

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Track::class.java)) {
          result.putParcelable("track", this.track as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Track::class.java)) {
          result.putSerializable("track", this.track as Serializable)
        } else {
          throw UnsupportedOperationException(Track::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun musicSelectionAction(categoryName: String): NavDirections =
        MusicSelectionAction(categoryName)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle.
     */
    fun confirmCancelAction(): NavDirections =
        ActionOnlyNavDirections(R.id.confirmCancelAction)

    fun googleMusic(): NavDirections = ActionOnlyNavDirections(R.id.googleMusic)

    fun importMusic(track: Track): NavDirections = ImportMusic(track)

    fun openEditMusic(track: Track): NavDirections = OpenEditMusic(track)
  }
}
