/*
 * Builds the navigation requests that leave the video preview screen: each companion factory wraps
 * its arguments in a private data class and returns it only as NavDirections. Each class pairs a
 * fixed destination id with an arguments Bundle that is rebuilt on every read. Object arguments
 * are placed by checking at runtime whether their type is Parcelable, then Serializable, and
 * primitives and strings are put directly.
 */
package com.lorromex.app.preview.chromeos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.model.Video
import com.lorromex.app.util.RateEntry
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to build these
 * directions.
 */
class VideoPreviewChromeFragmentDirections private constructor() {
  private data class VideoListAction(
    val rateEntry: RateEntry = RateEntry.None
  ) : NavDirections {
    override val actionId: Int = R.id.videoListAction

    /**
     * The cast is warned about statically, but it only runs after isAssignableFrom has shown the
     * type supports it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that is both is stored as a
        // Parcelable. If RateEntry is neither, the key is left out and the Bundle is returned
        // empty instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  /**
   * The video has no default, so every delete request must name the video it targets.
   */
  private data class DeletePreviewDialogAction(
    val video: Video
  ) : NavDirections {
    override val actionId: Int = R.id.deletePreviewDialogAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
          result.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
          result.putSerializable("video", this.video as Serializable)
        } else {
          // The throw happens each time arguments is read, not when the direction is created by
          // deletePreviewDialogAction.
          throw UnsupportedOperationException(Video::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument handling as VideoListAction, including the empty Bundle case. Only the
   * destination id differs.
   */
  private data class VideoPagerAction(
    val rateEntry: RateEntry = RateEntry.None
  ) : NavDirections {
    override val actionId: Int = R.id.videoPagerAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  private data class EditingAction(
    val Category: String?,
    val TrackName: String?,
    val EditMusic: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.editingAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // EditMusic is always written, defaulting to false. Category and TrackName may be null and
        // are then stored under their keys with a null value.
        result.putBoolean("EditMusic", this.EditMusic)
        result.putString("Category", this.Category)
        result.putString("TrackName", this.TrackName)
        return result
      }
  }

  private data class ConfirmSavingAction(
    val shouldSaveAs: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.confirmSavingAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is stored under the key shouldSaveAs so the receiving destination can read it
        // back from the Bundle.
        result.putBoolean("shouldSaveAs", this.shouldSaveAs)
        return result
      }
  }

  private data class ActionVideoPreviewChromeFragmentToInAppPurchaseFragment(
    val requestCode: Int,
    val upsellType: UpSellType
  ) : NavDirections {
    override val actionId: Int = R.id.action_videoPreviewChromeFragment_to_inAppPurchaseFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // requestCode is stored as a plain int. The upsell type then goes through the same
        // Parcelable-then-Serializable check, and this action throws if neither applies.
        result.putInt("requestCode", this.requestCode)
        if (Parcelable::class.java.isAssignableFrom(UpSellType::class.java)) {
          result.putParcelable("upsellType", this.upsellType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpSellType::class.java)) {
          result.putSerializable("upsellType", this.upsellType as Serializable)
        } else {
          throw UnsupportedOperationException(UpSellType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers never see the private classes.
   * Each returned direction carries its own action id and argument Bundle.
   */
  companion object {
    fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoListAction(rateEntry)

    fun deletePreviewDialogAction(video: Video): NavDirections = DeletePreviewDialogAction(video)

    /**
     * This direction carries only an action id, with no arguments.
     */
    fun confirmCancelAction(): NavDirections =
        ActionOnlyNavDirections(R.id.confirmCancelAction)

    fun videoPagerAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoPagerAction(rateEntry)

    fun editingAction(
      Category: String?,
      TrackName: String?,
      EditMusic: Boolean = false
    ): NavDirections = EditingAction(Category, TrackName, EditMusic)

    fun confirmSavingAction(shouldSaveAs: Boolean): NavDirections =
        ConfirmSavingAction(shouldSaveAs)

    fun actionVideoPreviewChromeFragmentToInAppPurchaseFragment(requestCode: Int,
        upsellType: UpSellType): NavDirections =
        ActionVideoPreviewChromeFragmentToInAppPurchaseFragment(requestCode, upsellType)
  }
}
