/*
 * Builds the navigation requests that move from the video editing screen to each of its
 * destinations, each one an action ID plus an argument Bundle. Callers use only the companion
 * factory functions, since the outer constructor is private. Destinations that take arguments get
 * a private data class that pairs a fixed action ID with a Bundle built from its properties each
 * time arguments is read. Destinations without arguments use ActionOnlyNavDirections, which
 * carries just the ID. The string keys written into each Bundle are the names under which the
 * receiving screen finds its values.
 */
package com.lorromex.app.editing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.editing.insert.InsertMediaItem
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.util.RateEntry
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get a NavDirections
 * from this class.
 */
class VideoEditFragmentDirections private constructor() {
  /**
   * Data classes give value equality, so two requests with equal arguments compare equal.
   */
  private data class VideoListAction(
    val rateEntry: RateEntry = RateEntry.None
) : NavDirections {
    override val actionId: Int = R.id.videoListAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the instance. If RateEntry is neither
        // Parcelable nor Serializable, the Bundle comes back without a rateEntry key rather than
        // throwing as the Track and UpSellType getters do.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          // The cast follows from the class check just above, so it matches the path chosen.
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  private data class ConfirmSavingDialogAction(
    val shouldSaveAs: Boolean
) : NavDirections {
    override val actionId: Int = R.id.confirmSavingDialogAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A primitive Boolean needs no type check, so the flag is always written under
        // shouldSaveAs.
        result.putBoolean("shouldSaveAs", this.shouldSaveAs)
        return result
      }
  }

  private data class EditMusicOnMobileAction(
    val track: Track
) : NavDirections {
    override val actionId: Int = R.id.editMusicOnMobileAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a Track that is both Parcelable and Serializable is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Track::class.java)) {
          result.putParcelable("track", this.track as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Track::class.java)) {
          result.putSerializable("track", this.track as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the request is created, so
          // the failure appears at navigation time.
          throw UnsupportedOperationException(Track::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class OverlayFragment(
    val Emoji: String?,
    val File: String,
    val Name: String?,
    val Color: Boolean = true,
    val isPurchasedSticker: Boolean = true,
    val isPurchasedStock: Boolean = true
) : NavDirections {
    override val actionId: Int = R.id.overlayFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Null Emoji or Name values are still written, so the keys exist with null string values.
        result.putString("Emoji", this.Emoji)
        result.putBoolean("Color", this.Color)
        result.putString("File", this.File)
        result.putString("Name", this.Name)
        result.putBoolean("isPurchasedSticker", this.isPurchasedSticker)
        result.putBoolean("isPurchasedStock", this.isPurchasedStock)
        return result
      }
  }

  private data class PurchaseAction(
    val requestCode: Int,
    val upsellType: UpSellType
) : NavDirections {
    override val actionId: Int = R.id.purchaseAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // requestCode is stored as-is, with no range check; for example, 0 or a negative number is
        // passed through unchanged.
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

  private data class ActionEditingFragmentToMusicFragment(
    val track: Track
) : NavDirections {
    /**
     * Packs its Track exactly like EditMusicOnMobileAction under the same "track" key, but targets
     * a different action ID.
     */
    override val actionId: Int = R.id.action_editingFragment_to_musicFragment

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

  private data class InsertVideosAction(
    val items: Array<InsertMediaItem>
) : NavDirections {
    override val actionId: Int = R.id.insertVideosAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray accepts this array, so InsertMediaItem is a Parcelable type. Data
        // class equality compares arrays by reference, so two requests are equal only when they
        // hold the same array object.
        result.putParcelableArray("items", this.items)
        return result
      }
  }

  companion object {
    /**
     * Takes no arguments, so the destination receives an empty argument set.
     */
    public fun trimAction(): NavDirections = ActionOnlyNavDirections(R.id.trimAction)

    public fun speedAction(): NavDirections = ActionOnlyNavDirections(R.id.speedAction)

    public fun cropAction(): NavDirections = ActionOnlyNavDirections(R.id.cropAction)

    public fun confirmSavingDialogAction(shouldSaveAs: Boolean): NavDirections =
        ConfirmSavingDialogAction(shouldSaveAs)

    /**
     * When no rateEntry is given, RateEntry.None is used, and it still goes through the type check
     * in VideoListAction.
     */
    public fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoListAction(rateEntry)

    public fun musicAction(): NavDirections = ActionOnlyNavDirections(R.id.musicAction)

    public fun editMusicOnMobileAction(track: Track): NavDirections =
        EditMusicOnMobileAction(track)

    public fun confirmCancelAction(): NavDirections =
        ActionOnlyNavDirections(R.id.confirmCancelAction)

    public fun blurFragment(): NavDirections = ActionOnlyNavDirections(R.id.blurFragment)

    /**
     * Only File must be non-null. The three flags default to true, so a caller that passes just
     * Emoji, File and Name sends Color, isPurchasedSticker and isPurchasedStock as true.
     */
    public fun overlayFragment(
      Emoji: String?,
      File: String,
      Name: String?,
      Color: Boolean = true,
      isPurchasedSticker: Boolean = true,
      isPurchasedStock: Boolean = true
    ): NavDirections = OverlayFragment(Emoji, File, Name, Color, isPurchasedSticker, isPurchasedStock)

    public fun filterFragment(): NavDirections = ActionOnlyNavDirections(R.id.filterFragment)

    public fun effectsFragment(): NavDirections = ActionOnlyNavDirections(R.id.effectsFragment)

    public fun adjustmentsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.adjustmentsFragment)

    public fun narrateAction(): NavDirections = ActionOnlyNavDirections(R.id.narrateAction)

    /**
     * Both values are required. An UpSellType that is neither Parcelable nor Serializable fails
     * only when arguments is read.
     */
    public fun purchaseAction(requestCode: Int, upsellType: UpSellType): NavDirections =
        PurchaseAction(requestCode, upsellType)

    public fun chromeosTrimAction(): NavDirections = ActionOnlyNavDirections(R.id.chromeosTrimAction)

    public fun actionEditingFragmentToMusicFragment(track: Track): NavDirections =
        ActionEditingFragmentToMusicFragment(track)

    /**
     * Holds the caller's array in the request, so it should not be changed before navigation reads
     * the arguments.
     */
    public fun insertVideosAction(items: Array<InsertMediaItem>): NavDirections =
        InsertVideosAction(items)

    public fun videosSelectionAction(): NavDirections =
        ActionOnlyNavDirections(R.id.videosSelectionAction)

    public fun existingRecordingsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.existingRecordingsAction)
  }
}
