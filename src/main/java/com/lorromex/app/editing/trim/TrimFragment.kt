/*
 * Runs a trim-or-cut editing screen in which the player, the timeline and the overlay stay on one
 * shared playback position. Each new draft playlist from the activity-scoped VideoViewModel is
 * cloned and loaded into all three views. Player progress moves the timeline, and marker drags
 * seek the player; both paths feed the overlay and record the position in TrimViewModel. Edits to
 * the extreme go to the player and TrimViewModel. Done applies a cut or a trim depending on the
 * extreme mode, then navigates back. Lifecycle observers are registered in onViewCreated,
 * observers and listeners are wired in onActivityCreated, and onDestroyView tears the views down
 * before removing those observers.
 */
package com.lorromex.app.editing.trim

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.daasuu.gpuv.player.GPUPlayerView
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentTrimBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.timeline.ExtremeMode
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.model.Extreme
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
import timber.log.Timber

class TrimFragment : AbstractEditFragment<FragmentTrimBinding>() {

    /**
     * Activity-scoped, so the draft, source video, rotation degree and navigateBack flag are
     * shared with other fragments of the same activity.
     */
    private val videoViewModel: VideoViewModel by lazy {
        getActivityViewModel(VideoViewModel::class.java)
    }
    /**
     * Fragment-scoped state for this screen: playback position, extreme, extreme mode, player
     * state and progress.
     */
    private val trimViewModel: TrimViewModel by lazy {
        getFragmentViewModel(TrimViewModel::class.java)
    }

    private var playlist: Playlist? = null
    /**
     * Receives a Unit each time the player reports a size change, including changes where the
     * overlay is not resized.
     */
    private var dataSource: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Stays null until the first player state arrives, so the initial state sets the description
     * without an accessibility announcement.
     */
    private var lastPlayButtonIsPlaying: Boolean? = null

    /**
     * Assigned in onViewCreated and removed in onDestroyView, so it must not be touched before the
     * view exists.
     */
    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver

    private var gpuPlayerView: GPUPlayerView? = null
    private val disposable = CompositeDisposable()

    @Inject
    lateinit var fileManager: FileManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTrimBinding.inflate(inflater, container, false)
        // Lets the LiveData assigned in bindData update the layout only while the view lifecycle
        // is active.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so viewLifecycleOwner and the binding are
        // ready for these observers and listeners.
        observeData()
        bindData()
        bindEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerView = binding!!.playerView
        lifecycleObserver = VideoPlayerLifecycleObserver(playerView)
        lifecycle.addObserver(lifecycleObserver)

