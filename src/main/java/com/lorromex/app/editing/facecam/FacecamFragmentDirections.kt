/*
 * Builds the navigation directions for the three actions that leave the facecam screen. Each
 * factory pairs a destination action id with the arguments that action needs, packed into a Bundle
 * when the navigation is run. The Bundle is rebuilt on every read of arguments.
 */
package com.lorromex.app.editing.facecam

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R
import com.lorromex.app.util.RateEntry
import java.io.Serializable

/**
 * The private constructor means the companion factories are the only way to get these directions.
 */
class FacecamFragmentDirections private constructor() {
    private data class ConfirmSavingAction(val shouldSaveAs: Boolean) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("shouldSaveAs", this.shouldSaveAs)
            return result
        }

        override val actionId: Int = R.id.confirmSavingAction
    }

    private data class VideoListAction(val rateEntry: RateEntry = RateEntry.None) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // The argument type is checked at runtime. If RateEntry is neither Parcelable nor
            // Serializable, no "rateEntry" entry is written and the Bundle goes out empty.
            if (Parcelable::class.java.isAssignableFrom(RateEntry::class.java)) {
                result.putParcelable("rateEntry", this.rateEntry as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RateEntry::class.java)) {
                result.putSerializable("rateEntry", this.rateEntry as Serializable)
            }
            return result
        }

        override val actionId: Int = R.id.videoListAction
    }

    companion object {
        fun confirmSavingAction(shouldSaveAs: Boolean): NavDirections =
            ConfirmSavingAction(shouldSaveAs)

        /**
         * This action carries only its id and has no arguments.
         */
        fun confirmCancelAction(): NavDirections = ActionOnlyNavDirections(R.id.confirmCancelAction)

        fun videoListAction(rateEntry: RateEntry = RateEntry.None): NavDirections =
            VideoListAction(rateEntry)
    }
}
