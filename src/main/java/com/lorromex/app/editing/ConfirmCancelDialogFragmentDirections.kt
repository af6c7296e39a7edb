/*
 * Navigation directions from the cancel dialog to the video list, carrying a RateEntry argument
 * that defaults to RateEntry.None.
 */
package com.lorromex.app.editing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.util.RateEntry
import java.io.Serializable

class ConfirmCancelDialogFragmentDirections private constructor() {
  private data class VideoListAction(
    public val rateEntry: RateEntry = RateEntry.None,
  ) : NavDirections {
    public override val actionId: Int = R.id.videoListAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value goes under the key rateEntry. It is stored as Parcelable if RateEntry
        // implements Parcelable, otherwise as Serializable. If it implements neither, the bundle
        // is returned without the argument.
        if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putParcelable("rateEntry", this.rateEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
          result.putSerializable("rateEntry", this.rateEntry as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
        VideoListAction(rateEntry)
  }
}
