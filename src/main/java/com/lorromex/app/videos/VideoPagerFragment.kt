/*
 * Shows the selected recording in a swipeable pager and turns the toolbar buttons into navigation
 * to editing, details, sharing, deletion and facecam screens. The activity-scoped VideoViewModel
 * is the shared state: its video list feeds the pager, and swiping writes the chosen id back
 * through setVideoId, so every button acts on whichever video is currently selected. Set-up runs
 * in a fixed order once the activity exists, and tearing down the view drops the adapter so the
 * next view builds a fresh pager. Facecam entry is gated by a camera, audio and storage permission
 * request whose result picks among navigating, a toast or a settings dialog.
 */
package com.lorromex.app.videos

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentVideoPagerBinding
import com.lorromex.app.extension.checkPermissionsGranted
import com.lorromex.app.extension.navigateToSystemSetting
import com.lorromex.app.model.Video
import com.lorromex.app.recording.createCloseMobileWebcamIntent
import com.lorromex.app.recording.getLocalBroadcastManager
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.RateEntry
import com.lorromex.app.util.Storage
import com.lorromex.app.util.showRatingDialogIfMatchCondition
import java.io.File
import javax.inject.Inject
import kotlin.text.startsWith

class VideoPagerFragment : BaseFragment<FragmentVideoPagerBinding>(),
    SharingToSOMDialogFragment.Callback {

    /**
     * Activity-scoped, so the selected video and list are the same objects the list and editing
     * screens use.
     */
    private val videoViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }

    private val userViewModel: UserViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }

    private val videoPagerViewModel by lazy { getFragmentViewModel(VideoPagerViewModel::class.java) }

    @Inject
    lateinit var fileManager: FileManager
    /**
     * Null until the first list emission after each view is created; setUpViewPager treats null as
     * "must build".
     */
    private var pagerAdapter: VideoPagerAdapter? = null
    /**
     * Ids of the list the current adapter was built from, compared with each new emission to
     * decide whether to rebuild.
     */
    private var shownVideoIds: List<Long>? = null

    /**
     * Camera and audio plus the storage permissions from VideoListFragment; hasFacecamPermissions
     * requires all of them.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    ) + VideoListFragment.PERMISSIONS_STORAGE

    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment is started.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Checked in order: all granted goes straight to facecam; otherwise, if any permission may
        // still show a rationale, a toast is shown; otherwise the user is offered the system
        // settings screen.
        when {
            hasFacecamPermissions() -> navigateToFacecam()

            permissions.any { shouldShowRequestPermissionRationale(it) } -> {
                Toast.makeText(
                    requireContext(),
                    R.string.require_camera_and_audio_permission,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                DialogUtils.showConfirm(
                    requireActivity(),
                    getString(R.string.require_permission_dialog_title),
                    getString(R.string.require_permission_camera_message).format(getString(R.string.app_name)),
                    getString(R.string.go_to_setting_text),
                    negativeCallback = {},
                    positiveCallback = {
                        requireActivity().navigateToSystemSetting()
                    }
                )
            }
        }
    }

    /**
     * Kept so a rebuilt pager can remove the listener bound to the previous list before adding a
     * new one.
     */
    private lateinit var onPageChangeCallback: OnPageChangeListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVideoPagerBinding.inflate(inflater, container, false).apply {
            // Lets data-bound LiveData in the layout follow the view's lifecycle instead of the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // configureUI must run here rather than in the constructor because the back callback it
        // registers is tied to viewLifecycleOwner; handleArgs runs last so the rating dialog
        // appears over a set-up screen.
        configureUI()
        observeData()
        bindData()
        configureUIEvents()
        handleArgs()
    }

    override fun onDestroyView() {
        // Clearing both the pager's adapter and the field makes the next view's first emission
        // rebuild the pager instead of skipping because the ids match.
        binding?.viewPager?.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }

    private fun handleArgs() {
        // Falls back to RateEntry.None when the argument is missing or of another type.
        val rateEntry: RateEntry = (arguments?.getSerializable("rateEntry") as? RateEntry) ?: RateEntry.None
        // Clearing the arguments means a recreated fragment reads None and does not offer the
        // rating again.
        arguments?.clear()

        showRatingDialogIfMatchCondition(
            rateEntry,
            prefManager,
            fragmentManager = childFragmentManager
        )
    }

    private fun configureUI() {
        if (!DeviceUtil.isChromeOS(requireContext()))
            binding?.backButton?.visibility = View.VISIBLE
        else
            binding?.backButton?.visibility = View.INVISIBLE
        overrideBackPress()
    }

    private fun configureUIEvents() {
        binding?.backButton?.setOnClickListener { navigateToVideoList() }
        binding?.editButton?.setOnClickListener { navigateToEditVideo() }
        binding?.infoButton?.setOnClickListener { navigateToRecordingDetails() }
        binding?.shareButton?.setOnClickListener {
            // When sharedOffered has a value, the choice depends on it, and neither dialog opens
            // if shareSiteName has no second value; when sharedOffered is null, modeBuilder alone
            // picks between the two dialogs.
            if (userViewModel.sharedOffered.value != null) {
                if (userViewModel.shareSiteName.value?.second != null && userViewModel.sharedOffered.value!!)
                    openSharingDialog()
                else if (userViewModel.shareSiteName.value?.second != null && !userViewModel.sharedOffered.value!!)
                    openSharingToSOMDialog()
            } else {
                if (videoViewModel.modeBuilder.value == true)
                    openSharingToSOMDialog()
                else openSharingDialog()
            }
        }
        binding?.deleteButton?.setOnClickListener { openDeleteRecordingDialog() }
        binding?.facecamButton?.setOnClickListener { handleFacecam() }
    }

    private fun shareOSIntent() {
        shareWithOtherApps()
    }
    private fun shareWithOtherApps() {
        videoViewModel.video.value?.let { selectedVideo ->

            var videoToBeShared = if (selectedVideo.isDriveVideo()) {
                selectedVideo.driveFile?.toVideo(fileManager)

            } else {
                selectedVideo
            }

            if (videoToBeShared != null) {
                // May be null when the FileProvider cannot map the file, in which case the intent
                // is still sent without a usable stream.
                val uri: Uri? = getSharingUri(videoToBeShared)
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_SUBJECT, videoToBeShared.filename)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Grants the receiving app temporary read access to the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "video/*"
                }
                startActivity(Intent.createChooser(shareIntent, resources.getText(R.string.send_to)))
            }
        }
    }

    private fun getSharingUri(video: Video): Uri? {
        // Content URIs are shared as they are; anything else is treated as a file path and wrapped
        // by the app's FileProvider, whose authority is the package name plus ".fileprovider".
        return if (video.uri.startsWith("content://")) {
            Uri.parse(video.uri)
        } else {
            val file = File(Uri.parse(video.uri).path!!)
            try {
                FileProvider.getUriForFile(
                    requireContext(),
                    "${requireActivity().packageName}.fileprovider",
                    file
                )
            } catch (exception: Exception) {
                // Any failure, such as a file outside the provider's configured paths, yields null
                // instead of crashing.
                null
            }
        }
    }

    private fun observeData() {
        // Null emissions are ignored, and setUpViewPager itself skips lists whose ids match the
        // shown ones.
        videoViewModel.videos.observe(viewLifecycleOwner) { videos ->
            videos?.let {
                setUpViewPager(videos)
            }
        }
    }

    private fun bindData() {
        binding?.run {
            this.viewModel = videoPagerViewModel
            // Passes the LiveData itself, so the layout updates when the selection changes.
            this.video = videoViewModel.video
        }
    }

    private fun setUpViewPager(videos: List<Video>) {
        // The adapter is built once per view and rebuilt when a later emission changes which videos
        // the list holds, replacing the previous page listener so it indexes the current list.
        val videoIds = videos.map { it.id }
        if (pagerAdapter == null || videoIds != shownVideoIds) {
            if (::onPageChangeCallback.isInitialized)
                binding?.viewPager?.removeOnPageChangeListener(onPageChangeCallback)
            shownVideoIds = videoIds
            pagerAdapter = VideoPagerAdapter(childFragmentManager, videos)
            binding?.viewPager?.adapter = pagerAdapter

            // Captured before the new listener is attached, because selecting pages would
            // overwrite the selection with the page's video.
            val initialVideo = videoViewModel.video.value
            onPageChangeCallback = object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Indexes the list captured at build time, which matches the adapter built
                    // from the same list.
                    videoViewModel.setVideoId(videos[position].id)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            binding?.viewPager?.addOnPageChangeListener(onPageChangeCallback)

            // Posted so the pager has laid out the new adapter first; indexOfFirst gives -1 when
            // there is no selection or no match, and ViewPager clamps that to page 0.
            binding?.viewPager?.post {
                val currentPosition = videos.indexOfFirst { initialVideo != null && it.id == initialVideo.id }
                binding?.viewPager?.setCurrentItem(currentPosition, false)
            }
        }
    }

    private fun navigateToEditVideo() {
        val selectedVideo = videoViewModel.video.value ?: return

        // Returns without action when detached or when the length can't be read.
        val videoLengthInByte = context?.let { selectedVideo.getVideoLengthInByte(it) } ?: return
        // Editing needs room for the video plus 80% of its size
        if (Storage.availableStorage() > videoLengthInByte + 0.8 * videoLengthInByte)
            // The draft id is set first and navigation happens in the callback, so the editor
            // opens with the draft already chosen.
            videoViewModel.setDraftVideoId(selectedVideo.id) {
                navigate(VideoPagerFragmentDirections.editingAction(null, null))
            }
        else {
            DialogUtils.showWarning(
                requireContext(),
                getString(R.string.error),
                getString(R.string.storage_not_enough_for_edit_message)
            ) {}
        }

    }

    private fun navigateToRecordingDetails() {
        navigate(VideoPagerFragmentDirections.recordingDetailsAction())
    }

    private fun navigateToVideoList() {
        navigate(VideoPagerFragmentDirections.videoListAction())
    }

    private fun handleFacecam() {
        // Asks for every permission in the array even when only some are missing.
        if (hasFacecamPermissions()) navigateToFacecam()
        else requestPermissionLauncher.launch(permissions)
    }

    private fun navigateToFacecam() {
        // Tells the mobile webcam recording to close before facecam starts.
        getLocalBroadcastManager(requireContext()).sendBroadcast(createCloseMobileWebcamIntent())

        val selectedVideo: Video? = videoViewModel.video.value
        selectedVideo?.let {
            videoViewModel.setDraftVideoId(selectedVideo.id) {
                navigate(VideoPagerFragmentDirections.facecamAction())
            }
        }
    }

    private fun openSharingDialog() {
        videoViewModel.video.value?.let {
            navigate(VideoPagerFragmentDirections.videoSharingDialogAction(longArrayOf(videoViewModel.video.value!!.id)))
        }
    }

    private fun openDeleteRecordingDialog() {
        videoViewModel.video.value?.let {
            navigate(
                VideoPagerFragmentDirections.deleteRecordingDialogAction(
                    DeleteRecordingDialogFragment.DELETE_ONE_FLAG,
                    longArrayOf(videoViewModel.video.value!!.id)
                )
            )
        }
    }

    private fun overrideBackPress() {
        // Tied to the view lifecycle, so the callback is removed with the view and a new one is
        // added for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateToVideoList() }
    }


    private fun hasFacecamPermissions() = requireActivity().checkPermissionsGranted(*permissions)
    /**
     * Shown on the activity's fragment manager rather than the child manager.
     */
    override fun openSharingToSOMDialog() {
        videoViewModel.video.value?.let {
            val videoId = videoViewModel.video.value!!.id
            SharingToSOMDialogFragment.newInstance(longArrayOf(videoId))
                .show(requireActivity().supportFragmentManager, SharingToSOMDialogFragment.getTAG())
        }
    }

}
