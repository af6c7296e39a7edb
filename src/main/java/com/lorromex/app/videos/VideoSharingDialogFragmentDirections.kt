/*
 * Supplies the navigation action that leads from this dialog to the sharing-to-SOM dialog, with no
 * arguments.
 */
package com.lorromex.app.videos

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

class VideoSharingDialogFragmentDirections private constructor() {
    companion object {
        fun sharingToSOMDialogAction(): NavDirections =
            ActionOnlyNavDirections(R.id.sharingToSOMDialogAction)
    }
}
