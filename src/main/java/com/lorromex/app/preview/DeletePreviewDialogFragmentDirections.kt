/*
 * Builds the navigation action from the delete-preview dialog to the R.id.videoListAction
 * destination, carrying a RateEntry that defaults to RateEntry.None. The arguments bundle is built
 * afresh on each read. If RateEntry is neither Parcelable nor Serializable, the key is left out
 * instead of throwing.
 */
package com.lorromex.app.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.util.RateEntry
import java.io.Serializable

class DeletePreviewDialogFragmentDirections private constructor() {
    private data class VideoListAction(
        val rateEntry: RateEntry = RateEntry.None
    ) : NavDirections {
        override val actionId: Int = R.id.videoListAction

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

    companion object {
        /**
         * This is the only way to get the action, because the constructor and the action class are
         * both private and callers see only NavDirections.
         */
        fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
                VideoListAction(rateEntry)
    }
}
