/*
 * A screen for recording a camera overlay (a "facecam") on top of a video draft while the draft
 * plays, for placing the live preview within the area where the video is drawn, and for then
 * applying or discarding what was recorded. When the draft loads, setPlaylist sets up the player
 * and timeline and works out the rectangle the video fills. setPreviewFacecamBounds passes that
 * rectangle to the facecam view model, whose freeFacecam value then configures the preview.
 * Recording runs in this order: rec button, countdown, startFacecam, the preview's started
 * listener, then the view model's startRecord. Pausing goes through stopFacecam, which turns the
 * finished clip into a recorded facecam; the facecams observer adds a playback view for each one,
 * and those views follow the player position. A non-null recordingFacecam means a recording is in
 * progress, and every view access goes through the nullable binding because callbacks can arrive
 * after the view is gone.
 */
package com.lorromex.app.editing.facecam

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.camera.core.CameraUnavailableException
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentVideoFacecamBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.FacecamVideoView
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.extension.show
import com.lorromex.app.model.Playlist
import com.lorromex.app.recording.createCloseMobileWebcamIntent
import com.lorromex.app.recording.getLocalBroadcastManager
import com.lorromex.app.recording.RecordingSession
import com.lorromex.app.recording.camera.Facing
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.roundToInt

class FacecamFragment : AbstractEditFragment<FragmentVideoFacecamBinding>(), ActivityCompat.OnRequestPermissionsResultCallback {
    @Inject
    lateinit var recordingSession: RecordingSession

