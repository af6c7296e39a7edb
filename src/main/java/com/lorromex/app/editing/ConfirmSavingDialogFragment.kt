/*
 * Asks whether to save the edit as a copy or modify it. Each button passes the shouldSaveAs
 * navigation argument to the matching VideoViewModel call, so the choice made before this dialog
 * carries through.
 */
package com.lorromex.app.editing

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.lorromex.app.R
import com.lorromex.app.ui.base.BaseDialogFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.videos.VideoViewModel

class ConfirmSavingDialogFragment : BaseDialogFragment() {

    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    /**
     * navArgs is lazy, so the arguments are first read when a button is pressed.
     */
    private val args: ConfirmSavingDialogFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialog(
            context = requireContext(),
            message = getString(R.string.confirm_saving_message),
            yesStr = getString(R.string.save_a_copy),
            positiveCallback = { videoViewModel.saveACopy(args.shouldSaveAs) },
            noStr = getString(R.string.modify),
            negativeCallback = { videoViewModel.modify(requireActivity(), args.shouldSaveAs) }
        )
    }
}
