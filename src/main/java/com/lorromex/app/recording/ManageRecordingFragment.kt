/*
 * Shows the manage-recordings screen. It binds the video list and ManageRecordingViewModel into
 * the layout, whose bindings derive the message, the delete label and the enabled state. Tapping
 * back pops the navigation stack, tapping delete opens the delete dialog with the IDs of uploaded
 * videos, and tapping the help text opens a browser.
 */
package com.lorromex.app.recording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.lorromex.app.databinding.FragmentManageRecordingsBinding
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.videos.DeleteRecordingDialogFragment
import com.lorromex.app.videos.VideoViewModel

class ManageRecordingFragment : BaseFragment<FragmentManageRecordingsBinding>() {
    /**
     * Both view models are lazy so that they are first read in bindData, after the fragment is
     * attached.
     */
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val manageRecordingViewModel by lazy { getFragmentViewModel(ManageRecordingViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentManageRecordingsBinding.inflate(inflater, container, false)
        // The lifecycle owner lets the layout observe the bound videos data and refresh the texts
        // as it changes.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // _binding was set in onCreateView, so the binding calls that follow find it non-null.
        super.onActivityCreated(savedInstanceState)

        bindData()
        configureUIEvents()
    }

    private fun bindData() {
        binding?.videos = videoViewModel.videos
        binding?.viewModel = manageRecordingViewModel
    }

    private fun configureUIEvents() {
        binding?.backIcon?.setOnClickListener {
            findNavController().popBackStack()
        }

        binding?.deleteButton?.setOnClickListener {
            deleteRecordings()
        }

        binding?.needHelpText?.setOnClickListener {
            openNeedHelps()
        }
    }

    private fun deleteRecordings() {
        videoViewModel.videos.value?.let {
            // Only uploaded videos are sent. For example, a list with a and c uploaded and b not
            // yields the IDs [a, c]. An empty list still navigates with an empty array; a null
            // value does nothing.
            val ids = it.filter { video -> video.uploaded }.map { video -> video.id }.toLongArray()
            navigate(
                ManageRecordingFragmentDirections.deleteRecordingDialogAction(
                    DeleteRecordingDialogFragment.DELETE_MANY_FLAG,
                    ids
                )
            )
        }
    }

    private fun openNeedHelps() {
        ExternalAppUtil.openBrowser(requireContext(), "https://app-vendor.example/blog/faq-ios/")
    }
}
