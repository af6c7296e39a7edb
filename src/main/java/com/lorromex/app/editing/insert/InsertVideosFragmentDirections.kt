package com.lorromex.app.editing.insert

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

/**
 * Offers the two argument-free navigation actions out of the insert-videos screen as
 * ActionOnlyNavDirections; the private constructor leaves only the companion factories.
 */
class InsertVideosFragmentDirections private constructor() {
    companion object {
        fun videosSelectionAction(): NavDirections = ActionOnlyNavDirections(R.id.videosSelectionAction)

        fun existingRecordingsAction(): NavDirections = ActionOnlyNavDirections(R.id.existingRecordingsAction)
    }
}
