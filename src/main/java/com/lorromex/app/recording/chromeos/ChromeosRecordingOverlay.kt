/*
 * Drives one Chromebook recording from the capture grant to its end. register() listens for the
 * grant. show() then builds the whole window at once (the frame with its handles, the menu, and
 * the option panels stacked above the menu), wires them up, registers the pause, stop and resume
 * receivers, and follows the session's clock. hide() undoes those steps and resets every choice.
 * The recording itself is left to RecordingSession and RecordingService: this class flips session
 * flags, sends pause and resume broadcasts, and reports each new frame region through addFrame.
 */
package com.lorromex.app.recording.chromeos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeBottomrightViewBinding
import com.lorromex.app.databinding.ChromeRighttopViewBinding
import com.lorromex.app.databinding.ChromeosBottomleftViewBinding
import com.lorromex.app.databinding.ChromeosCenterbottomViewBinding
import com.lorromex.app.databinding.ChromeosCenterleftViewBinding
import com.lorromex.app.databinding.ChromeosCenterrightViewBinding
import com.lorromex.app.databinding.ChromeosCentertopViewBinding
import com.lorromex.app.databinding.ChromeosComputerAudioViewBinding
import com.lorromex.app.databinding.ChromeosFrameViewBinding
import com.lorromex.app.databinding.ChromeosLefttopViewBinding
import com.lorromex.app.databinding.ChromeosMenuSettingViewBinding
import com.lorromex.app.databinding.ChromeosMenuViewBinding
import com.lorromex.app.databinding.ChromeosMicrophoneViewBinding
import com.lorromex.app.databinding.ChromeosMoveViewBinding
import com.lorromex.app.databinding.ChromeosSizeViewBinding
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.model.Extreme
import com.lorromex.app.recording.ACTION_RECORDING_PAUSED
import com.lorromex.app.recording.ACTION_RECORDING_STOPPED
import com.lorromex.app.recording.ACTION_REQUEST_RESUME_RECORDING_FROM_NOTIFICATION_ON_CHROMEBOOK
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.recording.BubbleManager
import com.lorromex.app.recording.RecordingMethod
import com.lorromex.app.recording.RecordingPreference
import com.lorromex.app.recording.RecordingService
import com.lorromex.app.recording.RecordingSession
import com.lorromex.app.recording.chromeos.ext.safeAddView
import com.lorromex.app.recording.chromeos.ext.safeRemoveViewImmediate
import com.lorromex.app.recording.createBroadcastPendingIntent
import com.lorromex.app.recording.createDeleteRecordingPendingIntent
import com.lorromex.app.recording.createPauseRecordingIntent
import com.lorromex.app.recording.createResumeRecordingIntent
import com.lorromex.app.recording.createStopRecordingPendingIntent
import com.lorromex.app.recording.registerNotExportedReceiver
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.PlaylistPlayerView
import io.reactivex.disposables.Disposable

/**
 * The Chromebook recording overlay SOMService hosts. Once the screen capture is allowed
 * (SOMActivity's action_request_screencast_permissions_result with the projection extras), a
 * frame over the screen marks the region to record — dragged by its move handle, resized by its
 * corner and edge handles (ChromeosRecordingViewManager) — and the menu records that region
 * through RecordingService's PartialScreenRecorder, pauses, resumes, finishes or deletes the
 * recording; its settings choose the size, the maximum time and the microphone, and its draw
 * button opens the drawing overlay. All of it is one full-screen window, since the manager moves
 * the frame and the menu by their ConstraintLayout margins in a container of the screen's size.
 * The settings' webcam tiles show the frame's webcam: "webcam" records it alone through
 * RecordingService's WebCamRecorder, "both" records the region with the webcam shown in it.
 */
