/*
 * Runs a screen for recording voice narration over a video draft. The draft playlist comes from
 * the activity-scoped VideoViewModel and is loaded into a player, an overlay view and a timeline,
 * which are kept at one shared position. Player position events move the timeline and update
 * NarrateViewModel, and timeline drags seek the player. Recording runs in order: countdown, then
 * player start, then recording with a timeline marker. Pausing, the marker end or the player
 * stopping ends a recording and saves it. Done passes the voices and the keep-audio choice back to
 * VideoViewModel.
 */
package com.lorromex.app.editing.narrate

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentNarrateBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.FileUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class NarrateFragment : AbstractEditFragment<FragmentNarrateBinding>(), ActivityCompat.OnRequestPermissionsResultCallback {
    @Inject
    lateinit var fileManager: FileManager

    private val videoViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val viewModel: NarrateViewModel by lazy { getFragmentViewModel(NarrateViewModel::class.java) }
    /**
     * Emits once per player size change, after any overlay resize has been posted.
     */
    private var dataSource: PublishSubject<Unit> = PublishSubject.create()
    private val disposable = CompositeDisposable()
    private var playlist: Playlist? = null
    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so the lazy view models, the playlist and
        // the disposable container outlive a view recreation.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNarrateBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers here use viewLifecycleOwner, so LiveData delivers only once the view is
        // started; setPlaylist therefore runs after the player observer below is set up.
        initialize()
        with(binding!!.playerView) {
            lifecycleObserver = VideoPlayerLifecycleObserver(this)
        }
        // Added for each new view on the fragment's own lifecycle; onDestroyView removes both
        // observers so they do not pile up across view recreations.
        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(binding!!.multiOverlayView)

    }

    override fun onPause() {
        super.onPause()
        viewModel.recordingVoice.value?.let {

        }
    }

    override fun onResume() {
        super.onResume()
        // Reinstalled on each resume so the snackbar uses the current binding's anchor.
        binding?.playerView?.setErrorcallback {
            DialogUtils.showSnackBar(requireContext(), getString(R.string.video_not_support), binding!!.anchorMessageN)
        }
        // Reattaches the overlay to whatever player instance the view holds now.
        binding?.playerView?.player?.let {
            binding?.multiOverlayView?.setPlayer(it)
        }

        // Restores the last position stored in the view model, if one was recorded.
        seekPlayer()
    }

    override fun onStop() {
        super.onStop()
        viewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
    }

    override fun onDestroyView() {
        // The overlay observer is removed before the overlay is released, and super runs last
        // while the binding is still usable.
        binding?.multiOverlayView?.let { lifecycle.removeObserver(it) }
        binding?.multiOverlayView?.release()
        binding?.timelineView?.onDestroy()
        binding?.playerView?.destroy()
        lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here rather than in onDestroyView because the instance is retained across view
        // recreations.
        disposable.dispose()
    }

    override fun cancel() {
        // Confirmation is needed only when there are saved voices or one is still recording.
        // Existing navigateBack observers are cleared first so only one handler reacts. The value
        // is reset to false after handling so a later observer does not cancel again.
        if (viewModel.voices.value.isNullOrEmpty().not() || viewModel.recordingVoice.value != null) {
            navigate(NarrateFragmentDirections.confirmCancelAction())
            videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
            videoViewModel.navigateBack.observe(viewLifecycleOwner, {
                if (it == true) {
                    viewModel.cancel()
                    stopRecording()
                    back()
                    videoViewModel.navigateBack.postValue(false)
                }
            })
        } else {
            viewModel.cancel()
            back()
        }
    }

    private fun back() {
        viewModel.back()
    }

    private fun initialize() {
        observeData()
        bindData()
        bindEvents()
    }

    /**
     * The player gets the playlist before the overlay is initialised, because init reads the
     * player instance. The seek is posted so it runs after the current main-thread message, once
     * the player has taken the playlist.
     */
    private fun setPlaylist(playlist: Playlist) {
        this.playlist = playlist
        viewModel.playlist = playlist

        binding?.playerView?.loadThumbnail(playlist)
        binding?.playerView?.setPlaylist(playlist)
        binding?.multiOverlayView?.init(playlist, binding?.playerView?.player!!)
        binding?.timelineView?.initialize(playlist)

        Handler().post {
            seekPlayer()
        }
    }

    private fun resizeOverlayView(width: Int, height: Int, degree: Float) {
        // Posted so the resize runs after the overlay has been laid out.
        binding?.multiOverlayView?.post {
            binding?.multiOverlayView?.resizeOverlayView(width, height, degree)
        }
    }

    private fun observeData() {
        videoViewModel.draft.observe(viewLifecycleOwner, {
            it?.let { setPlaylist(playlist = it) }
        })
        viewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            // Pops back to the editing screen and keeps it on the stack, since inclusive is false.
            findNavController().popBackStack(R.id.editingFragment, false)
        })
    }

    private fun bindEvents() {
        binding?.timelineView?.onMarkerEnd = {
            pause()
        }
        binding?.timelineView?.onMarkerStartDraggingListener = {
            binding?.playerView?.stopPlayer()
        }
        // A drag moves the overlay, seeks the player and stores the position, so all three stay in
        // step while the player is stopped.
        binding?.timelineView?.onMarkerDragging = {
            binding?.multiOverlayView!!.timelineListener.invoke(it)
            handleMarkerDragging(it)
        }
        binding?.timelineView?.onMarkerEndDragging = { }
        binding?.timelineView?.onSeekChangedListener = {
            binding?.playerView?.seekTo(it)
        }

        // Player progress drives the timeline, so the timeline follows playback rather than the
        // other way round.
        binding?.playerView?.onPositionChangedListener = {
            binding?.multiOverlayView!!.timelineListener.invoke(it)
            handlePlayerPositionChanged(it)
        }

        binding?.playerView?.onPlayerStoppedListener = {
            handlePlayerStopped()
        }

        binding?.playerView?.onPlayerStateChangedListener = {
            viewModel.setPlayerState(it)
            if (it == PlayerState.Started) {
                binding?.multiOverlayView?.show()
            }
        }

        binding?.keepAudioSwitch?.setOnCheckedChangeListener { _, b ->
            binding?.playerView?.setSilent(!b)
            viewModel.keepOriginalAudio.value = b
        }

        binding?.recButton?.setOnClickListener {
            rec()
        }

        binding?.pauseButton?.setOnClickListener {
            pause()
        }

        binding?.doneButton?.setOnClickListener {
            handleDone()
        }

        binding?.cancelButton?.setOnClickListener {
            cancel()
        }
        // A zero width or height skips the resize. Example: 90 gives 90 / 90 % 2 = 1 and swaps the
        // sides, while 180 gives 2 % 2 = 0 and keeps them.
        binding?.playerView?.onPlayerSizeChangedListener = {
            if (binding?.playerView != null) {
                val width = binding!!.playerView.scaledPlayerSize.width.toInt()
                val height = binding!!.playerView.scaledPlayerSize.height.toInt()
                if (width != 0 && height != 0) {
                    val degree = videoViewModel.degree.value
                    // Quarter turns swap the overlay's width and height
                    if (degree != null && degree / 90 % 2 == 1) {
                        resizeOverlayView(height, width, degree.toFloat())
                    } else {
                        resizeOverlayView(width, height, degree!!.toFloat())
                    }
                }
            }
            dataSource.onNext(Unit)
        }
    }

    private fun bindData() {
        binding?.progress = viewModel.progress
        binding?.voices = viewModel.voices
        binding?.recordingVoice = viewModel.recordingVoice
        binding?.isSavingRecording = viewModel.isSavingRecording
        binding?.countdown = viewModel.countdown
        binding?.playerState = viewModel.playerState
        binding?.viewModel = viewModel
    }

    private fun handleMarkerDragging(positionMs: Long) {
        binding?.playerView?.seekTo(positionMs)
        viewModel.setPositionMs(positionMs)
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        binding?.timelineView?.seekTo(positionMs)
        viewModel.setPositionMs(positionMs)
        viewModel.seekTo(positionMs, true)
    }

    private fun handleClickPlayButton() {
        // Toggles playback using the state that onPlayerStateChangedListener writes into the view
        // model.
        if (viewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    private fun handleDone() {
        // Applies narration only if the source video file still exists. A missing voice list
        // becomes empty, and an unset switch value counts as keeping the original audio.
        if (videoViewModel.video.value != null && FileUtil.exists(requireContext(), videoViewModel.video.value!!.uri)) {
            videoViewModel.applyNarrate(viewModel.voices.value.orEmpty(), viewModel.keepOriginalAudio.value ?: true)
            viewModel.back()
        } else {
            // If the file is gone, closing the dialog runs the same cancel flow, including the
            // confirmation when voices exist.
            DialogUtils.showDialogFileNotFound(requireContext()) { cancel() }
        }
    }

    private fun rec() {
        // Seeking is locked from the start of the countdown, so the position cannot change before
        // recording starts; pause unlocks it.
        binding?.playerView?.disableClickToPlay()
        binding?.timelineView?.disableDragToSeek()
        viewModel.startCountDown {
            binding?.playerView?.startPlayer()
            startRecording()
        }
    }

    private fun pause() {
        binding?.playerView?.enableClickToPlay()
        binding?.timelineView?.enableDragToSeek()
        stopRecording()
        binding?.playerView?.stopPlayer()
    }

    private fun startRecording() {
        binding?.recButton?.gone()
        binding?.pauseButton?.show()

        // The timeline marker starts at the player's position when the view model reports that
        // recording has begun.
        viewModel.startRecord(binding!!.playerView) {
            binding?.timelineView?.startRecording(binding!!.playerView.currentPosition())
        }
    }

    private fun stopRecording() {
        // Does nothing when no voice is recording, so pause is also safe to call during playback
        // alone. The saving flag stays true, and the pause button stays visible, until the view
        // model's save callback runs. The clip ends at the player's current position.
        if (viewModel.recordingVoice.value != null) {
            binding?.timelineView?.stopRecording()
            viewModel.setSavingRecordingStatus(true)
            viewModel.stopRecord(binding!!.playerView.currentPosition()) {
                viewModel.setSavingRecordingStatus(false)
                binding?.pauseButton?.gone()
                binding?.recButton?.show()
            }
        }
    }

    private fun handlePlayerStopped() {
        // When the player stops, voice playback stops too, and pause ends any recording in
        // progress.
        viewModel.stopPlayingVoices()
        pause()
    }

    private fun seekPlayer() {
        val position = viewModel.positionMs.value

        // The position stays null until something has set it, and then no seek happens.
        if (position != null) {
            val pos = position.toLong()
            binding?.playerView?.seekTo(pos)
            binding?.timelineView?.seekTo(pos)
        }

    }

}