        binding!!.multiOverlayView.apply {
            lifecycle.addObserver(this)
        }
    }

    override fun onStop() {
        super.onStop()
        trimViewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Unsupported-video errors show a snackbar anchored to anchorMessageT.
        binding?.playerView?.setErrorcallback {
            DialogUtils.showSnackBar(
                requireContext(),
                getString(R.string.video_not_support),
                binding!!.anchorMessageT
            )
        }
        // Reattaches the current player to the overlay on every resume, then restores the saved
        // position, because onStop stopped playback.
        binding?.playerView?.player?.let { player ->
            binding?.multiOverlayView?.setPlayer(player)
        }
        seekPlayer()
    }

    /**
     * Views are released before the disposables are cleared and the observers removed, while
     * binding is still set; super runs last.
     */
    override fun onDestroyView() {
        binding?.multiOverlayView?.release()
        binding?.timelineView?.onDestroy()
        binding?.playerView?.destroy()
        disposable.clear()
        release()
        lifecycle.removeObserver(lifecycleObserver)
        binding?.multiOverlayView?.let { lifecycle.removeObserver(it) }
        super.onDestroyView()
    }

    private fun release() {
        gpuPlayerView?.apply {
            release()
            gpuPlayerView = null
        }
    }

    override fun cancel() {
        // A non-null progress value goes through a confirmation screen first; with no progress the
        // fragment leaves straight away.
        if (trimViewModel.progress.value != null) {
            navigate(TrimFragmentDirections.confirmCancelAction())
            // Each cancel with progress replaces the observer on navigateBack. Posting false
            // afterwards keeps a stale true from sending the fragment back again.
            videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
            videoViewModel.navigateBack.observe(viewLifecycleOwner) { isBack ->
                if (isBack == true) {
                    back()
                    videoViewModel.navigateBack.postValue(false)
                }
            }
        } else {
            back()
        }
    }

    private fun back() {
        trimViewModel.back()
    }

    private fun setPlaylist(playlist: Playlist) {
        this.playlist = playlist

        binding?.playerView?.loadThumbnail(playlist)
        binding?.playerView?.setPlaylist(playlist)
        // Assumes the player view already has a player; a null player throws here.
        binding?.multiOverlayView?.init(playlist, binding?.playerView?.player!!)
        binding?.timelineView?.initialize(playlist)

        // Posting the seek to the looper runs it after the views have handled the new playlist, so
        // the saved position is applied to the loaded content.
        Handler().post {
            seekPlayer()
        }
    }

    private fun resizeOverlayView(width: Int, height: Int, degree: Float) {
        binding?.multiOverlayView?.apply {
            // Deferred with post so the resize runs after the overlay's pending layout pass.
            post {
                binding?.multiOverlayView?.resizeOverlayView(width, height, degree)
            }
        }
    }

    private fun observeData() {
        videoViewModel.draft.observe(viewLifecycleOwner) { playlist ->
            playlist?.let { setPlaylist(it.clone(null, *arrayOf())) }
        }
        // Every player state change updates the play button's content description.
        trimViewModel.playerState.observe(viewLifecycleOwner) { playerState ->
            updatePlayButtonA11y(playerState)
        }
        trimViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        trimViewModel.extremeMode.observe(viewLifecycleOwner) { extremeMode ->
            handleExtremeModeChanged(extremeMode!!)
        }
    }

    private fun bindEvents() {
        // Timeline scroll offsets are passed unchanged to the player's seekTo.
        binding?.timelineView?.onSeekChangedListener = { diffX ->
            binding?.playerView?.seekTo(diffX)
        }
        binding?.timelineView?.onMarkerEnd = { binding?.playerView?.stopPlayer(true) }
        binding?.timelineView?.onMarkerStartDraggingListener = {
            binding?.playerView?.stopPlayer()
        }
        // Dragging the position marker updates the overlay, seeks the player and records the
        // position, mirroring the player-driven path below.
        binding?.timelineView?.onMarkerDragging = { positionMs ->
            binding?.multiOverlayView!!.timelineListener.invoke(positionMs)
            handleDraggingPositionMarker(positionMs)
        }
        binding?.timelineView?.onMarkerEndDragging = { }
        binding?.timelineView?.onExtremeChangedListener = { extreme, extremeSide ->
            handleExtremeChanged(extreme, extremeSide)
        }
        // Player progress flows the other way: overlay, then timeline, then the stored position.
        binding?.playerView?.onPositionChangedListener = { positionMs ->
            binding?.multiOverlayView!!.timelineListener.invoke(positionMs)
            handlePlayerPositionChanged(positionMs)
        }
        binding?.playerView?.onPlayerStateChangedListener = { playerState ->
            trimViewModel.setPlayerState(playerState)
        }
        binding?.segmentControl?.setOnClickHandler { trimViewModel.changeExtremeMode(it) }
        binding?.controlsView?.doneButton?.setOnClickListener { handleDone() }
        binding?.controlsView?.cancelButton?.setOnClickListener { cancel() }
        binding?.controlsView?.playButton?.setOnClickListener { handleClickPlayButton() }
        binding?.playerView?.onPlayerSizeChangedListener = setOnPlayerSizeChangedListener@{ size ->
            if (binding == null) return@setOnPlayerSizeChangedListener
            val width = binding!!.playerView.scaledPlayerSize.width.toInt()
            val height = binding!!.playerView.scaledPlayerSize.height.toInt()
            // A zero width or height skips the resize, but dataSource still emits.
            if (width != 0 && height != 0) {
                val degree = videoViewModel.degree.value
                // Rotated by an odd multiple of 90 degrees: swap width and height
                if (degree != null && degree / 90 % 2 == 1) {
                    resizeOverlayView(height, width, degree.toFloat())
                } else {
                    // The degree is asserted non-null here, so a null degree with a measured size
                    // throws.
                    resizeOverlayView(width, height, degree!!.toFloat())
                }
            }
            Timber.d("a $width $height")
            dataSource.onNext(Unit)
        }
    }

    private fun bindData() {
        binding?.draft = videoViewModel.draft
        binding?.extreme = trimViewModel.extreme
        binding?.progress = trimViewModel.progress
        binding?.viewModel = trimViewModel
        binding?.playerState = trimViewModel.playerState
        binding?.extremeMode = trimViewModel.extremeMode
    }

    private fun handleExtremeChanged(extreme: Extreme, extremeSide: ExtremeSide) {
        // Passes the edited side along so the player can react to whichever end moved; the view
        // model then keeps the new extreme for handleDone.
        binding?.playerView?.setExtreme(extreme, false, extremeSide)
        trimViewModel.apply {
            this.extreme.value = extreme
        }
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        binding?.timelineView?.seekTo(positionMs)
        trimViewModel.setPositionMs(positionMs)
    }

    private fun handleDraggingPositionMarker(positionMs: Long) {
        binding?.playerView?.seekTo(positionMs)
        trimViewModel.setPositionMs(positionMs)
    }

    private fun handleClickPlayButton() {
        // Toggles on the state reported back through onPlayerStateChangedListener, not on the
        // button's own state.
        if (trimViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    private fun updatePlayButtonA11y(playerState: PlayerState) {
        val isPlaying = playerState == PlayerState.Playing
        val contentDescription = getString(if (isPlaying) R.string.pause else R.string.play)
        binding?.controlsView?.playButton?.contentDescription = contentDescription

        // Announces only when the state flips between playing and not playing, so repeated states
        // stay silent.
        lastPlayButtonIsPlaying?.let { lastState ->
            if (lastState != isPlaying) {
                binding?.controlsView?.playButton?.announceForAccessibility(contentDescription)
            }
        }
        lastPlayButtonIsPlaying = isPlaying
    }

    private fun handleExtremeModeChanged(extremeMode: ExtremeMode) {
        binding?.playerView?.extremeMode = extremeMode
        binding?.timelineView?.setExtremeMode(extremeMode)
    }

    private fun handleDone() {
        // A missing video or a URI that no longer exists shows a not-found dialog whose action
        // runs cancel.
        if (videoViewModel.video.value == null
            || !FileUtil.exists(requireContext(), videoViewModel.video.value!!.uri)
        ) {
            DialogUtils.showDialogFileNotFound(requireContext()) { cancel() }
        } else {
            // Cut mode applies a cut and any other mode applies a trim; both take the current
            // extreme, which may be null.
            if (trimViewModel.extremeMode.value == ExtremeMode.Cut)
                videoViewModel.applyCut(trimViewModel.extreme.value)
            else videoViewModel.applyTrim(trimViewModel.extreme.value)
            back()
        }
    }

    private fun seekPlayer() {
        // Without a stored position nothing is sought, so the player and timeline keep their
        // current positions.
        trimViewModel.positionMs.value?.let {
            binding?.playerView?.seekTo(it)
            binding?.timelineView?.seekTo(it)
        }
    }
}
