/*
 * Builds the navigation directions for two actions from the recording-type dialog. The camera
 * action carries the projection Intent and result code in an argument Bundle. The control-settings
 * action carries no arguments.
 */
package com.lorromex.app.recording

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorromex.app.R

class RecordingTypeDialogDirections private constructor() {
    companion object {
        @JvmName("recordCameraFragmentAction")
        fun recordCameraFragmentAction(
            projectionData: Intent? = null,
            projectionResultCode: Int = RESULT_OK
        ): NavDirections =
            RecordCameraFragmentAction(projectionData, projectionResultCode)

        @JvmName("controlSettingsAction")
        fun controlSettingsAction(): NavDirections = ActionOnlyNavDirections(R.id.controlSettingsAction)
    }

    /**
     * As a data class, two instances with the same intent and result code are equal. The Bundle is
     * rebuilt each time arguments is read.
     */
    private data class RecordCameraFragmentAction(
        val projectionData: Intent? = null,
        val projectionResultCode: Int = RESULT_OK
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.recordCameraFragmentAction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null projectionData is stored as a null Parcelable under the key, so the key
                // is always present.
                result.putParcelable("projectionData", projectionData)
                result.putInt("projectionResultCode", projectionResultCode)
                return result
            }
    }
}