class ChromeosRecordingOverlay(
    context: Context,
    private val windowManager: WindowManager,
    private val recordingSession: RecordingSession,
    private val webCamRecorder: WebCamRecorder
) : LifecycleOwner {
    /**
     * Every view below is built from this wrapped context. Inside the property initialisers,
     * however, the bare name context still means the constructor's parameter, so the broadcast
     * manager and the screen size come from the unwrapped one.
     */
    private val context = BubbleManager.createDisplayContext(context)
    private val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    /**
     * Read once here; the frame's margins, the full-screen size option and frameRect all measure
     * against this size.
     */
    private val screenSize = context.getFullScreenSize()
    private val viewManager = ChromeosRecordingViewManager(this.context, screenSize.width, screenSize.height)
    private val drawingOverlay = ChromeosDrawingOverlay(this.context, windowManager)

    /**
     * All view fields are null until show() and are set back to null by hide(). isShown reads
     * container, so all of them appear and disappear together.
     */
    private var container: ConstraintLayout? = null
    private var frameBinding: ChromeosFrameViewBinding? = null
    private var menuBinding: ChromeosMenuViewBinding? = null
    private var settingBinding: ChromeosMenuSettingViewBinding? = null
    private var sizeBinding: ChromeosSizeViewBinding? = null
    private var maxTimeView: ChromeosRecordingMaxTimeView? = null
    private var microphoneBinding: ChromeosMicrophoneViewBinding? = null
    private var computerAudioBinding: ChromeosComputerAudioViewBinding? = null
    private var deleteView: ChromeosDeleteRecordingView? = null
    private var truncateView: ChromeosTruncateRecordingView? = null
    private var listWebCamView: ChromeosListWebCamView? = null
    private var timeDisposable: Disposable? = null

    /**
     * Kept from the last grant and read by startRecording. hide() leaves them alone, so a later
     * show with new data simply overwrites them.
     */
    private var projectionResultCode = 0
    private var projectionData: Intent? = null
    /**
     * Non-null from startRecording until deleteRecording or hide(). While it is set, the menu's
     * start button resumes rather than starts, and resumeRecording sends it with the resume
     * intent.
     */
    private var preference: RecordingPreference? = null
    private var microphone = AudioSource.None
    private var computerAudio = AudioSource.None
    /**
     * Hours paired with minutes; 0 to 0 makes maxTimeSeconds 0.
     */
    private var maxTime = 0 to 0
    private var isFullscreen = true
    private var method = RecordingMethod.Screen
    // The webcam's camera runs while the overlay shows.
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * The registry starts out INITIALIZED. show() raises it to RESUMED, and the ON_STOP event in
     * hide() brings it back down to CREATED, so each show and hide cycles whatever selectMethod
     * bound to it.
     */
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    val isShown: Boolean
        get() = container != null

    /**
     * Registered by register() rather than show(), since this receiver is what triggers show().
     */
    private val screencastPermissionsResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A phone's capture prompt answers SOMActivity with the same request code.
            if (!DeviceUtil.isChromeOS(context) || !TranslucentPermissionActivity.isPermissionsGranted(intent)) return
            // A grant without a projection intent is dropped, leaving the overlay as it was.
            val data = TranslucentPermissionActivity.projectionIntent(intent) ?: return
            // If the overlay is already up, show() only takes the new result code and data.
            show(TranslucentPermissionActivity.projectionResultCode(intent), data)
        }
    }

    // RecordingService has saved the paused segment (pause from the menu, the notification or a
    // recording error).
    private val recordingPausedReceiver = object : BroadcastReceiver() {
        // Marks the menu paused before showPreview, which does nothing if the session has no
        // preview playlist yet.
        override fun onReceive(context: Context, intent: Intent) {
            menu?.apply {
                isPausing = true
                onRecordingPaused()
            }
            showPreview()
        }
    }

    // The recording ended elsewhere (maximum time, shaking, storage): the overlay goes with it.
    private val recordingStoppedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = hide()
    }

    // RecordingService asks for this on a Chromebook when its notification's resume is tapped.
    private val resumeFromNotificationReceiver = object : BroadcastReceiver() {
        // resumeRecording checks the session's flags itself, so a tap while recording is not
        // paused does nothing.
        override fun onReceive(context: Context, intent: Intent) = resumeRecording()
    }

    private val menu: ChromeosRecordingMenuView?
        get() = menuBinding?.menu

    /**
     * Call this before capture is requested. Only the permission receiver is registered here; the
     * others come and go with show() and hide().
     */
    fun register() {
        localBroadcastManager.registerReceiver(
            screencastPermissionsResultReceiver,
            IntentFilter(TranslucentPermissionActivity.ACTION_REQUEST_SCREENCAST_PERMISSIONS_RESULT)
        )
    }

    /**
     * Also hides, which unregisters the receivers that show() added.
     */
    fun unregister() {
        localBroadcastManager.unregisterReceiver(screencastPermissionsResultReceiver)
        hide()
    }

    /**
     * The result is stored before the isShown check, so a second grant while the overlay is shown
     * refreshes what the next startRecording will use.
     */
    fun show(resultCode: Int, data: Intent) {
        projectionResultCode = resultCode
        projectionData = data
        if (isShown) return
        val inflater = LayoutInflater.from(context)
        val root = ConstraintLayout(context)
        container = root

        val frame = ChromeosFrameViewBinding.inflate(inflater, root, false)
        frameBinding = frame
        // A 0 by 0 size with all four sides tied to the parent stretches the frame over the
        // container. From then on, only its margins set the region.
        root.addView(frame.root, ConstraintLayout.LayoutParams(0, 0).apply {
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
        })
        addHandles(frame.root as ConstraintLayout)

        val menuView = ChromeosMenuViewBinding.inflate(inflater, root, false)
        menuBinding = menuView
        // The panels are placed with bottomToTop on this id, and a view without an id cannot be a
        // constraint target.
        menuView.root.id = View.generateViewId()
        root.addView(menuView.root, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            bottomToBottom = PARENT_ID
        })
        // The empty callback means dragging the menu never changes the recorded region.
        viewManager.movement(menuView.root, menuView.menu.binding.ivMoveMenu) {}

        val setting = ChromeosMenuSettingViewBinding.inflate(inflater, root, false)
        settingBinding = setting
        setting.root.id = View.generateViewId()
        // Settings, delete and truncate line up with the menu's start edge. The size, time, audio
        // and webcam panels sit to the right of settings.
        root.addView(setting.root, panelParams(menuView.root.id, startOf = menuView.root.id))
        val size = ChromeosSizeViewBinding.inflate(inflater, root, false)
        sizeBinding = size
        root.addView(size.root, panelParams(menuView.root.id, endOf = setting.root.id))
        val maxTime = inflater.inflate(R.layout.chromeos_recording_max_time_view, root, false) as ChromeosRecordingMaxTimeView
        maxTimeView = maxTime
        root.addView(maxTime, panelParams(menuView.root.id, endOf = setting.root.id))
        val microphone = ChromeosMicrophoneViewBinding.inflate(inflater, root, false)
        microphoneBinding = microphone
        root.addView(microphone.root, panelParams(menuView.root.id, endOf = setting.root.id))
        val computerAudio = ChromeosComputerAudioViewBinding.inflate(inflater, root, false)
        computerAudioBinding = computerAudio
        root.addView(computerAudio.root, panelParams(menuView.root.id, endOf = setting.root.id))
        val delete = ChromeosDeleteRecordingView(context)
        deleteView = delete
        root.addView(delete, panelParams(menuView.root.id, startOf = menuView.root.id))
        val truncate = ChromeosTruncateRecordingView(context)
        truncateView = truncate
        root.addView(truncate, panelParams(menuView.root.id, startOf = menuView.root.id))
        val listWebCam = ChromeosListWebCamView(context)
        listWebCamView = listWebCam
        root.addView(listWebCam, panelParams(menuView.root.id, endOf = setting.root.id))
        // After switching the frame's webcam to the chosen camera, the lambda answers true.
        listWebCam.onCameraSelected = { frame.webCamView.changeCamera(it); true }
        listWebCam.onToggleFlip = { if (it) frame.webCamView.flip() else frame.webCamView.unFlip() }
        // INVISIBLE rather than GONE: a GONE view in ConstraintLayout collapses to a point, which
        // would pull the panels anchored to the settings' end out of place.
        listOf(setting.root, size.root, maxTime, microphone.root, computerAudio.root, delete, truncate, listWebCam)
            .forEach { it.visibility = View.INVISIBLE }

        // These run after every panel field is set, because bindMenu and bindPreview attach
        // listeners to deleteView and truncateView, and bindSettings returns early if any binding
        // is still null.
        bindMenu(menuView.menu)
        bindPreview(menuView.menu, frame.playerView)
        bindSettings()

        // One window covers the whole screen and is laid out in screen coordinates, so the frame's
        // margins are screen pixels. It starts unfocusable, and the drawing overlay lifts that
        // flag while it shows.
        windowManager.safeAddView(root, WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
        })

        // Registered only while the overlay is shown. hide() unregisters these three, and removes
        // the third with context.unregisterReceiver, so it must stay registered on this same
        // context.
        localBroadcastManager.registerReceiver(recordingPausedReceiver, IntentFilter(ACTION_RECORDING_PAUSED))
        localBroadcastManager.registerReceiver(recordingStoppedReceiver, IntentFilter(ACTION_RECORDING_STOPPED))
        registerNotExportedReceiver(context, resumeFromNotificationReceiver,
            IntentFilter(ACTION_REQUEST_RESUME_RECORDING_FROM_NOTIFICATION_ON_CHROMEBOOK))
        // Each tick is multiplied by 1000 before setTime, so 75 becomes 75000, and it is shown
        // against the current maximum time and frame size.
        timeDisposable = recordingSession.onTime.subscribe {
            menu?.setTime(it * 1000, maxTimeSeconds(), this.maxTime, isFullscreen)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Tears down in roughly the reverse order of show(). The lifecycle is stopped before any view
     * is removed, the clock and receivers are dropped, and the drawing overlay goes before the
     * container that holds its view.
     */
    fun hide() {
        // context.unregisterReceiver throws for a receiver that is not registered, so this check
        // keeps a second hide(), or an unregister() without show(), from reaching it.
        if (!isShown) return
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        timeDisposable?.dispose()
        timeDisposable = null
        localBroadcastManager.unregisterReceiver(recordingPausedReceiver)
        localBroadcastManager.unregisterReceiver(recordingStoppedReceiver)
        context.unregisterReceiver(resumeFromNotificationReceiver)
        drawingOverlay.hide()
        frameBinding?.playerView?.destroy()
        windowManager.safeRemoveViewImmediate(container)
        container = null
        frameBinding = null
        menuBinding = null
        settingBinding = null
        sizeBinding = null
        maxTimeView = null
        microphoneBinding = null
        computerAudioBinding = null
        deleteView = null
        truncateView = null
        listWebCamView = null
        // The choices go back to the defaults that bindSettings displays: full screen, a 0 to 0
        // maximum time, no audio and screen only. With preference cleared, the next start begins a
        // new recording.
        preference = null
        method = RecordingMethod.Screen
        microphone = AudioSource.None
        computerAudio = AudioSource.None
        maxTime = 0 to 0
        isFullscreen = true
    }

    /**
     * The handles sit on the frame's corners and edges; each resizes the frame through the
     * manager, the move handle at the top drags it. A drag that ends while recording gives the
     * recorder the new region.
     */
    private fun addHandles(frame: ConstraintLayout) {
        val inflater = LayoutInflater.from(context)
        val handleSize = context.resources.getDimensionPixelSize(R.dimen.handle_width)
        // A frame is added only when a drag ends while recording and not paused. While paused,
        // resumeRecording adds the frame as it is at that point.
        val onDrag: (Boolean) -> Unit = { isDragging ->
            if (!isDragging && recordingSession.isRecording && !recordingSession.isPausing) addFrame()
        }
        // A zero sets both sides on that axis, which centres the handle: (0, -1) is top centre and
        // (1, 1) is bottom right.
        fun add(handle: View, horizontal: Int, vertical: Int) {
            frame.addView(handle, ConstraintLayout.LayoutParams(handleSize, handleSize).apply {
                // -1 start, 0 centre, 1 end; the same for top, centre and bottom.
                if (horizontal <= 0) startToStart = PARENT_ID
                if (horizontal >= 0) endToEnd = PARENT_ID
                if (vertical <= 0) topToTop = PARENT_ID
                if (vertical >= 0) bottomToBottom = PARENT_ID
            })
        }
        ChromeosLefttopViewBinding.inflate(inflater, frame, false).root.also {
            add(it, -1, -1)
            viewManager.moveTopLeft(frame, it, onDrag)
        }
        ChromeRighttopViewBinding.inflate(inflater, frame, false).root.also {
            add(it, 1, -1)
            viewManager.moveTopRight(frame, it, onDrag)
        }
        ChromeosBottomleftViewBinding.inflate(inflater, frame, false).root.also {
            add(it, -1, 1)
            viewManager.moveBottomLeft(frame, it, onDrag)
        }
        ChromeBottomrightViewBinding.inflate(inflater, frame, false).root.also {
            add(it, 1, 1)
            viewManager.moveBottomRight(frame, it, onDrag)
        }
        ChromeosCentertopViewBinding.inflate(inflater, frame, false).root.also {
            add(it, 0, -1)
            viewManager.moveCenterTop(frame, it, onDrag)
        }
        ChromeosCenterbottomViewBinding.inflate(inflater, frame, false).root.also {
            add(it, 0, 1)
            viewManager.moveCenterBottom(frame, it, onDrag)
        }
        ChromeosCenterleftViewBinding.inflate(inflater, frame, false).root.also {
            add(it, -1, 0)
            viewManager.moveCenterLeft(frame, it, onDrag)
        }
        ChromeosCenterrightViewBinding.inflate(inflater, frame, false).root.also {
            add(it, 1, 0)
            viewManager.moveCenterRight(frame, it, onDrag)
        }
        // The move handle is centred along the top, and movement() drags the whole frame by it.
        ChromeosMoveViewBinding.inflate(inflater, frame, false).also {
            frame.addView(it.root, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
                topToTop = PARENT_ID
            })
            viewManager.movement(frame, it.ivMovement, onDrag)
        }
    }

    /**
     * Every panel sits just above the menu. startOf aligns the panel's start with that view's
     * start, and endOf puts the panel right after that view's end.
     */
    private fun panelParams(menuId: Int, startOf: Int? = null, endOf: Int? = null) =
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToTop = menuId
            startOf?.let { startToStart = it }
            endOf?.let { startToEnd = it }
        }

    private fun bindMenu(menu: ChromeosRecordingMenuView) {
        // Resets the menu to its idle screen-recording state each time the overlay is built.
        menu.recordingMethod = RecordingMethod.Screen
        menu.isFullscreen = isFullscreen
        menu.startOver()
        menu.startRecordingListener = {
            if (preference == null) startRecording() else resumeRecording()
        }
        menu.pauseRecordingListener = { pauseRecording() }
        // The stop request is sent before hide() clears preference and the views.
        menu.stopRecordingListener = {
            createStopRecordingPendingIntent(context).send()
            hide()
        }
        // Delete and truncate ask in the same place: one shown hides the other.
        menu.deleteRecordingListener = {
            truncateView?.visibility = View.INVISIBLE
            deleteView?.apply { visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE }
        }
        deleteView?.noListener = { deleteView?.visibility = View.INVISIBLE }
        deleteView?.yesListener = { deleteRecording() }
        // Cancel only hides the overlay; it sends no intent.
        menu.cancelListener = { hide() }
        // The drawing view goes into this window's container, under the menu, and the icon then
        // reflects the state after the toggle.
        menu.drawListener = {
            if (drawingOverlay.isShown) drawingOverlay.hide() else container?.let(drawingOverlay::show)
            menu.toggleDrawIcon(drawingOverlay.isShown)
        }
        menu.toggleSettingsListener = {
            settingBinding?.let {
                viewManager.handleOpenSettings(
                    it.root, microphoneBinding?.root, computerAudioBinding?.root, sizeBinding?.root, maxTimeView
                )
            }
        }
    }

    /**
     * While paused, the frame plays what was recorded so far; the menu's preview controls play,
     * pause, skip and seek it, and truncate (offered between its start and end) cuts the
     * recording where the preview stands and records on from there.
     */
    private fun bindPreview(menu: ChromeosRecordingMenuView, player: PlaylistPlayerView) {
        player.onPositionChangedListener = { menu.setPreviewProgress(it, player.getDurationMs()) }
        player.onPlayerStateChangedListener = {
            when (it) {
                PlayerState.Started -> menu.onPlayerStarted()
                // On stop, the menu learns whether playback is at the start (position 0 or less)
                // or at the end (position at or past the duration). Anywhere in between, both are
                // false.
                PlayerState.Stopped -> player.currentPosition().let { positionMs ->
                    menu.onPlayerStopped(positionMs <= 0, positionMs >= player.getDurationMs())
                }
                else -> Unit
            }
        }
        menu.playPreviewListener = { player.startPlayer() }
        menu.pausePreviewListener = { player.stopPlayer() }
        menu.skipNextListener = { player.skipNext() }
        menu.skipPreviousListener = { player.skipPrevious() }
        // The seek value is a percentage, and it is multiplied before dividing: 25 on an 8000 ms
        // playlist seeks to 2000 ms.
        menu.previewSeekChangedListener = { player.seekTo(player.getDurationMs() * it / 100) }
        menu.truncateListener = {
            deleteView?.visibility = View.INVISIBLE
            truncateView?.apply { visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE }
        }
        truncateView?.noListener = { truncateView?.visibility = View.INVISIBLE }
        // The player is stopped first, so the position read next no longer moves. The session
        // keeps the span from 0 to that position before resumeRecording runs.
        truncateView?.yesListener = {
            player.stopPlayer()
            recordingSession.truncate(Extreme(0, player.currentPosition()))
            resumeRecording()
        }
    }

    private fun showPreview() {
        // Without a preview playlist, the frame stays as it is and the menu gets no playlist.
        val playlist = recordingSession.previewPlaylist ?: return
        frameBinding?.playerView?.apply {
            visibility = View.VISIBLE
            setPlaylist(playlist)
        }
        menu?.playlist = playlist
    }

    private fun hidePreview() {
        truncateView?.visibility = View.INVISIBLE
        // The player is stopped before it is hidden, and the truncate question is hidden along
        // with it.
        frameBinding?.playerView?.apply {
            stopPlayer()
            visibility = View.GONE
        }
    }

    private fun bindSettings() {
        // show() sets every binding before this runs. An early return here would leave all the
        // settings unbound.
        val settingView = settingBinding?.settingView ?: return
        val size = sizeBinding?.root ?: return
        val sizeView = sizeBinding?.recordingSizeView ?: return
        val maxTime = maxTimeView ?: return
        val microphone = microphoneBinding?.root ?: return
        val computerAudio = computerAudioBinding?.root ?: return

        settingView.onRecordingMethodChanged = { selectMethod(it) }
        // The non-null assertion holds because these listeners can only fire while their views,
        // and so the overlay, are shown.
        settingView.closeRecordListener = {
            viewManager.handleOpenSettings(settingBinding!!.root, microphone, computerAudio, size, maxTime)
        }
        // Each option passes its own panel first and the other three after it, then marks the
        // option in the settings view.
        settingView.maxTimeListener = {
            viewManager.handlerOptionMaxTime(maxTime, microphone, computerAudio, size)
            settingView.selectSetting(SettingRecord.MAXTIME, maxTime)
        }
        settingView.recordingSizeListener = {
            viewManager.handlerOptionSize(size, maxTime, microphone, computerAudio)
            settingView.selectSetting(SettingRecord.SIZE, size)
        }
        settingView.recordingNarration = {
            viewManager.handlerOptionMicrophone(microphone, computerAudio, maxTime, size)
            settingView.selectSetting(SettingRecord.NARRATION, microphone)
        }
        settingView.recordingComputerAudio = {
            viewManager.handlerOptionComputer(computerAudio, microphone, maxTime, size)
            settingView.selectSetting(SettingRecord.COMPUTER_AUDIO, computerAudio)
        }
        // The initial display matches the overlay's defaults: zero maximum time, full screen, and
        // narration and computer audio off.
        settingView.setMaxTime(0, 0)
        settingView.setCurrentSize(sizeView.binding.tvFullscreen.text.toString())
        settingView.setNarrationState(false)
        settingView.setComputerAudioState(false)

        sizeView.close = { viewManager.handlerOptionSize(size) }
        // setFrameSize clamps each size to the screen. The full-screen option passes the screen's
        // own size, so its margins come out 0.
        sizeView.option480p = { setFrameSize(854, 480, sizeView.binding.tv480p.text) }
        sizeView.option720p = { setFrameSize(1280, 720, sizeView.binding.tv720p.text) }
        sizeView.option1080p = { setFrameSize(1920, 1080, sizeView.binding.tv1080p.text) }
        sizeView.optionFullScreen = { setFrameSize(screenSize.width, screenSize.height, sizeView.binding.tvFullscreen.text) }

        maxTime.close = { viewManager.handlerOptionMaxTime(maxTime) }
        // Only stores the pair. It reaches RecordingPreference when recording starts, and reaches
        // the menu's timer on the next tick.
        maxTime.onTimeChanged = { hours, minutes ->
            this.maxTime = hours to minutes
            settingView.setMaxTime(hours, minutes)
        }

        microphoneBinding?.recordMicrophone?.apply {
            close = { viewManager.handlerOptionMicrophone(microphone) }
            callback = object : ChromeosNarrationSelectionView.Callback {
                override fun onAudioSourceChanged(audioSource: AudioSource) {
                    this@ChromeosRecordingOverlay.microphone = audioSource
                    // Any source but Mic turns narration off in both the settings view and the
                    // menu.
                    val isEnabled = audioSource == AudioSource.Mic
                    settingView.setNarrationState(isEnabled)
                    if (isEnabled) menu?.setMicOn(true) else menu?.setMicOff()
                }
            }
        }
        computerAudioBinding?.recordingComputerAudio?.apply {
            close = { viewManager.handlerOptionComputer(computerAudio) }
            callback = object : ChromesRecordingComputerAudio.Callback {
                override fun onAudioSourceChanged(audioSource: AudioSource) {
                    this@ChromeosRecordingOverlay.computerAudio = audioSource
                    // Only App counts as computer audio being on; audioSource() later combines it
                    // with the microphone.
                    val isEnabled = audioSource == AudioSource.App
                    if (isEnabled) setSelectAudioApp()
                    settingView.setComputerAudioState(isEnabled)
                    if (isEnabled) menu?.setInternalAudioOn(true) else menu?.setInternalAudioOff()
                }
            }
        }
    }

    /**
     * Centres the frame on the screen at the chosen size, or the screen's size where it is
     * smaller.
     */
    private fun setFrameSize(width: Int, height: Int, label: CharSequence) {
        val frame = frameBinding?.root ?: return
        // Worked through on a 1366 by 768 screen with 720p: width 1280, left margin 43, right 43;
        // height 720, top 24, bottom 24. The right and bottom margins take whatever is left, so an
        // odd leftover never loses a pixel.
        val frameWidth = width.coerceAtMost(screenSize.width)
        val frameHeight = height.coerceAtMost(screenSize.height)
        frame.layoutParams = (frame.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = (screenSize.width - frameWidth) / 2
            rightMargin = screenSize.width - frameWidth - leftMargin
            topMargin = (screenSize.height - frameHeight) / 2
            bottomMargin = screenSize.height - frameHeight - topMargin
        }
        // True whenever clamping made the frame as big as the screen, so 1080p on that 1366 by 768
        // screen counts as full screen.
        isFullscreen = frameWidth == screenSize.width && frameHeight == screenSize.height
        menu?.isFullscreen = isFullscreen
        settingBinding?.settingView?.setCurrentSize(label.toString())
    }

    /**
     * The region the frame covers, in screen pixels: the container fills the screen, so the
     * frame's margins are its position.
     */
    private fun frameRect(): CropRect {
        // Only valid while the overlay is shown. The margins read here are whatever the handles or
        // the size panel last set; with margins of 43 and 43 across 1366 pixels, the width is
        // 1280.
        val params = frameBinding!!.root.layoutParams as ConstraintLayout.LayoutParams
        return CropRect(
            params.leftMargin,
            params.topMargin,
            screenSize.width - params.leftMargin - params.rightMargin,
            screenSize.height - params.topMargin - params.bottomMargin
        )
    }

    private fun addFrame() {
        // Stamped with the session's precise time, or 0 if the session has not reported one yet.
        recordingSession.addFrame(RecordingFrame(recordingSession.onPreciseTime.value ?: 0L, frameRect()))
    }

    /**
     * Returns true for the settings view's callback, whatever the method.
     */
    private fun selectMethod(method: RecordingMethod): Boolean {
        this.method = method
        menu?.recordingMethod = method
        frameBinding?.webCamView?.apply {
            // The webcam view hides for screen-only recording and shows for any other method. It
            // is bound to this overlay's lifecycle each time such a method is chosen.
            visibility = if (method == RecordingMethod.Screen) View.GONE else View.VISIBLE
            if (method != RecordingMethod.Screen) bindToLifecycle(this@ChromeosRecordingOverlay)
        }
        // The webcam's camera is chosen from the list beside the settings.
        listWebCamView?.apply {
            // A default camera is picked only when the webcam is in use, and the camera list is
            // only visible then too.
            if (method != RecordingMethod.Screen) chooseDefaultCamera()
            viewManager.hideArrowListWebCamViewRecordView(true, this)
            visibility = if (method == RecordingMethod.Screen) View.INVISIBLE else View.VISIBLE
        }
        return true
    }

    /**
     * Uses Long arithmetic: 2 to 15 gives 2 * 3600 + 15 * 60 = 8100 seconds.
     */
    private fun maxTimeSeconds() = maxTime.first * 3600L + maxTime.second * 60L

    /**
     * Mic together with App gives Both, either one alone gives that one, and anything else gives
     * None.
     */
    private fun audioSource() = when {
        microphone == AudioSource.Mic && computerAudio == AudioSource.App -> AudioSource.Both
        microphone == AudioSource.Mic -> AudioSource.Mic
        computerAudio == AudioSource.App -> AudioSource.App
        else -> AudioSource.None
    }

    private fun startRecording() {
        // Nothing starts until a capture grant has supplied projection data.
        val data = projectionData ?: return
        // The countdown is off, and the region is the frame as it stands now. Later region changes
        // reach the recorder only through addFrame.
        val preference = RecordingPreference(
            enableCountdown = false,
            useCamera = method != RecordingMethod.Screen,
            method = method,
            audioSource = audioSource(),
            computerAudio = computerAudio,
            maxTimeSeconds = maxTimeSeconds(),
            rect = frameRect()
        )
        this.preference = preference
        // The option panels close once recording starts.
        listOfNotNull(settingBinding?.root, sizeBinding?.root, maxTimeView, microphoneBinding?.root, computerAudioBinding?.root, listWebCamView)
            .forEach { it.visibility = View.INVISIBLE }
        // The first frame is added before the service starts, stamped with the current session
        // time or 0.
        addFrame()
        // Only RecordingMethod.WebCam initialises the recorder with the frame's webcam view.
        if (method == RecordingMethod.WebCam) frameBinding?.webCamView?.let { webCamRecorder.initialize(it) }
        ContextCompat.startForegroundService(
            context, RecordingService.createStartRecordingIntent(context, projectionResultCode, data, preference)
        )
        showRecordingMenu()
    }

    private fun pauseRecording() {
        // All three flags must agree, or the tap does nothing. The session is marked paused before
        // the broadcast is sent, and the preview appears later, when the paused broadcast arrives.
        if (recordingSession.isRecording && !recordingSession.isPausing && recordingSession.canPauseRecording) {
            recordingSession.onPaused()
            // Pause and resume use different request codes, 12 and 13, so their pending intents
            // stay distinct.
            createBroadcastPendingIntent(context, createPauseRecordingIntent(), 12).send()
        }
    }

    private fun resumeRecording() {
        if (recordingSession.isPausing && recordingSession.canResumeRecording) {
            recordingSession.onResumed()
            deleteView?.visibility = View.INVISIBLE
            hidePreview()
            // The paused segment took the frames with it; the next one records the frame as it is
            // now.
            addFrame()
            // The resume intent carries the preference saved when recording started.
            createBroadcastPendingIntent(context, createResumeRecordingIntent(preference), 13).send()
            showRecordingMenu()
        }
    }

    private fun deleteRecording() {
        // Hides the preview first, then sends the delete request. Clearing preference makes the
        // next start begin a fresh recording rather than resume.
        hidePreview()
        createDeleteRecordingPendingIntent(context).send()
        preference = null
        deleteView?.visibility = View.INVISIBLE
        menu?.apply {
            isRecording = false
            isPausing = false
            startOver()
        }
    }

    private fun showRecordingMenu() {
        // Shared by start and resume: the menu shows recording, not paused.
        menu?.apply {
            isRecording = true
            isPausing = false
            showRecordingResumedMenu(isFullscreen)
        }
    }
}
