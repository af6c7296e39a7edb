/*
 * Shows a delete confirmation dialog for a preview video and, when the user confirms, calls
 * deletePreviewVideo on the VideoPreviewViewModel returned by getFragmentViewModel. onCreate runs
 * before onCreateDialog and gives the view model the navigation argument's video if none is loaded
 * yet.
 */
package com.lorromex.app.preview

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.lorromex.app.R
import com.lorromex.app.ui.base.BaseDialogFragment
import com.lorromex.app.ui.dialog.DialogUtils
import kotlin.lazy

class DeletePreviewDialogFragment : BaseDialogFragment() {
    private val previewViewModel by lazy {
        getFragmentViewModel(VideoPreviewViewModel::class.java)
    }

    private val args by navArgs<DeletePreviewDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The video from args is set only when the preview playlist is still null, so a preview
        // the view model already holds is not replaced.
        if (previewViewModel.previewPlaylist.value == null) {
            previewViewModel.setVideo(args.video)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        return DialogUtils.createDialog(
            requireContext(),
            getString(R.string.delete_preview_dialog_message),
            getString(R.string.delete), {
                handleDeletePreview()
            },
            getString(R.string.delete_preview_dialog_title),
            noStr = getString(R.string.cancel)
        )
    }

    private fun handleDeletePreview() {
        previewViewModel.apply {
            deletePreviewVideo()
        }
    }
}