    /**
     * The video view model is taken from the activity scope, so its draft, rotation and
     * navigateBack are shared beyond this screen; the facecam view model is scoped to this
     * fragment. Both are created on first access.
     */
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val facecamViewModel by lazy { getFragmentViewModel(FacecamViewModel::class.java) }
    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance skips onCreate and onDestroy on configuration changes, so fields
        // such as disposable outlive each view while the view-bound parts are rebuilt in
        // onActivityCreated.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting the lifecycle owner lets the LiveData values assigned in bindData update the
        // layout automatically.
        _binding = FragmentVideoFacecamBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is created here because the player view exists only after onCreateView; it
        // is removed again in onDestroyView.
        binding!!.playerView.let {
            lifecycleObserver = VideoPlayerLifecycleObserver(it)
            lifecycle.addObserver(lifecycleObserver)
        }
        // configureUI runs first so the preview is parked off-screen before the observers in
        // initialize start positioning it, and those observers may fire at once with values the
        // view models already hold.
        configureUI()
        initialize()
        binding?.previewFacecamView?.let {
            // Fired by the preview once startRecord (called from startFacecam after the countdown)
            // begins capturing. It starts the main player and marks the timeline from the same
            // player position, swaps rec for pause, and gives the view model the preview's current
            // pixel size. Nothing happens if no free facecam is set.
            it.setOnStartedRecordListener {
                facecamViewModel.freeFacecam.value?.let { facecam ->
                    binding?.playerView?.startPlayer()
                    binding?.timelineView?.startRecording(binding!!.playerView.currentPosition())
                    binding?.recButton?.visibility = GONE
                    binding?.pauseButton?.visibility = VISIBLE

                    facecamViewModel.startRecord(facecam, Size(binding!!.previewFacecamView.width, binding!!.previewFacecamView.height))
                }
            }
        }
    }

    private fun configureUI() {
        // On ChromeOS the facing button is INVISIBLE rather than GONE, so it keeps its layout
        // space.
        if (!DeviceUtil.isChromeOS(requireContext())) {
            binding?.run {
                facingButton.visibility = VISIBLE
            }
        } else {
            binding?.run {
                facingButton.visibility = INVISIBLE
            }
        }
        binding?.previewFacecamView?.run {
            // Keeps the preview off-screen until configurePreviewFacecam applies the facecam's
            // real position.
            x = -999f
            y = -999f
            // Any re-layout of the preview, such as a size change, re-places the four arrow
            // buttons around it.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updatePreviewFacecamArrowPositions()
            }
        }
        // This first call returns early while the preview is not VISIBLE.
        updatePreviewFacecamArrowPositions()
    }

    override fun onStart() {
        // Close mobile webcam if any
        getLocalBroadcastManager(requireContext()).sendBroadcast(createCloseMobileWebcamIntent())

        super.onStart()
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen mid-recording stops the recording so the clip is saved through
        // stopFacecam.
        if (facecamViewModel.recordingFacecam.value != null) {
            handlePause()
        }
        binding?.previewFacecamView?.pause()

        // Stop listening for close mobile webcam event
        getLocalBroadcastManager(requireContext()).unregisterReceiver(closeMobileWebcamReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Restores the stored position to the player and timeline, for example when returning to
        // this screen.
        seekPlayer()

        // While the session is showing the webcam, the preview stays paused;
        // closeMobileWebcamReceiver resumes it later.
        if (!recordingSession.isShowingWebCam) {
            binding?.previewFacecamView?.resume()
        }

        // Listen for close mobile webcam event
        getLocalBroadcastManager(requireContext()).registerReceiver(closeMobileWebcamReceiver, IntentFilter("com.lorromex.app.action_close_mobile_webcam"))
    }

    override fun onDestroyView() {
        // The reset flag lets the next view re-attach the navigateBack observer with its own
        // viewLifecycleOwner.
        binding?.timelineView?.onDestroy()
        releaseRecordedFacecams()
        lifecycle.removeObserver(lifecycleObserver)
        binding?.previewFacecamView?.destroy()
        isObservingNavigateBack = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed only here, not in onDestroyView, because the retained instance outlives its
        // views.
        disposable.dispose()
    }

    override fun cancel() {
        // Confirmation is asked only when something could be lost: at least one recorded facecam,
        // or a recording in progress.
        if ((facecamViewModel.facecams.value?.isNotEmpty() == true) || (facecamViewModel.recordingFacecam.value != null)) {
            // The active recording is stopped and saved before the confirmation dialog opens.
            handlePause()
            val action = FacecamFragmentDirections.confirmCancelAction()
            navigate(action)
            // Once the cancel dialog confirms going back, discard the facecam state and leave
            if (!isObservingNavigateBack) {
                isObservingNavigateBack = true
                videoViewModel.navigateBack.observe(viewLifecycleOwner) { shouldBack ->
                    if (shouldBack == true) {
                        facecamViewModel.cancel()
                        stopFacecam()
                        videoViewModel.resetRotation()
                        back()
                        // Setting the value back to false keeps the same true value from
                        // triggering this sequence again for a later observer.
                        videoViewModel.navigateBack.postValue(false)
                    }
                }
            }
        } else {
            // With nothing recorded, the state is discarded and the rotation reset without asking.
            facecamViewModel.cancel()
            videoViewModel.resetRotation()
        }
    }

    override fun done() {
        // A null list is applied as empty, and a null audio flag counts as not keeping the
        // original audio.
        val facecams = facecamViewModel.facecams.value ?: emptyList()
        val keepOriginalAudio = facecamViewModel.keepOriginalAudio.value == true
        videoViewModel.applyFacecam(facecams, keepOriginalAudio)
        val action = FacecamFragmentDirections.confirmSavingAction(false)
        navigate(action)
    }

    /**
     * 10dp converted to pixels for the current density, for example 27.5 px at density 2.75. Each
     * arrow tap moves the preview by this amount.
     */
    private val facecamMoveStepPx: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toFloat()
    }
    /**
     * Gap between the preview's edges and its arrow buttons; it uses the same 10dp conversion as
     * the move step.
     */
    private val facecamArrowGapPx: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toFloat()
    }

    /**
     * Lives as long as the retained fragment instance.
     */
    private val disposable = CompositeDisposable()

    private fun initialize() {
        // Observers are registered before the binding variables and listeners are set.
        observeData()
        bindData()
        bindEvents()
    }

    private fun bindData() {
        // Layout expressions read these LiveData objects directly, so they update without code in
        // this class.
        binding?.draft = videoViewModel.video
        binding?.viewModel = facecamViewModel
        binding?.progress = facecamViewModel.progress
        binding?.facecams = facecamViewModel.facecams
        binding?.recordingFacecam = facecamViewModel.recordingFacecam
        binding?.isSavingRecording = facecamViewModel.isSavingRecording
        binding?.countdown = facecamViewModel.countdown
        binding?.shouldShowInstruction = facecamViewModel.shouldShowInstruction
        binding?.playerState = facecamViewModel.playerState
    }

    private fun setPlaylist(playlist: Playlist) {
        // Thumbnail and playlist are loaded 250 ms later on the view's message queue, while the
        // timeline is set up at once.
        binding?.playerView?.postDelayed({
            binding?.playerView?.loadThumbnail(playlist)
            binding?.playerView?.setPlaylist(playlist)
        }, 250L)
        binding?.timelineView?.initialize(playlist)
        // Works out the rectangle the video fills inside the player. Example: a portrait player of
        // 1080x1920 (ratio 0.5625) with a 16:9 video (ratio 1.78) takes the first branch, giving
        // 1080 x 607.5. A landscape player with a 9:16 video gives 1080 x 0.5625 = 607.5 wide and
        // 1080 high.
        binding?.playerView?.onPlayerSizeChangedListener = sizeChanged@{
            // The listener can fire after the view has been destroyed, when binding is null.
            if (binding == null) return@sizeChanged
            val size = binding!!.playerView.scaledPlayerSize
            val viewRatio = size.width.toFloat() / size.height.toFloat()
            val ratio = playlist.mainVideo.ratio()
            val (width, height) = when {
                viewRatio <= 1f -> {
                    if (ratio >= 1) {
                        size.width to size.width / ratio
                    } else {
                        size.height * ratio to size.height
                    }
                }
                else -> {
                    size.height * ratio to size.height
                }
            }
            // toInt truncates, so 607.5 becomes 607.
            setPreviewFacecamBounds(width.toInt(), height.toInt())
        }
        // Posted so the seek runs after the current main-thread work, once the timeline has been
        // initialized.
        Handler().post { seekPlayer() }
    }

    /**
     * Stays null until the first state arrives, so the first state sets the label without
     * announcing it.
     */
    private var lastPlayButtonIsPlaying: Boolean? = null

    private var isObservingNavigateBack = false

    private fun observeData() {
        // Null drafts are ignored; each non-null draft reloads the player, the timeline and the
        // preview bounds.
        videoViewModel.draft.observe(viewLifecycleOwner) {
            it?.let { playlist ->
                setPlaylist(playlist)
            }
        }

        facecamViewModel.playerState.observe(viewLifecycleOwner) { state ->
            // Keep the play button's accessibility label in sync with the player state
            updatePlayButtonA11y(state)
        }

        // Every new free facecam reconfigures the preview's listeners, video, bounds and position.
        facecamViewModel.freeFacecam.observe(viewLifecycleOwner) {
            configurePreviewFacecam(it)
        }

        // Each emission re-applies the whole list; createRecordedFacecamView reuses views by id,
        // so repeated emissions do not add duplicate views.
        facecamViewModel.facecams.observe(viewLifecycleOwner) {
            inflateRecordedFacecams(it)
        }

        facecamViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            // Pops back to the video pager while keeping that destination on the stack, since
            // inclusive is false.
            findNavController().popBackStack(R.id.videoPagerFragment, false)
        })

        facecamViewModel.cameraFacing.observe(viewLifecycleOwner) {
            binding?.previewFacecamView?.setFacing(it)
            // Any facing value other than BACK is labeled FRONT.
            val cameraLabel = if (it == Facing.BACK) "BACK" else "FRONT"
            binding?.facingButton?.contentDescription = "$cameraLabel camera view"
        }
    }

    private fun bindEvents() {
        binding?.timelineView?.run {
            // Stopping playback at drag start keeps the player's own position callbacks from
            // competing with the marker.
            onMarkerStartDraggingListener = {
                binding?.playerView?.stopPlayer()
            }
            // Marker drags seek the player and the facecams without playing them.
            onMarkerDragging = { positionMs ->
                handleMarkerDragging(positionMs)
            }
        }
        binding?.playerView?.run {
            // While playback drives the position, the timeline follows and the recorded facecams
            // seek with play enabled so they stay in step.
            onPositionChangedListener = { positionMs ->
                handlePlayerPositionChanged(positionMs)
            }
            onPlayerStoppedListener = {
                handlePlayerStopped()
            }
            onPlayerViewClickListener = { isPlaying ->
                handleClickPlayerView(isPlaying)
            }
            // The stored state feeds the binding and updatePlayButtonA11y through the playerState
            // observer.
            onPlayerStateChangedListener = {
                facecamViewModel.setPlayerState(it)
            }
        }
        binding?.keepAudioSwitch?.setOnCheckedChangeListener { _, isChecked ->
            binding?.playerView?.setSilent(!isChecked)
            facecamViewModel.keepOriginalAudio.setValue(isChecked)
        }
        binding?.facingButton?.setOnClickListener {
            // During a recording, the facing changes only after the stop listener has run, whether
            // the stop succeeded or failed.
            if (!isRecording()) {
                facecamViewModel.changeCameraFacing()
            } else {
                handlePause {
                    facecamViewModel.changeCameraFacing()
                }
            }
        }
        binding?.previewFacecamArrowUp?.setOnClickListener {
            // Screen y grows downward, so a negative step moves the preview up.
            movePreviewFacecamBy(0f, -facecamMoveStepPx)
        }
        binding?.previewFacecamArrowDown?.setOnClickListener {
            movePreviewFacecamBy(0f, facecamMoveStepPx)
        }
        binding?.previewFacecamArrowLeft?.setOnClickListener {
            movePreviewFacecamBy(-facecamMoveStepPx, 0f)
        }
        binding?.previewFacecamArrowRight?.setOnClickListener {
            movePreviewFacecamBy(facecamMoveStepPx, 0f)
        }

        binding?.playButton?.setOnClickListener {
            handleClickPlayButton()
        }
        binding?.recButton?.setOnClickListener {
            handleRec()
        }
        binding?.pauseButton?.setOnClickListener {
            handlePause()
        }

        binding?.doneButton?.setOnClickListener {
            done()
        }
        binding?.cancelButton?.setOnClickListener {
            cancel()
        }
    }

    // region Play Button
    private fun handleClickPlayButton() {
        // The state comes from the view model, not the player, and is read before the toggle.
        val isPlaying = facecamViewModel.playerState.value == PlayerState.Playing
        if (isPlaying) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
        // Passes the state from before the click. Stopping playback makes the preview and arrows
        // visible; starting it hides them.
        handleClickPlayerView(isPlaying)
    }

    /**
     * Keeps the play/pause button's accessibility state in sync with the player's
     * state. contentDescription always names the current action; the label is only
     * announced when the state changes after a first state has been recorded.
     */
    private fun updatePlayButtonA11y(state: PlayerState) {
        val isPlaying = state == PlayerState.Playing
        val actionLabelRes = if (isPlaying) R.string.pause else R.string.play
        val actionLabel = getString(actionLabelRes)
        binding?.playButton?.contentDescription = actionLabel
        val previous = lastPlayButtonIsPlaying
        // Example: Paused then Playing sets and announces the pause label, while a second Playing
        // only sets the label again.
        if (previous != null && previous != isPlaying) {
            binding?.playButton?.announceForAccessibility(actionLabel)
        }
        lastPlayButtonIsPlaying = isPlaying
    }
    // endregion

    // region Player View
    private fun handleMarkerDragging(positionMs: Long) {
        // The timeline is the source of this position, so only the player, the facecams and the
        // view model are updated.
        binding?.playerView?.seekTo(positionMs)
        seekFacecams(positionMs, false)
        facecamViewModel.setPositionMs(positionMs)
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        // The player is the source here, so the timeline is moved to match it.
        binding?.timelineView?.seekTo(positionMs)
        seekFacecams(positionMs, true)
        facecamViewModel.setPositionMs(positionMs)
    }

    private fun handlePlayerStopped() {
        handlePause()

        // pause the players of all recorded facecams
        facecamViewModel.facecams.value?.map {
            binding!!.facecamLayout.findViewById<FacecamVideoView>(it.id)?.pausePlayer()
        }
    }

    private fun handleClickPlayerView(isPlaying: Boolean) {
        // INVISIBLE keeps the views laid out, so their sizes stay valid for positioning the
        // arrows.
        val visibility = if (isPlaying) {
            VISIBLE
        } else {
            INVISIBLE
        }
        binding?.run {
            previewFacecamView.visibility = visibility
            previewFacecamArrowUp.visibility = visibility
            previewFacecamArrowDown.visibility = visibility
            previewFacecamArrowLeft.visibility = visibility
            previewFacecamArrowRight.visibility = visibility
        }
        // The drag hint follows the preview only while the instruction flag is still true.
        if (facecamViewModel.shouldShowInstruction.value == true) {
            binding?.dragToRepositionText?.visibility = visibility
        }
        // Returns early when the preview has just become INVISIBLE.
        updatePreviewFacecamArrowPositions()
    }
    // endregion

    // region Common

    private fun back() {
        facecamViewModel.back()
    }
    // endregion

    // region Recording
    private fun handleRec() {
        // Click-to-play and drag-to-seek are disabled so that only the recording moves the
        // position; handlePause turns both back on.
        binding?.playerView?.disableClickToPlay()
        binding?.playerView?.stopPlayer()
        binding?.timelineView?.disableDragToSeek()
        binding?.previewFacecamView?.prepareRecord()

        // countdown before startFacecam
        facecamViewModel.startCountDown {
            startFacecam()
        }
    }

    /**
     * The callback runs only if a recording was active, once its stop listener fires; with nothing
     * recording, stopFacecam does nothing and the callback never runs.
     */
    private fun handlePause(callback: () -> Unit = {}) {
        binding?.playerView?.stopPlayer()
        binding?.playerView?.enableClickToPlay()
        binding?.timelineView?.enableDragToSeek()
        stopFacecam {
            callback()
        }
        // show() is called only if the preview is not already VISIBLE.
        if (binding?.previewFacecamView?.visibility == VISIBLE) return

        binding?.previewFacecamView?.show()
    }

    private fun seekFacecams(positionMs: Long, shouldPlay: Boolean) {
        // Recorded facecams without a matching view are skipped.
        forEachRecordedFacecam { facecam ->
            findRecordedFacecamView(facecam.id)?.let {
                it.seekTo(positionMs, shouldPlay)
            }
        }
    }

    private fun seekPlayer() {
        // Does nothing until a position has been stored.
        facecamViewModel.positionMs.value?.let {
            binding?.playerView?.seekTo(it)
            binding?.timelineView?.seekTo(it)
        }
    }

    private fun startFacecam() {
        facecamViewModel.freeFacecam.value?.let {
            // The preview may have been hidden during playback; it is made visible before
            // recording starts.
            if (binding?.previewFacecamView?.visibility != VISIBLE) {
                binding?.previewFacecamView?.visibility = VISIBLE
            }
            binding?.previewFacecamView?.let { previewFacecamView ->
                previewFacecamView.startRecord(
                    binding!!.playerView.currentPosition(),
                    videoViewModel.draft.value!!.mainVideo
                )
            }
        }
    }

    private fun stopFacecam(callback: () -> Unit = {}) {
        // Does nothing unless a recording is active. The saving flag stays on until one of the
        // listener methods runs.
        facecamViewModel.recordingFacecam.value?.let { facecam ->
            facecamViewModel.setSavingRecordingStatus(true)
            binding?.previewFacecamView?.setOnStoppedRecordListener(object : FacecamView.OnStoppedRecordListener {
                override fun onSuccess() {
                    // File and keyframes are read from the preview before reset() is called on it
                    // below.
                    facecamViewModel.createRecordingFacecam(
                        facecam,
                        binding!!.previewFacecamView.facecamFile,
                        binding!!.previewFacecamView.keyframes
                    )
                    facecamViewModel.stopRecord()
                    facecamViewModel.setSavingRecordingStatus(false)
                    binding?.previewFacecamView?.reset()
                    binding?.pauseButton?.visibility = GONE
                    binding?.recButton?.visibility = VISIBLE
                    callback()
                }

                override fun onError(throwable: Throwable) {
                    // On failure no facecam is created. The view model leaves the recording state
                    // and the buttons are restored before the error is reported.
                    facecamViewModel.stopRecord()
                    facecamViewModel.setSavingRecordingStatus(false)
                    binding?.previewFacecamView?.stopRecord()
                    binding?.timelineView?.stopRecording()
                    binding?.pauseButton?.visibility = GONE
                    binding?.recButton?.visibility = VISIBLE
                    callback()
                    handleErrorIfNeed(throwable)
                }
            })
            // The listener is registered before stopping, so the stop outcome reaches it.
            binding?.previewFacecamView?.stopRecord()
            binding?.timelineView?.stopRecording()
        }
    }

    private fun handleErrorIfNeed(throwable: Throwable) {
        // Only CameraUnavailableException produces a dialog; any other failure only ends the
        // recording state.
        if (throwable is CameraUnavailableException) {
            DialogUtils.showWarning(requireContext(), getString(R.string.error), getString(R.string.facecam_error), getString(R.string.ok)) { }
        }
    }
    // endregion

    // region Preview Facecam
    private fun inflateRecordedFacecams(facecams: List<Facecam>) {
        // Creates a view for each facecam, or refreshes the existing one.
        facecams.forEach {
            createRecordedFacecamView(it)
        }
    }

    /**
     * Move the preview facecam by a step, clamped to its bounds if any, store the
     * new position in the ViewModel, reposition the arrow buttons and announce the
     * movement for accessibility.
     */
    private fun movePreviewFacecamBy(deltaXPx: Float, deltaYPx: Float) {
        val facecamView = binding?.previewFacecamView ?: return
        val facecam = facecamViewModel.freeFacecam.value
        // Without bounds, the move is not clamped.
        val bounds = facecam?.bounds

        val previousX = facecamView.x
        val previousY = facecamView.y
        var newX = facecamView.x + deltaXPx
        var newY = facecamView.y + deltaYPx
        if (bounds != null) {
            // Keeps the whole preview inside the video rectangle. Example: bounds 0–1080 and width
            // 300 allow x from 0 to 780, so x = 775 plus a 27.5 step becomes 780.
            newX = newX.safeCoerceIn(bounds.left, bounds.right - facecamView.width)
            newY = newY.safeCoerceIn(bounds.top, bounds.bottom - facecamView.height)
        }
        facecamView.x = newX
        facecamView.y = newY

        facecamViewModel.freeFacecam.value?.let {
            // The stored position is the clamped one.
            facecamViewModel.setFacecamPosition(it.id, facecamView.x, facecamView.y)
        }
        updatePreviewFacecamArrowPositions()

        // The announcement uses the distance actually moved after clamping: from 775 it says
        // "moved right 5 pixels", and at 780 it says nothing.
        buildMoveAnnouncement(
            facecamView.x - previousX,
            facecamView.y - previousY
        )
            .takeIf { it.isNotEmpty() }
            ?.let { facecamView.announceForAccessibility(it) }
    }

    /**
     * Build a plain-English announcement describing the movement on each axis,
     * joined with ", ". Returns "" when there was no movement.
     */
    private fun buildMoveAnnouncement(deltaX: Float, deltaY: Float): String {
        val parts = mutableListOf<String>()
        // roundToInt rounds the magnitude, so a delta of -27.5 gives "moved left 28 pixels". A
        // nonzero delta under 0.5 still adds a part, with 0 pixels.
        val moveXI = kotlin.math.abs(deltaX).roundToInt()
        val moveYI = kotlin.math.abs(deltaY).roundToInt()
        when {
            deltaX < 0f -> parts.add("moved left $moveXI pixels")
            deltaX > 0f -> parts.add("moved right $moveXI pixels")
        }
        when {
            deltaY < 0f -> parts.add("moved up $moveYI pixels")
            deltaY > 0f -> parts.add("moved down $moveYI pixels")
        }
        if (parts.isEmpty()) return ""
        return parts.joinToString(", ")
    }

    private fun updatePreviewFacecamArrowPositions() {
        // Returns early if the binding or any arrow is missing, or if the preview is not VISIBLE.
        val facecamView = binding?.previewFacecamView ?: return
        if (facecamView.visibility != VISIBLE) return

        // Example: preview at (100, 200), size 300x400, gap 27.5, up arrow 48x48. The center is
        // (250, 400), so the up arrow goes to x 226, y 200 − 27.5 − 48 = 124.5.
        val centerX = facecamView.x + (facecamView.width / 2f)
        val centerY = facecamView.y + (facecamView.height / 2f)

        val upWidth = resolvedViewWidth(binding?.previewFacecamArrowUp ?: return)
        val upHeight = resolvedViewHeight(binding?.previewFacecamArrowUp ?: return)
        binding?.previewFacecamArrowUp?.x = centerX - (upWidth / 2f)
        binding?.previewFacecamArrowUp?.y = facecamView.y - facecamArrowGapPx - upHeight

        val downWidth = resolvedViewWidth(binding?.previewFacecamArrowDown ?: return)
        binding?.previewFacecamArrowDown?.x = centerX - (downWidth / 2f)
        binding?.previewFacecamArrowDown?.y = facecamView.y + facecamView.height + facecamArrowGapPx

        val leftWidth = resolvedViewWidth(binding?.previewFacecamArrowLeft ?: return)
        val leftHeight = resolvedViewHeight(binding?.previewFacecamArrowLeft ?: return)
        binding?.previewFacecamArrowLeft?.x = facecamView.x - facecamArrowGapPx - leftWidth
        binding?.previewFacecamArrowLeft?.y = centerY - (leftHeight / 2f)

        val rightHeight = resolvedViewHeight(binding?.previewFacecamArrowRight ?: return)
        binding?.previewFacecamArrowRight?.x = facecamView.x + facecamView.width + facecamArrowGapPx
        binding?.previewFacecamArrowRight?.y = centerY - (rightHeight / 2f)
    }

    private fun resolvedViewWidth(view: View): Float {
        // Before the first layout, width is 0 and the layout params are used instead; WRAP_CONTENT
        // or MATCH_PARENT there give -2f or -1f.
        return if (view.width > 0) {
            view.width.toFloat()
        } else {
            view.layoutParams.width.toFloat()
        }
    }

    private fun resolvedViewHeight(view: View): Float {
        // Same fallback as resolvedViewWidth, for height.
        return if (view.height > 0) {
            view.height.toFloat()
        } else {
            view.layoutParams.height.toFloat()
        }
    }

    private fun createRecordedFacecamView(facecam: Facecam): FacecamVideoView {
        // An existing view with the facecam's id is reused; otherwise a new view is sized to the
        // design dimensions, given the main video and added. Position, bounds, keyframes and file
        // are applied in both cases.
        val facecamView = binding?.facecamLayout?.findViewById<FacecamVideoView>(facecam.id) ?: FacecamVideoView(requireContext()).apply {
            id = facecam.id
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                width = facecam.designWidth
                height = facecam.designHeight
            }
            setVideo(videoViewModel.draft.value!!.mainVideo)
            binding?.facecamLayout?.addView(this)
        }
        facecamView.x = facecam.x()
        facecamView.y = facecam.y()
        facecam.bounds?.let {
            facecamView.setBounds(it)
        }
        facecamView.keyframes = facecam.keyFrames.toMutableList()
        facecamView.facecamFile = facecam.file
        facecamView.invalidate()
        // Runs after the view has been laid out; it seeks to the player's current position without
        // playing.
        facecamView.post {
            facecamView.show()
            facecamView.seekTo(binding!!.playerView.currentPosition(), false)
            facecamView.invalidate()
        }
        return facecamView
    }

    private fun findRecordedFacecamView(facecamId: Int): FacecamVideoView? {
        // The view ids are the facecam ids assigned in createRecordedFacecamView.
        return binding?.facecamLayout?.findViewById(facecamId)
    }

    private fun releaseRecordedFacecams() {
        // Releases the view for each facecam in the current list; facecams without a view are
        // skipped.
        forEachRecordedFacecam { facecam ->
            binding?.facecamLayout?.findViewById<FacecamVideoView>(facecam.id)?.let {
                it.release()
            }
        }
    }

    private fun forEachRecordedFacecam(action: (Facecam) -> Unit) {
        // Does nothing while the list is null.
        facecamViewModel.facecams.value?.forEach {
            action.invoke(it)
        }
    }

    private fun setPreviewFacecamBounds(width: Int, height: Int) {
        val bounds = RectF()
        // Centers the rectangle in the player view. Example: player 1080x1920 with a 1080x607
        // video gives left 0, right 1080, top 960 − 303.5 = 656.5, bottom 1263.5.
        bounds.left = binding!!.playerView.width / 2f - width / 2f
        bounds.right = bounds.left + width
        bounds.top = binding!!.playerView.height / 2f - height / 2f
        bounds.bottom = bounds.top + height

        // Bounds reach the view model only once a draft exists; the view model's freeFacecam
        // observer then configures the preview.
        videoViewModel.draft.value?.let { draft ->
            facecamViewModel.initializePreviewFacecam(bounds, draft.mainVideo)
        }
    }

    private fun configurePreviewFacecam(facecam: Facecam) {
        binding?.previewFacecamView?.let { previewFacecamView ->
            previewFacecamView.setOnDragging { deltaX, deltaY ->
                facecamViewModel.setFacecamPosition(facecam.id, deltaX.toFloat(), deltaY.toFloat())
                updatePreviewFacecamArrowPositions()
            }
            previewFacecamView.setOnStartDrag {
                // The first drag hides the repositioning hint.
                facecamViewModel.hideInstruction()
            }
            val video = videoViewModel.draft.value!!.mainVideo
            previewFacecamView.setVideo(video)
            facecam.bounds?.let { bounds -> previewFacecamView.setBounds(bounds) }
            previewFacecamView.x = facecam.x()
            previewFacecamView.y = facecam.y()
            // The preview is initialized with the view's lifecycle, so it does not outlive the
            // view.
            previewFacecamView.initialize(viewLifecycleOwner)

            // move dragToRepositionText
            if (facecamViewModel.shouldShowInstruction.value == true) {
                setDragToRepositionTextPosition(previewFacecamView)
            }
            updatePreviewFacecamArrowPositions()
            // The arrows are shown only after they have been placed around the preview.
            binding?.previewFacecamArrowUp?.show()
            binding?.previewFacecamArrowDown?.show()
            binding?.previewFacecamArrowLeft?.show()
            binding?.previewFacecamArrowRight?.show()
        }
    }

    private fun setDragToRepositionTextPosition(facecamView: FacecamView) {
        binding!!.dragToRepositionText.let { dragToRepositionText ->
            dragToRepositionText.setTextColor(Color.WHITE)
            // Integer division: a 301 px facecam with a 200 px hint gives a 50 px offset. The hint
            // sits 5 px above the facecam.
            val width = (facecamView.width - dragToRepositionText.width) / 2
            dragToRepositionText.x = (facecamView.x + width)
            dragToRepositionText.y = (facecamView.y - dragToRepositionText.height - 5)
        }
    }
    // endregion

    // region Others
    private val closeMobileWebcamReceiver = object : BroadcastReceiver() {
        // Registered only between onResume and onPause; it resumes the preview unless the session
        // is still showing the webcam.
        override fun onReceive(context: Context, intent: Intent) {
            // Resume showing preview facecam if needed
            if (!recordingSession.isShowingWebCam) {
                binding?.previewFacecamView?.resume()
            }
        }
    }

    private fun isRecording(): Boolean {
        // Recording is inferred only from recordingFacecam being set.
        return facecamViewModel.recordingFacecam.value != null
    }

    private fun lockOrientation() {
        // Only tablets that are not already landscape are switched to landscape; other devices are
        // left as they are.
        if (DeviceUtil.isTablet(requireContext()) && !DeviceUtil.isLandscape(requireContext())) {
            requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        }
    }
    // endregion
}
