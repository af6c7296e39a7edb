/*
 * Hosts a trim-and-cut editor that keeps a video player, a timeline and an overlay in step and
 * floats popups (cut button, cut instruction, cut detail, remove-cut, cut arrows) over timeline
 * positions. A clone of the activity's draft becomes the preview draft in the fragment's view
 * model, and its observer hands a further clone to the player, overlay and timeline. Position
 * changes from playback or from dragging the timeline marker are mirrored into the other view and
 * into trimViewModel.positionMs, and that position places the popups. Cuts are built on the
 * timeline and stored in trimViewModel; they reach the activity's VideoViewModel, with the trim
 * extreme, only when Done is pressed.
 */
package com.lorromex.app.editing.trim

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.ChromeosTrimFragmentBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.editing.timeline.MarkerPair
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.extension.show
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.FileUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.PlaylistPlayerView
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.apache.commons.lang3.time.DurationFormatUtils

class ChromeosTrimFragment : AbstractEditFragment<ChromeosTrimFragmentBinding>() {
    @Inject
    lateinit var fileManager: FileManager
    /**
     * Shared with the activity, so the draft, video, rotation degree and navigateBack flag outlive
     * this fragment.
     */
    private val videoViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val trimViewModel: ChromeosTrimViewModel by lazy {
        getFragmentViewModel(ChromeosTrimViewModel::class.java)
    }
    private val disposable = CompositeDisposable()
    /**
     * Receives a Unit each time the player reports a size change, after the overlay has been
     * resized.
     */
    private var dataSource = PublishSubject.create<Unit>()
    /**
     * Stays null until setPlaylist runs, and calculatePopupPosition returns 0 until then.
     */
    private var playlist: Playlist? = null
    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver
    /**
     * Lazy so resources are read only once the fragment is attached, on the first popup placement.
     */
    private val handleWidthPx by lazy { resources.getDimension(R.dimen.handle_width) }
    private val positionMarkerWidthPx by lazy {
        resources.getDimension(R.dimen.position_marker_width)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChromeosTrimFragmentBinding.inflate(inflater, container, false)
        // Lets data-binding expressions observe the LiveData fields set in bindData for as long as
        // the view exists.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerView = binding!!.playerView
        lifecycleObserver = VideoPlayerLifecycleObserver(playerView)
        // The observer gets the player view and follows the fragment lifecycle; it is removed
        // again in onDestroyView.
        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(binding!!.multiOverlayView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // observeData seeds the preview draft before bindData exposes it to the layout and before
        // bindEvents wires up the listeners.
        observeData()
        bindData()
        bindEvents()
    }

    override fun onResume() {
        super.onResume()
        // The player can be rebuilt while paused, so the overlay is handed the current instance
        // again on each resume.
        binding?.playerView?.player?.let { player ->
            binding?.multiOverlayView?.setPlayer(player)
        }
        // Restores the last known position in both player and timeline; if no position has been
        // set yet, nothing is seeked.
        seekPlayer()
    }

    override fun onDestroyView() {
        binding?.let { binding ->
            lifecycle.removeObserver(binding.multiOverlayView)
            binding.multiOverlayView.release()
            binding.playerView.destroy()
            binding.timelineView.onDestroy()
        }
        // Clears subscriptions but keeps the CompositeDisposable usable, since the fragment may
        // create a new view later.
        disposable.clear()
        lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    override fun cancel() {
        // A non-null progress value means editing is under way, so the user must confirm before
        // leaving; otherwise the fragment goes back at once.
        if (trimViewModel.progress.value != null) {
            navigate(TrimFragmentDirections.confirmCancelAction())
            // This observer replaces the one of an earlier cancel. Resetting navigateBack to false
            // keeps a later observer, or a repeated emission, from going back a second time.
            videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
            videoViewModel.navigateBack.observe(viewLifecycleOwner) { b ->
                if (b == true) {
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
        // Stored first because calculatePopupPosition needs its clipping duration to place popups.
        this.playlist = playlist
        binding?.playerView?.loadThumbnail(playlist)
        binding?.playerView?.setPlaylist(playlist)
        // The overlay needs the player's instance, so this runs after the player view has taken
        // the playlist.
        binding?.multiOverlayView?.init(playlist, binding?.playerView?.player!!)
        binding?.timelineView?.initialize(playlist)
        // Posted so the seek runs in a later message, once the views have finished taking the new
        // playlist.
        Handler().post {
            seekPlayer()
        }
    }

    private fun resizeOverlayView(width: Int, height: Int, degree: Float) {
        // Posted so the resize uses the overlay's laid-out state rather than measurements taken
        // mid-layout.
        binding?.multiOverlayView?.post {
            binding?.multiOverlayView?.resizeOverlayView(width, height, degree)
        }
    }

    private fun observeData() {
        // The preview works on a clone, so edits here leave the activity's draft untouched until
        // handleDone applies them.
        trimViewModel.previewDraft.value = videoViewModel.draft.value?.clone()
        trimViewModel.previewDraft.observe(viewLifecycleOwner) { playlist ->
            if (playlist != null) {
                // Cloned again so the views never share one instance with the view model's preview
                // draft.
                setPlaylist(playlist.clone())
            }
        }
        trimViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // Each new position moves the cut button and the cut arrows.
        trimViewModel.positionMs.observe(viewLifecycleOwner) { l -> handlePositionChangedForCut(l) }
    }

    private fun bindEvents() {
        // Timeline seeks drive the player; player position updates come back through
        // onPositionChangedListener below.
        binding?.timelineView?.onSeekChangedListener = { l -> binding?.playerView?.seekTo(l) }
        binding?.timelineView?.onMarkerEnd = { binding?.playerView?.stopPlayer(true) }
        binding?.timelineView?.onMarkerStartDraggingListener = { binding?.playerView?.stopPlayer() }
        // While the position marker is dragged, the overlay, player, view model and popups all
        // follow the marker.
        binding?.timelineView?.onMarkerDragging = { l ->
            binding!!.multiOverlayView.timelineListener.invoke(l)
            handleDraggingPositionMarker(l)
        }
        binding?.timelineView?.onExtremeChangedListener = { extreme, extremeSide ->
            handleExtremeChanged(extreme, extremeSide)
        }
        // Called while a cut range changes; the detail popup is centred on the range and shows its
        // length, and the arrows hide while a marker is being dragged.
        binding?.timelineView?.onCutting = { markerPair, marker, isDraggingMarker ->
            if (binding!!.cutDetail.visibility != View.VISIBLE) binding!!.cutDetail.show()
            if (binding!!.cutInstruction.visibility == View.VISIBLE) binding!!.cutInstruction.hide()

            setCutDetailPosition(markerPair)
            binding?.cutDetailInfoText?.text = formatCutDuration(
                markerPair.startPositionMs,
                markerPair.endPositionMs
            )
            trimViewModel.markerPair.value = markerPair
            if (isDraggingMarker) binding?.cutArrows?.hide()
        }
        // Once dragging stops, the arrows come back relative to the current playback position.
        binding?.timelineView?.onStopDragToCut = {
            if (binding?.timelineView?.currentMarkerPair != null) {
                trimViewModel.positionMs.value?.let { l -> setCutArrowsPosition(l) }
            }
        }
        // Tapping a cut marker toggles the remove popup and fills it with the length of the stored
        // cut that has the same id.
        binding?.timelineView?.onClickCutMarker = {
            setPopupPosition(it.startPositionMs, binding!!.removeCut)
            if (binding!!.removeCut.visibility == View.VISIBLE) binding!!.removeCut.hide()
            else binding!!.removeCut.show()
            trimViewModel.cuts.value?.firstOrNull { c -> c.id == it.id }?.let { cut ->
                binding!!.removeCutInfoText.text = formatCutDuration(cut.startMs, cut.endMs)
            }
        }
        // Widths change after a configuration change, so every popup is placed again from the
        // stored positions.
        binding?.timelineView?.onPostConfigurationChange = {
            trimViewModel.positionMs.value?.let { l ->
                setPopupPosition(l, binding!!.cutButton)
                setCutArrowsPosition(l)
            }
            binding!!.timelineView.currentMarkerPair?.let { currentMarkerPair ->
                setPopupPosition(currentMarkerPair.startPositionMs, binding!!.cutInstruction)
                setPopupPosition(currentMarkerPair.startPositionMs, binding!!.removeCut)
                setCutDetailPosition(currentMarkerPair)
            }
        }

        // Playback position feeds the overlay, then the timeline and the view model through
        // handlePlayerPositionChanged.
        binding?.playerView?.onPositionChangedListener = { l ->
            binding!!.multiOverlayView.timelineListener.invoke(l)
            handlePlayerPositionChanged(l)
        }
        binding?.playerView?.onPlayerStateChangedListener = { playerState ->
            trimViewModel.setPlayerState(playerState)
        }
        // D-pad keys caught by the player are forwarded so the timeline can step its marker.
        binding?.playerView?.onDpadKeyEvent = object : PlaylistPlayerView.DpadKeyEvent {
            override fun onDpadLeftDown() {
                binding?.timelineView?.onDpadLeftDown()
            }

            override fun onDpadLeftUp() {
                binding?.timelineView?.onDpadLeftUp()
            }

            override fun onDpadRightDown() {
                binding?.timelineView?.onDpadRightDown()
            }

            override fun onDpadRightUp() {
                binding?.timelineView?.onDpadRightUp()
            }
        }

        binding?.controlsView?.doneButton?.setOnClickListener {
            handleDone()
        }
        binding?.controlsView?.cancelButton?.setOnClickListener { cancel() }
        binding?.controlsView?.playButton?.setOnClickListener {
            handleClickPlayButton()
        }
        binding?.playerView?.onPlayerSizeChangedListener = {
            binding?.let {
                // A size of 0 in either dimension means the player has not been measured yet, so
                // the overlay is not resized.
                val w = binding!!.playerView.scaledPlayerSize.width.toInt()
                val h = binding!!.playerView.scaledPlayerSize.height.toInt()
                if (w != 0 && h != 0) {
                    // Example: 90 gives 90/90 % 2 == 1, as does 270 (3 % 2 == 1), so width and
                    // height swap; 0 and 180 give 0 and keep them.
                    val degree = videoViewModel.degree.value
                    // Swap width and height when the video is rotated by a quarter turn
                    if (degree != null && degree / 90 % 2 == 1) {
                        resizeOverlayView(h, w, degree.toFloat())
                    } else {
                        resizeOverlayView(w, h, degree!!.toFloat())
                    }
                }
                dataSource.onNext(Unit)
            }
        }
        binding?.cutButton?.setOnClickListener {
            // Cutting starts at the current position; with no position known the click does
            // nothing.
            trimViewModel.positionMs.value?.let {
                binding?.cutButton?.hide()
                binding?.cutInstruction?.hide()
                // Posted so the instruction popup has its width before it is centred on the
                // position.
                binding?.cutInstruction?.post {
                    setPopupPosition(it, binding!!.cutInstruction)
                    binding?.cutInstruction?.show()
                }
                binding?.timelineView?.startCutAt(it)
            }
        }
        binding?.cancelCutInstructionButton?.setOnClickListener {
            binding?.cutInstruction?.hide()
            binding?.cutButton?.show()
            binding?.timelineView?.cancelCut()
        }
        binding?.cancelCutDetailButton?.setOnClickListener {
            binding?.cutButton?.show()
            binding?.cutDetail?.hide()
            binding?.timelineView?.cancelCut()
        }
        // Confirming a cut stores the timeline's current range as a Cut with the same id and moves
        // the position to the start of the cut.
        binding?.okCutButton?.setOnClickListener {
            binding?.cutButton?.show()
            binding?.cutDetail?.hide()
            binding?.timelineView?.stopCut()
            binding?.cutArrows?.hide()
            // Set before the position change, which is meant to reinitialize the player with the
            // changed cuts.
            binding?.playerView?.forceInitialize = true
            binding?.timelineView?.currentMarkerPair?.let { markerPair ->
                trimViewModel.addCut(
                    Cut(
                        markerPair.startPositionMs, markerPair.endPositionMs,
                        markerPair.id
                    )
                )
                trimViewModel.setPositionMs(markerPair.startPositionMs)
            }
        }
        binding?.removeCutButton?.setOnClickListener {
            binding?.removeCut?.hide()
            binding?.playerView?.forceInitialize = true
            // Removal resets the position to 0 and removes the cut by id, using the activity's
            // draft, before the timeline drops its marker pair.
            binding?.timelineView?.currentMarkerPair?.let { markerPair ->
                videoViewModel.draft.value?.let {
                    trimViewModel.setPositionMs(0)
                    trimViewModel.removeCut(markerPair.id, it)
                }
            }
            binding?.timelineView?.removeCut()
        }
        // Both arrow buttons hand the current position to the timeline and then hide the arrows.
        binding?.cutLeftArrow?.setOnClickListener {
            trimViewModel.positionMs.value?.let {
                binding?.timelineView?.cutLeft(it)
                binding?.cutArrows?.hide()
            }
        }
        binding?.cutRightArrow?.setOnClickListener {
            trimViewModel.positionMs.value?.let {
                binding?.timelineView?.cutRight(it)
                binding?.cutArrows?.hide()
            }
        }
    }

    private fun setCutDetailPosition(markerPair: MarkerPair) {
        // Midpoint of the range, e.g. a cut from 2000 to 6000 ms centres its detail popup at 4000
        // ms.
        val cutDetailPosition =
            (markerPair.startPositionMs + markerPair.endPositionMs) / 2f
        setPopupPosition(cutDetailPosition.toLong(), binding!!.cutDetail)
    }

    private fun bindData() {
        // Hands the view model's LiveData to the layout, which observes it through the lifecycle
        // owner set in onCreateView.
        binding?.draft = trimViewModel.previewDraft
        binding?.extreme = trimViewModel.extreme
        binding?.cuts = trimViewModel.cuts
        binding?.progress = trimViewModel.progress
        binding?.viewModel = trimViewModel
        binding?.playerState = trimViewModel.playerState
        binding?.markerPair = trimViewModel.markerPair
    }

    private fun handleExtremeChanged(extreme: Extreme, side: ExtremeSide) {
        binding?.playerView?.setExtreme(extreme, extremeSide = side)
        trimViewModel.extreme.value = extreme
        // Moving the left handle places the cut button at the new start, moving the right handle
        // places it at the new end.
        when (side) {
            ExtremeSide.Left -> handlePositionChangedForCut(extreme.startMs)
            ExtremeSide.Right -> handlePositionChangedForCut(extreme.endMs)
        }
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        binding?.timelineView?.seekTo(positionMs)
        trimViewModel.setPositionMs(positionMs)
    }

    private fun handleDraggingPositionMarker(positionMs: Long) {
        binding?.playerView?.seekTo(positionMs)
        trimViewModel.setPositionMs(positionMs)
        handlePositionChangedForCut(positionMs)
    }

    private fun handlePositionChangedForCut(positionMs: Long) {
        setPopupPosition(positionMs, binding!!.cutButton)
        // The cut button reappears only while no cut is being made.
        if (binding!!.cutButton.visibility != View.VISIBLE) {
            if (!binding!!.timelineView.isCutting) binding!!.cutButton.show()
        }
        // Any open remove-cut popup is hidden, since the position it was placed at has changed.
        if (binding!!.removeCut.visibility == View.VISIBLE) binding!!.removeCut.hide()
        setCutArrowsPosition(positionMs)
    }

    private fun setCutArrowsPosition(positionMs: Long) {
        // The arrows show only while a cut is being made and a marker pair exists.
        if (binding?.timelineView?.currentMarkerPair == null || !binding!!.timelineView.isCutting
        ) {
            binding!!.cutArrows.hide()
            return
        }
        val markerPair = binding!!.timelineView.currentMarkerPair!!
        // Inside the range both arrows show; before the start only the left arrow shows; past the
        // end only the right arrow shows.
        if (positionMs >= markerPair.startPositionMs && positionMs <= markerPair.endPositionMs) {
            setPopupPosition(positionMs, binding!!.cutArrows)
            binding!!.cutLeftArrow.show()
            binding!!.cutRightArrow.show()
        } else if (positionMs < markerPair.startPositionMs) {
            binding!!.cutArrows.x = calculatePopupPosition(positionMs, binding!!.cutArrows)
            binding!!.cutLeftArrow.show()
            binding!!.cutRightArrow.hide()
        } else if (positionMs > markerPair.endPositionMs) {
            binding!!.cutArrows.x = calculatePopupPosition(positionMs, binding!!.cutArrows)
            binding!!.cutRightArrow.show()
            binding!!.cutLeftArrow.hide()
        }
        binding!!.cutArrows.show()
    }

    /**
     * Applies the computed x to the popup.
     */
    private fun setPopupPosition(positionMs: Long, popupView: View) {
        popupView.x = calculatePopupPosition(positionMs, popupView)
    }

    private fun calculatePopupPosition(positionMs: Long, popupView: View): Float {
        playlist?.let {
            // Maps time to x across the container minus both handles, then centres the popup on
            // the position marker; e.g. a 1000px container, 20px handles, 4px marker, 100px popup
            // and 5000 of 10000 ms give 480 + 20 + 2 - 50 = 452, within the 0 to 900 bounds.
            return (
                (positionMs.toFloat() / it.clippingDurationMs() *
                    (binding!!.container.width.toFloat() - handleWidthPx * 2) +
                    handleWidthPx + positionMarkerWidthPx / 2 - popupView.width / 2)
                    .safeCoerceIn(0f, (binding!!.container.width - popupView.width).toFloat())
                )
        }
        return 0f
    }

    private fun handleClickPlayButton() {
        // The play button toggles on the state last reported by the player, not on a state kept in
        // the view.
        if (trimViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    private fun handleDone() {
        // A missing or deleted source file stops the apply; the dialog's callback goes through
        // cancel.
        if (videoViewModel.video.value == null || !FileUtil.exists(
                requireContext(),
                videoViewModel.video.value!!.uri
            )
        ) {
            DialogUtils.showDialogFileNotFound(requireContext()) { cancel() }
            return
        }
        // Trim and cuts are applied together to the activity's view model before going back.
        videoViewModel.applyBothTrimAndCuts(
            trimViewModel.extreme.value,
            trimViewModel.cuts.value
        )
        back()
    }

    private fun seekPlayer() {
        trimViewModel.positionMs.value?.let { l ->
            binding?.playerView?.seekTo(l)
            binding?.timelineView?.seekTo(l)
        }
    }

    private fun formatCutDuration(startMs: Long, endMs: Long): String {
        val duration = endMs - startMs
        val format: String
        val result: Pair<String, String>
        // At one minute or more minutes are included, e.g. 75000 ms is shown in minutes and 5000
        // ms in seconds.
        if (duration >= 60000) {
            format = "mm.ss.SS"
            result = Pair(DurationFormatUtils.formatDuration(duration, format, false), "min")
        } else {
            format = "ss.SS"
            result = Pair(DurationFormatUtils.formatDuration(duration, format, false), "sec")
        }
        // Drops the last character of the formatted text, so a formatted "5.250" is shown as "5.25
        // sec".
        return "${result.first.substring(0, result.first.length - 1)} ${result.second}"
    }
}
