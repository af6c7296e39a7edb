/*
 * Shows the details of the video held in the activity-scoped VideoViewModel. The binding is
 * inflated in onCreateView. onActivityCreated then fills the views once they exist: it sets
 * visibility, binds the video and sync status LiveData, and attaches click handlers.
 * RecordingDetailsViewModel turns those values into display text and visibility inside the layout.
 * Sharing needs a connected user: without one, the tap starts a connection instead of opening the
 * dialog.
 */
package com.lorromex.app.recording

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentRecordingDetailsBinding
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.videos.SharingToSOMDialogFragment
import com.lorromex.app.videos.VideoViewModel

class RecordingDetailsFragment : BaseFragment<FragmentRecordingDetailsBinding>(),
    SharingToSOMDialogFragment.Callback {

    /**
     * Activity scope means this instance, and the video it holds, is shared with other fragments
     * of the same activity.
     */
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    /**
     * Fragment scope gives each instance of this screen its own formatter model.
     */
    private val recordingDetailsViewModel by lazy { getFragmentViewModel(RecordingDetailsViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecordingDetailsBinding.inflate(inflater, container, false)
        // With a lifecycle owner set, LiveData bound in the layout refreshes the views and stops
        // when the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner

        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so the binding exists for every step below.
        configureUI()
        bindData()
        configureUIEvents()
    }

    override fun openSharingToSOMDialog() {
        // Does nothing when no video is loaded, and shares only that one video's id.
        videoViewModel.video.value?.let {
            SharingToSOMDialogFragment.newInstance(longArrayOf(it.id)).show(
                requireActivity().supportFragmentManager,
                SharingToSOMDialogFragment.getTAG()
            )
        }
    }

    private fun bindData() {
        binding?.viewModel = recordingDetailsViewModel
        binding?.video = videoViewModel.video
        binding?.syncStatus = videoViewModel.syncStatus
    }

    private fun configureUI() {
        // On ChromeOS the back button is made INVISIBLE rather than GONE, so it still keeps its
        // layout space.
        if (!DeviceUtil.isChromeOS(requireContext())) {
            binding?.backButton?.visibility = View.VISIBLE
        } else {
            binding?.backButton?.visibility = View.INVISIBLE
        }

        // While modeBuilder is true, the editor and publish views are removed from the layout.
        // They return when it turns false.
        videoViewModel.modeBuilder.observe(viewLifecycleOwner, {
            if (it) {
                binding?.desktopVideoEditor?.visibility = View.GONE
                binding?.publishView?.visibility = View.GONE
            } else {
                binding?.desktopVideoEditor?.visibility = View.VISIBLE
                binding?.publishView?.visibility = View.VISIBLE
            }
        })
    }

    private fun configureUIEvents() {
        binding?.backButton?.setOnClickListener {
            findNavController().popBackStack()
        }

        binding?.uploadText?.setOnClickListener {
            handleSharingToSOM()
        }

        binding?.openUploadButton?.setOnClickListener {
            handleOpenUpload()
        }

        binding?.copyLinkButton?.setOnClickListener {
            handleCopyLink()
        }

        binding?.learnMoreText?.setOnClickListener {
            openWebPage("https://recorder.example/video-editor")
        }
    }

    private fun handleSharingToSOM() {
        // When no user is shared, only the connection starts, and the user must tap again to reach
        // the dialog.
        if (userViewModel.sharedUser.value == null) {
            userViewModel.connectToShare(requireActivity())
        } else {
            openSharingToSOMDialog()
        }
    }

    private fun handleOpenUpload() {
        // The browser opens only when both a video and its playbackUrl are present.
        videoViewModel.video.value?.let { video ->
            video.playbackUrl?.let { playbackUrl ->
                ExternalAppUtil.openBrowser(requireContext(), playbackUrl)
            }
        }
    }

    private fun handleCopyLink() {
        videoViewModel.video.value?.let { video ->
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // R.string.copied serves as the clip's label, and the playbackUrl is the copied text.
            val clip = ClipData.newPlainText(
                getString(R.string.copied),
                video.playbackUrl
            )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this.activity, getString(R.string.copied_msg), Toast.LENGTH_SHORT).show()
        }
    }

    private fun openWebPage(url: String) {
        ExternalAppUtil.openBrowser(requireContext(), url)
    }
}
