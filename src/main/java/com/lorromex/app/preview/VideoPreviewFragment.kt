/*
 * Shows a just-recorded video or a playlist of segments in a player with a timeline, and lets the
 * user trim, save, delete or cancel. When the activity is created, the repository's preview video
 * or playlist is copied into the fragment's view model. Observing those values loads the player
 * and the timeline. The timeline and the player seek each other and both store the position in the
 * view model, which is restored on resume. Saving first trims by the stored extreme, if one is
 * set, then saves through the activity-scoped VideoViewModel and moves on to the video pager.
 */
package com.lorromex.app.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentPreviewBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.model.EndReason
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import com.lorromex.app.recording.RecordingViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.NavigationState
import com.lorromex.app.util.Navigator
import com.lorromex.app.util.RateEntry
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPreviewFragment : AbstractEditFragment<FragmentPreviewBinding>() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var videoRepository: VideoRepository

    @Inject
    lateinit var fileManager: FileManager

    /**
     * The preview view model is fragment-scoped, while the video and recording view models are
     * activity-scoped and shared with other fragments of the same activity. Each is created lazily
     * on first access.
     */
    private val previewViewModel: VideoPreviewViewModel by lazy {
        getFragmentViewModel(VideoPreviewViewModel::class.java)
    }
    internal val videoViewModel: VideoViewModel by lazy {
        getActivityViewModel(VideoViewModel::class.java)
    }
    private val recordingViewModel: RecordingViewModel by lazy {
        getActivityViewModel(RecordingViewModel::class.java)
    }

    /**
     * Created in onActivityCreated and disposed in onDestroyView, so it must not be touched before
     * the former.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * Created in onViewCreated and removed in onDestroyView, so the player stops following the
     * fragment lifecycle once the view is gone.
     */
    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPreviewBinding.inflate(inflater, container, false)
        // Lets layout-bound LiveData, such as progress, update only while the view lifecycle is
        // active.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if onCreateView did not set the binding. The observer is added to the fragment
        // lifecycle, not the view lifecycle.
        binding!!.videoPlayerView.let {
            lifecycleObserver = VideoPlayerLifecycleObserver(it)
            lifecycle.addObserver(lifecycleObserver)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        disposable = CompositeDisposable()

        // Only values present at this moment are copied, and a null leaves the view model as it
        // was.
        videoRepository.previewVideo.value?.let {
            previewViewModel.setVideo(it)
        }

        videoRepository.previewPlaylist.value?.let {
            previewViewModel.setPlaylist(it)
        }

        // The observers are registered after the values are set, and LiveData still delivers the
        // current value to them once the view lifecycle starts.
        overrideBackPress()
        observeData()
        bindData()
        setUpUIEvents()

        // Handle end reason (storage critical, max file size reached, or normal)
        handleEndReason()
    }

    /**
     * A missing argument, or one that is not an EndReason, falls back to Normal. Normal gives an
     * empty message, so no dialog is shown.
     */
    private fun handleEndReason() {
        @Suppress("DEPRECATION")
        val reason = arguments?.getSerializable("com.lorromex.app.extra_end_reason") as? EndReason
            ?: EndReason.Normal

        val message = when (reason) {
            EndReason.StorageCritical -> {
                getString(R.string.critical_storage_warning)
            }
            EndReason.MaxFileSizeReached -> {
                getString(R.string.max_file_size_reached_message)
            }
            else -> ""
        }

        if (message.isNotEmpty()) {
            DialogUtils.showWarning(requireContext(), "", message) {}
        }
    }

    override fun onResume() {
        super.onResume()

        // Cleared on every resume.
        prefManager.saveGoToRecordCameraFragment(false)

        // Restores the last stored position, for example after returning from a dialog.
        seekPlayer()
    }

    override fun onDestroyView() {
        // The fragment view model outlives the view, so progress is cleared to keep a later view
        // from showing a stale progress state.
        previewViewModel.progress.value = null

        binding?.timelineView?.onDestroy()

        lifecycle.removeObserver(lifecycleObserver)

        disposable.dispose()

        super.onDestroyView()
    }

    /**
     * A non-null progress means a trim is running. The user must then confirm, and the answer
     * arrives through navigateBack. Otherwise, cancel saves the preview.
     */
    override fun cancel() {
        if (previewViewModel.progress.value != null) {
            navigate(VideoPreviewFragmentDirections.confirmCancelAction())
            // This observer replaces the one of an earlier cancel during progress.
            videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
            videoViewModel.navigateBack.observe(viewLifecycleOwner) { doNavigateBack ->
                if (doNavigateBack == true) {

                    previewViewModel.cancel()

                    // With null, navigateToHome skips navigation and only clears progress.
                    navigateToHome(null)

                    // Reset to false so that the same true value does not cancel again when it is
                    // observed next time.
                    videoViewModel.navigateBack.postValue(false)
                }
            }
            return
        }

        save()
    }

    private fun back() {}

    private fun bindData() {
        binding?.progress = previewViewModel.progress
    }

    private fun observeData() {
        previewViewModel.previewVideo.observe(viewLifecycleOwner) {
            setVideo(it)
        }
        previewViewModel.previewPlaylist.observe(viewLifecycleOwner) {
            setVideo(it)
        }
        navigator.toVideoList.observe(viewLifecycleOwner, EventObserver {
            // Only the Ready state opens the list; other states are ignored.
            if (it == NavigationState.Ready) {
                openVideoList()
            }
        })
    }

    private fun setUpUIEvents() {
        // Outside Chrome OS, the options view keeps its layout visibility.
        if (DeviceUtil.isChromeOS(requireContext())) {
            binding?.optionsView?.visibility = View.VISIBLE
        }

        // The timeline drives the player here, while the player drives the timeline through
        // onPositionChangedListener. Both paths store the position via setPositionMs.
        binding?.timelineView?.onSeekChangedListener = {
            binding?.videoPlayerView?.seekTo(it)
        }

        binding?.timelineView?.onMarkerEnd = {
            binding?.videoPlayerView?.stopPlayer(true)
        }
        binding?.timelineView?.onMarkerStartDraggingListener = {
            binding?.videoPlayerView?.stopPlayer()
        }
        binding?.timelineView?.onMarkerDragging = {
            handleDraggingPositionMarker(it)
        }
        binding?.timelineView?.onExtremeChangedListener = { extreme, side ->
            handleExtremeChanged(extreme, side)
        }
        binding?.videoPlayerView?.onPositionChangedListener = {
            handlePlayerPositionChanged(it)
        }
        // The player is released before the save starts.
        binding?.saveButton?.setOnClickListener {
            binding?.videoPlayerView?.release()
            save()
        }
        binding?.deleteButton?.setOnClickListener {
            openDeletePreviewDialog()
        }
    }

    /**
     * Wraps a single video in a one-item Playlist, so both kinds of preview share the same player
     * and timeline setup.
     */
    private fun setVideo(video: Video) {
        binding?.videoPlayerView?.loadThumbnail(Playlist(video))
        binding?.videoPlayerView?.setPlaylist(Playlist(video))
        binding?.timelineView?.initialize(Playlist(video))
    }

    private fun setVideo(video: Playlist) {
        binding?.videoPlayerView?.loadThumbnail(video)
        binding?.videoPlayerView?.setPlaylist(video)
        binding?.timelineView?.initialize(video)
    }

    /**
     * If both a video and a playlist are set, both branches run and each one saves and navigates.
     */
    private fun save() {
        previewViewModel.previewVideo.value?.let { video ->
            // if there is trim in the video, it should trim the video then save it
            trim(video) { videoTrimmed ->
                videoViewModel.save(videoTrimmed) {
                    navigateToHome(it)
                }
            }
        }

        previewViewModel.previewPlaylist.value?.let { playlist ->
            videoViewModel.save(playlist) {
                navigateToHome(it)
            }
        }
    }

    /**
     * With no extreme set, onSuccess runs at once with the original video. Otherwise the trim
     * result is moved by moveFile. If that returns null, onSuccess is not called and the original
     * file is kept. On success, the original file is deleted if a context is still attached.
     */
    fun trim(video: Video, onSuccess: (Video) -> Unit) {
        previewViewModel.extreme.value?.let { extreme ->
            videoViewModel.applyTrimInPreview(extreme, video, { videoPlaylist ->
                val scope = GlobalScope
                scope.launch {
                    withContext(Dispatchers.IO) {
                        val savedVideo = videoViewModel.moveFile(videoPlaylist)
                        savedVideo?.let {
                            onSuccess(it)

                            context?.let {
                                video.deleteFile(it)
                            }
                        }
                    }
                }

                // The extreme is cleared right after the move is launched, without waiting for it
                // to finish, and also on failure, so a later save does not trim again.
                previewViewModel.extreme.value = null
            },{
                previewViewModel.extreme.value = null
            },{ progressMap ->
                previewViewModel.progress.value = progressMap
            })
        } ?: onSuccess(video)
    }
    
    /**
     * Counts the save, sets the video id, and navigates to the pager only if the current
     * destination is still this fragment. That way an action of this fragment is never used from
     * another destination.
     */
    private fun navigateToHome(videoId: Video?) {
        videoId?.let { video ->
            val id = video.id
            previewViewModel.savePostRecordingSavedNthTime()

            videoViewModel.setVideoId(id) {
                val directions = VideoPreviewFragmentDirections.videoPagerAction(
                    rateEntry = RateEntry.PostRecordingSaved,
                )

                val fragment = findNavController().currentDestination

                if (fragment != null) {
                    if (fragment.id == R.id.videoPreviewFragment) {
                        navigate(directions)
                    }
                }
            }
        }

        // Progress is cleared whether or not navigation happens.
        previewViewModel.progress.value = null
    }

    private fun openDeletePreviewDialog() {
        previewViewModel.previewVideo.value?.let {
            // The single previewed video is offered for deletion.
            navigate(VideoPreviewFragmentDirections.deletePreviewDialogAction(it))
        }
        previewViewModel.previewPlaylist.value?.let {
            // Only the first segment's video is offered for deletion; this fails if the playlist
            // is empty.
            navigate(
                VideoPreviewFragmentDirections.deletePreviewDialogAction(
                    it.segments[0].video
                )
            )
        }
    }

    private fun handleExtremeChanged(extreme: Extreme, side: ExtremeSide) {
        binding?.videoPlayerView?.setExtreme(extreme, extremeSide = side)

        // Stored so that the next save trims to this range.
        previewViewModel.extreme.value = extreme
    }

    private fun handleDraggingPositionMarker(positionMs: Long) {
        // A dragged marker moves the player and records the position, while the timeline keeps its
        // own marker.
        binding?.videoPlayerView?.seekTo(positionMs)
        previewViewModel.setPositionMs(positionMs)
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        binding?.timelineView?.seekTo(positionMs)
        previewViewModel.setPositionMs(positionMs)
    }

    private fun seekPlayer() {
        // Nothing happens if no position has been stored yet.
        previewViewModel.positionMs.value?.let {
            binding?.videoPlayerView?.seekTo(it)
            binding?.timelineView?.seekTo(it)
        }
    }

    private fun overrideBackPress() {
        // Tied to the view lifecycle, so the callback is removed with the view. Back goes to the
        // video list instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            openVideoList()
        }
    }

    private fun openVideoList() {
        navigate(VideoPreviewFragmentDirections.videoListAction())
    }
}
