package com.lorromex.app.editing

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.lorromex.app.R
import com.lorromex.app.ui.base.BaseDialogFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.videos.VideoViewModel

/**
 * Offers saving a copy or modifying; both choices pass along shouldSaveAs from the nav arguments.
 */
class ConfirmSavingDialogFragment : BaseDialogFragment() {

    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val args: ConfirmSavingDialogFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogUtils.createDialog(
            context = requireContext(),
            title = getString(R.string.confirm_saving_message),
            positiveButton = getString(R.string.save_a_copy),
            positiveButtonClickAction = { videoViewModel.saveACopy(args.shouldSaveAs) },
            negativeButton = getString(R.string.modify),
            negativeButtonClickAction = { videoViewModel.modify(requireActivity(), args.shouldSaveAs) }
        )
    }
}
