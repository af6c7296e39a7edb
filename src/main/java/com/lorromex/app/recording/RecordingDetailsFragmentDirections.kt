/*
 * Builds the navigation action to the sharing dialog. The private constructor leaves the companion
 * factory as the only entry.
 */
package com.lorromex.app.recording

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

class RecordingDetailsFragmentDirections private constructor() {
  companion object {
    fun sharingToSOMDialogAction(): NavDirections =
        ActionOnlyNavDirections(R.id.sharingToSOMDialogAction)
  }
}
