/*
 * Asks the user to confirm discarding edits. Choosing discard posts true to navigateBack on the
 * VideoViewModel shared at activity scope, so leaving the screen is done by whatever observes that
 * value, not by this dialog.
 */
package com.lorromex.app.editing

import android.app.Dialog
import android.os.Bundle
import com.lorromex.app.R
import com.lorromex.app.ui.base.BaseDialogFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.videos.VideoViewModel

class ConfirmCancelDialogFragment : BaseDialogFragment() {

    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialog(
            requireContext(),
            getString(R.string.confirm_cancel_message),
            getString(R.string.discard),
            { videoViewModel.navigateBack.postValue(true) },
            noStr = getString(R.string.go_back)
        )
    }
}
