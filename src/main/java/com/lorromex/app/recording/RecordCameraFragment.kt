/*
 * Drives one camera recording screen. A CameraView writes video segments into files made by
 * RecordCameraViewModel, while system audio is started, paused, resumed and stopped through local
 * broadcasts, and only when navigation arguments carry MediaProjection data. The start button
 * starts the view model's countdown, and when isRecording turns true the observer calls
 * startRecording, which calls takeVideo. Stopping goes stopRecording, stopVideo, onVideoTaken,
 * then either finishRecordCamera or discard, or, with internal audio on, a stop broadcast whose
 * answer reaches recordingSystemAudioResultReceiver and finishes there. The isFinishedRecording
 * observer then opens the preview or pops the back stack, while shake, storage and orientation
 * listeners run beside the recording.
 */
package com.lorromex.app.recording

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.lorromex.app.R
import com.lorromex.app.databinding.FragmentRecordCameraBinding
import com.lorromex.app.events.ShakeDetector
import com.lorromex.app.events.ShakeSensorManager
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.miui.permission.rom.RomUtils
import com.lorromex.app.model.EndReason
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.Storage
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

class RecordCameraFragment : BaseFragment<FragmentRecordCameraBinding>(), ShakeDetector.OnShakeListener {

    /*****************
     * FIELD
     */
    @Inject lateinit var recordingSession: RecordingSession

    /**
     * Built in onViewCreated once a context exists. The shake sensor is registered only from
     * startRecording until stopRecording, and the manager is torn down in onDestroyView.
     */
    private var mSensorShakeManager: ShakeSensorManager? = null
    /**
     * Milliseconds a recording must have run, counted from lastTimeStartRecord, before
     * checkAndStopCameraRecording will stop it.
     */
    private val MIN_VIDEO_DURATION = 1000L

    /*****************
     * VIEW MODEL
     */
    private val recordCameraViewModel by lazy {
        getFragmentViewModel(RecordCameraViewModel::class.java)
    }

    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(requireContext())
    }

    /*************
     * NAVIGATION
     */
    private val args: RecordCameraFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on every access; null data means there is no
     * MediaProjection grant, so the system-audio broadcasts are skipped.
     */
    private val projectionData get() = args.projectionData
    private val projectionResultCode get() = args.projectionResultCode
    /**
     * Reopens the camera preview when the close-webcam action arrives, unless the session is
     * showing the webcam; it is registered only between onStart and onStop.
     */
    private val closeMobileWebcamReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!recordingSession.isShowingWebCam) {
                binding?.cameraView?.open()
            }
        }
    }

    private val orientationEventListener by lazy {
        DeviceOrientationListener(requireContext())
    }

    /*********************
     * Shake Detector
     */
    override fun onShake(count: Int) {
        // Only the third and later shakes reported by the detector try to stop, and
        // checkAndStopCameraRecording still applies its own checks.
        if (count > 2) {
            checkAndStopCameraRecording()
        }
    }

    /*********************
     * Single Record Audio
     */
    private val recordingSystemAudioResultReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Result file of the system-audio recording; it is null when the extra is missing,
                // and then no audio is added but the recording is still finished or discarded
                // below.
                val file = intent?.getSerializableExtra("com.lorromex.app.extra_recording_system_audio_result") as File?

                file?.let { recordCameraViewModel.addAudio(it) }

                // The recording is over at this point, so the camera-only flag set when
                // isRecording turned true is cleared.
                prefManager.saveIsRecordingCameraOnly(false)

                with(recordCameraViewModel) {
                    // A discard chosen from the back dialog ends here when system audio was
                    // running. back() checks isAdded because this receiver lives from onCreate to
                    // onDestroy, past the view.
                    if (this.shouldDiscardRecording) {
                        this.discard()
                        back()
                    } else {
                        this.finishRecordCamera() // This make sure audio has finished recording
                    }
                }
            }
        }

    /*********************
     * MediaProjection
     */
    private val mediaProjectionManager by lazy {
        requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    /**
     * Created once by showConfirmResumeDialog and reused on every later onStart.
     */
    private var confirmContinueRecordingDialog: Dialog? = null
    /**
     * Handle from Storage's checker; it is set in startRecording and disposed and cleared in
     * stopRecording.
     */
    private var storageCheckerDisposable: Disposable? = null

    /*****************
     * FRAGMENT LIFECYCLE
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register receiver, which handles system audio recording progress
        registerRecordingSystemAudioResultReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecordCameraBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings, such as isRecording and timerText from bindData,
        // update with the view lifecycle.
        _binding?.lifecycleOwner = viewLifecycleOwner
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindData()
        // configureUIEvent seeds cameraMode from the current facing before observerData attaches
        // the content-description observer, which then receives that value.
        configureUIEvent()
        observerData()

        context?.let {
            mSensorShakeManager = ShakeSensorManager(it, this)
        }

        // Huawei ROMs are switched to the older Camera1 engine before the camera is opened in
        // onStart.
        if (RomUtils.checkIsHuaweiRom()) {
            binding?.cameraView?.engine = Engine.CAMERA1
        }

        // The microphone track follows the preference as read once per view, so a change takes
        // effect only when this view is created again.
        binding?.cameraView?.audio = if (prefManager.isRecordMicrophoneEnabled()) Audio.MONO else Audio.OFF

        binding?.cameraView?.addCameraListener(object : CameraListener() {
            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()

                // Record the time starting, so that we know when is the safe time to stop the recording
                recordCameraViewModel.lastTimeStartRecord = System.currentTimeMillis()

                // Timing starts from the camera's own start callback, not from the button press,
                // so the countdown and camera start-up are not counted.
                recordCameraViewModel.startTimerRecording(
                    projectionData,
                    projectionResultCode
                )
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                // Termination reasons 1 and 2: the recording hit its size or duration limit
                if (result.terminationReason == 1 ||
                    result.terminationReason == 2)
                {
                    // Marks the stop as final and asks for the preview afterwards, the same pair
                    // checkAvailableStorage sets on critical storage.
                    recordCameraViewModel.isFinishingStopRecord = true
                    recordCameraViewModel.needOpenPreview = true

                    stopRecording(EndReason.MaxFileSizeReached)
                }

                // Every segment file is handed to the view model, including ones ended by onStop
                // or a discard; the branch below decides what happens to all of them.
                recordCameraViewModel.addVideo(result.file)

                // With internal audio on, a final stop waits for the audio result broadcast, which
                // then finishes or discards; otherwise the outcome is decided here. Example: the
                // stop button with internal audio off reaches the last branch and finishes at
                // once.
                if (recordCameraViewModel.isFinishingStopRecord && prefManager.isRecordInternalAudioEnabled()) {
                    stopRecordingSystemAudio()
                } else if (recordCameraViewModel.shouldDiscardRecording) {
                    prefManager.saveIsRecordingCameraOnly(false)
                    recordCameraViewModel.discard()
                    back()
                } else {
                    recordCameraViewModel.finishRecordCamera()
                }
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                CrashlyticsHelper.d(Exception("onCameraError: ${Log.getStackTraceString(exception)}"))
                // Errors outside a recording are only logged; during one the user is told and the
                // view model stops.
                if (recordCameraViewModel.isRecording.value == true) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_while_recording_camera),
                        Toast.LENGTH_SHORT
                    ).show()
                    recordCameraViewModel.stopRecording()
                }
            }
        })

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Nothing is lost when there is no recording and no earlier segments in
            // previewPlaylist, so back leaves at once; otherwise a discard confirmation is shown.
            if (!(recordCameraViewModel.isRecording.value == true || recordCameraViewModel.previewPlaylist != null)) {
                // If currently free screen -> Back button to go back to home screen
                back()
            } else {
                DialogUtils.createDialog(
                    context = requireContext(),
                    message = getString(R.string.confirm_cancel_message),
                    yesStr = getString(R.string.discard),
                    positiveCallback = {
                        recordCameraViewModel.isFinishingStopRecord = true
                        recordCameraViewModel.shouldDiscardRecording = true
                        binding?.cameraView?.let {
                            // While video is being taken, stopping runs through onVideoTaken,
                            // which sees shouldDiscardRecording. Otherwise only the system-audio
                            // stop is sent, and the result receiver performs the discard.
                            if (it.isTakingVideo) {
                                stopRecording()
                            } else {
                                stopRecordingSystemAudio()
                            }
                        } ?: apply {
                            // Reached only when binding is null, since the let block otherwise
                            // returns Unit, which is not null.
                            back()
                        }
                    },
                    noStr = getString(R.string.go_back)
                ).show()
            }
        }
    }

    override fun onStart() {
        // The close broadcast is sent before this fragment's own receiver is registered.
        // LocalBroadcastManager picks its receivers when sendBroadcast is called, so this fragment
        // does not react to its own broadcast.
        getLocalBroadcastManager(requireContext()).sendBroadcast(createCloseMobileWebcamIntent())
        getLocalBroadcastManager(requireContext()).registerReceiver(
            closeMobileWebcamReceiver,
            IntentFilter("com.lorromex.app.action_close_mobile_webcam")
        )

        super.onStart()
        // Paired with close() in onStop, so each start and stop opens and closes the camera once.
        if (!recordingSession.isShowingWebCam) {
            binding?.cameraView?.open()
        }
        // When the view model reports an earlier camera recording, the user is asked how to go on
        // before anything new starts.
        if (recordCameraViewModel.isAlreadyRecordCamera) {
            showConfirmResumeDialog()
        }

        // Paired with disable() in onStop, so orientation is tracked only while the fragment is
        // started.
        orientationEventListener.enable()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()

        // Leaving the screen cancels a pending countdown and stops any video with the view model's
        // current endReason; onVideoTaken then handles that segment as usual.
        recordCameraViewModel.cancelCountDown()

        stopRecording(recordCameraViewModel.endReason)

        // System audio is paused rather than stopped, so resumeRecordingSystemAudio can continue
        // it when recording starts again with an existing previewPlaylist.
        pauseRecordingSystemAudio()

        binding?.cameraView?.close()

        getLocalBroadcastManager(requireContext()).unregisterReceiver(closeMobileWebcamReceiver)
        orientationEventListener.disable()
    }

    override fun onDestroyView() {
        mSensorShakeManager?.destroyShakeListener()

        binding?.cameraView?.destroy()
        recordCameraViewModel.clearResources()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the stored flag for going to this screen before the fragment goes away.
        prefManager.saveGoToRecordCameraFragment(false)
        super.onDestroy()
        // Paired with the registration in onCreate, so audio results are still received while the
        // fragment is stopped or has no view.
        unregisterRecordingSystemAudioResultReceiver()
    }

    /**************************
     * OBSERVE LIVE DATA
     */
    private fun observerData() {
        // Only the change to true acts here; stopping is driven by stopRecording and onVideoTaken,
        // not by this observer.
        recordCameraViewModel.isRecording.observe(viewLifecycleOwner) { isRecording ->
            if (isRecording) {
                prefManager.saveIsRecordingCameraOnly(true)
                startRecording()
            }
        }

        // needOpenPreview chooses between the preview screen and a plain pop. Size, duration or
        // storage limits and the resume dialog's choices set it.
        recordCameraViewModel.isFinishedRecording.observe(viewLifecycleOwner, EventObserver { isFinishedRecording ->
            if (isFinishedRecording && recordCameraViewModel.needOpenPreview) {
                openPreview()
            } else if (isFinishedRecording) {
                findNavController().popBackStack()
            }
        })

        recordCameraViewModel.isShowLoading.observe(viewLifecycleOwner) { isShowLoading ->
            if (isShowLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Bind camera mode to content description
        recordCameraViewModel.cameraMode.observe(viewLifecycleOwner) { cameraMode ->
            binding?.btSwitchCamera?.setContentDescription("$cameraMode camera view")
        }
    }

    /**********************
     * CONFIG UI (set listener)
     */
    private fun configureUIEvent() {
        // Set labels
        val mode = binding?.cameraView?.facing
        // Labels are the strings BACK or FRONT; any facing other than Facing.BACK, null included,
        // counts as FRONT.
        recordCameraViewModel.cameraMode.value =
            if (mode == Facing.BACK) "BACK" else "FRONT"
        binding?.btSwitchCamera?.setOnClickListener {
            // toggleFacing returns the new facing, which keeps the label in step with the camera.
            val switchMode = binding!!.cameraView.toggleFacing()
            recordCameraViewModel.cameraMode.value =
                if (switchMode == Facing.BACK) "BACK" else "FRONT"
        }
        // Start rec button
        binding?.btStartRecCamera?.setOnClickListener {
            // Ignored while a countdown runs, while a stop is being finished, or while isCountDown
            // has no value yet, since null is not false.
            if (recordCameraViewModel.isCountDown.value == false &&
                recordCameraViewModel.isFinishingStopRecord == false
            ) {
                if (prefManager?.isRecordInternalAudioEnabled() == true) {
                    // The internal-audio service is started at the press, ahead of the countdown
                    // and of the start broadcast sent from startRecording.
                    startInternalAudioService()
                }
                // Resources from an earlier run are cleared before a fresh countdown starts.
                recordCameraViewModel.clearResources()
                recordCameraViewModel.startCountDown()
            }
        }
        // Stop rec button
        binding?.btStopRecCamera?.setOnClickListener {
            checkAndStopCameraRecording()
        }
    }

    /**
     * Start internal audio service, which will record Internal audio
     */
    private fun startInternalAudioService() {
        context?.let {
            // ChromeOS uses a plain service start. Elsewhere, Android 8.0 and later start it as a
            // foreground service through startForegroundService, and older versions use
            // startService.
            if (DeviceUtil.isChromeOS(it)) {
                it.startService(InternalAudioRecordingService.createIntent(it))
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(it, InternalAudioRecordingService.createIntent(it))
                } else {
                    it.startService(InternalAudioRecordingService.createIntent(it))
                }
            }
        }
    }

    private fun checkAndStopCameraRecording() {
        // All three must hold: recording, timer running, and at least MIN_VIDEO_DURATION since the
        // start. Example: started at 10,000 ms and stop pressed at 10,600 ms gives 600 < 1000, so
        // the press is ignored; at 11,000 ms it stops.
        if (recordCameraViewModel.isRecording.value == true &&
            recordCameraViewModel.isTimerRunning &&
            System.currentTimeMillis() - recordCameraViewModel.lastTimeStartRecord >= MIN_VIDEO_DURATION
        ) {
            recordCameraViewModel.isFinishingStopRecord = true
            stopRecording()
        }
    }

    /**************************
     * BIND DATA (by DataBinding)
     */
    private fun bindData() {
        binding?.isRecording = recordCameraViewModel.isRecording
        binding?.isCountDown = recordCameraViewModel.isCountDown
        binding?.recButtonText = recordCameraViewModel.recButtonText
        binding?.timerText = recordCameraViewModel.timerText
    }

    /**
     * RECORDING CAMERA
     */
    private fun startRecording() {
        // checkAvailableStorage is handed to Storage's checker as its callback; the returned
        // Disposable is kept so stopRecording can end it.
        startStorageChecker {
            checkAvailableStorage()
        }

        startRecordingCamera()

        if (recordCameraViewModel.previewPlaylist == null) {
            // Recording internal audio. Only recording for the first time
            startRecordingSystemAudio()
        } else {
            // Resume recording system audio
            resumeRecordingSystemAudio()
        }

        // Shake-to-stop is active only from here until stopRecording unregisters it.
        mSensorShakeManager?.registerSensorShake()
    }

    /**
     * Defaults to Normal; onStop passes the view model's endReason, and the size and storage paths
     * pass their own.
     */
    private fun stopRecording(endReason: EndReason = EndReason.Normal) {
        mSensorShakeManager?.unRegisterSensorShake()

        stopStorageChecker()

        // The segment's result arrives later in onVideoTaken, which receives the file and chooses
        // between finishing, discarding and stopping system audio.
        binding?.cameraView?.stopVideo()

        recordCameraViewModel.stopRecording(endReason)
    }

    /**
     * Record camera
     */
    private fun startRecordingCamera() {
        // Each start makes a new segment file and appends it to recordingVideos before the camera
        // writes to it.
        val file = recordCameraViewModel.createInternalRecordVideoFile()
        recordCameraViewModel.recordingVideos.add(file)
        binding?.cameraView?.takeVideo(file)
    }

    /**
     * Record system audio
     */
    private fun startRecordingSystemAudio() {
        // Without MediaProjection data nothing is broadcast, so the recording has no system audio.
        projectionData ?: return
        localBroadcastManager.sendBroadcast(
            createStartRecordingSystemAudioIntent(
                projectionData,
                projectionResultCode
            )
        )
    }

    private fun stopRecordingSystemAudio() {
        localBroadcastManager.sendBroadcast(
            createStopRecordingSystemAudioIntent(recordCameraViewModel.isRecording.value ?: false)
        )
    }

    private fun pauseRecordingSystemAudio() {
        localBroadcastManager.sendBroadcast(createPauseRecordingSystemAudioIntent())
    }

    private fun resumeRecordingSystemAudio() {
        // The same projection guard as the start; without data there is nothing to resume.
        projectionData ?: return
        localBroadcastManager.sendBroadcast(createResumeRecordingSystemAudioIntent())
    }

    private fun showConfirmResumeDialog() {
        if (confirmContinueRecordingDialog == null) {
            // Both choices call finishRecordCamera and differ only in needOpenPreview. The yes
            // choice leads the isFinishedRecording observer to pop back, the no choice opens the
            // preview, and closing restarts the countdown.
            confirmContinueRecordingDialog = DialogUtils.showConfirmContinueRecording(
                context = requireContext(),
                title = getString(R.string.continue_recording_title),
                message = getString(R.string.confirm_continue_recording_camera_message),
                yesStr = getString(R.string.yes_continue_recording),
                noStr = getString(R.string.no_save_recording),
                positiveCallback = {
                    recordCameraViewModel.needOpenPreview = false
                    recordCameraViewModel.finishRecordCamera()
                },
                negativeCallback = {
                    recordCameraViewModel.needOpenPreview = true
                    recordCameraViewModel.finishRecordCamera()
                },
                closeCallback = { recordCameraViewModel.startCountDown() }
            )
            // Not cancelable, so back presses and outside taps cannot dismiss it without a choice.
            confirmContinueRecordingDialog?.setCancelable(false)
        }

        confirmContinueRecordingDialog?.show()
    }

    /**
     * Open preview fragment
     */
    private fun openPreview() {
        // Passes the post-recording mode and the view model's endReason to the preview screen.
        val bundle = bundleOf(
            "for" to "post_recording",
            "com.lorromex.app.extra_end_reason" to recordCameraViewModel.endReason
        )
        findNavController().navigate(R.id.videoPreviewFragment, bundle)
    }

    private fun registerRecordingSystemAudioResultReceiver() {
        localBroadcastManager.registerReceiver(
            recordingSystemAudioResultReceiver,
            IntentFilter("com.lorromex.app.ACTION_RECORDING_SYSTEM_AUDIO_RESULT")
        )
    }

    private fun unregisterRecordingSystemAudioResultReceiver() {
        localBroadcastManager.unregisterReceiver(recordingSystemAudioResultReceiver)
    }

    private fun back() {
        // Receivers can call this after the fragment has left its activity; navigation is skipped
        // then.
        if (isAdded) {
            findNavController().popBackStack()
        }
    }

    private fun startStorageChecker(callback: () -> Unit = {}) {
        storageCheckerDisposable = Storage.checkAvailableStoragePeriodicallyForCamera(callback = callback)
    }

    private fun checkAvailableStorage() {
        val availableStorage = Storage.availableStorage()
        val sizeOfRecordingAudio = recordCameraViewModel.getSizeOfRecordingAudio()
        val sizeOfRecording = recordCameraViewModel.getSizeOfRecordingVideos() + sizeOfRecordingAudio
        val halfOfFreeStorage = (availableStorage - sizeOfRecording) / 2

        // Taking the values as bytes, storage is critical when under 500 MiB would remain after
        // the recording, or when half the remainder is under 500 MiB, which means a remainder
        // under 1000 MiB. Example: 2048 MiB free and 1100 MiB recorded leaves 948, half 474, so
        // recording stops.
        val isStorageCritical = availableStorage < sizeOfRecording + 500 * 1024 * 1024
                || halfOfFreeStorage < 500 * 1024 * 1024

        // Low means a remainder under 1024 MiB. The critical test already catches any remainder
        // under 1000, so the warning shows only for a remainder from 1000 up to just under 1024
        // MiB.
        val isStorageLow = availableStorage < sizeOfRecording + 1 * 1024 * 1024 * 1024

        if (isStorageCritical) {
            // runOnUiThread lets the checker call this from any thread. Stopping touches the
            // camera view, and the Toast also needs the main thread.
            requireActivity().runOnUiThread {
                recordCameraViewModel.isFinishingStopRecord = true
                recordCameraViewModel.needOpenPreview = true

                stopRecording(EndReason.StorageCritical)
            }
        } else if (isStorageLow) {
            requireActivity().runOnUiThread {
                Toast.makeText(
                    requireContext(),
                    R.string.approaching_critical_storage_warning,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun stopStorageChecker() {
        // Disposing and then clearing the field makes a second stop do nothing.
        storageCheckerDisposable?.dispose()
        storageCheckerDisposable = null
    }

    /**********************
     * DeviceOrientationListener
     */
    inner class DeviceOrientationListener(context: Context) :
        OrientationEventListener(context) {

        private val rotation0 = 0
        private val rotation90 = 90
        private val rotation180 = 180
        private val rotation270 = 270

        /**
         * The last applied rotation in degrees. It starts at 0, so a first upright reading changes
         * nothing.
         */
        private var rotation = 0

        override fun onOrientationChanged(orientation: Int) {
            // The ranges leave gaps around each diagonal, such as 35..55. ORIENTATION_UNKNOWN (-1)
            // falls to the final else, so a tilted or flat phone keeps its last layout. Example:
            // 90 maps to rotation 270 with the left label, and 270 maps to rotation 90 with the
            // right label.
            if (orientation in 0..34 || orientation > 325) {
                if (rotation != rotation0) {
                    rotation = rotation0
                    showTopLabel()
                } else {
                    return
                }
            } else if (orientation in 146..214) {
                if (rotation != rotation180) {
                    rotation = rotation180
                    showTopLabel()
                } else {
                    return
                }
            } else if (orientation in 56..124) {
                if (rotation != rotation270) {
                    rotation = rotation270
                    showLeftLabel()
                } else {
                    return
                }
            } else if (orientation in 236..304) {
                if (rotation != rotation90) {
                    rotation = rotation90
                    showRightLabel()
                } else {
                    return
                }

            } else {
                return
            }

            // Reached only when the rotation actually changed, since every unchanged branch
            // returns early.
            binding?.let {
                rotateButton(it.btStartRecCamera)
                rotateButton(it.btStopRecCamera)
                rotateButton(it.btSwitchCamera)
            }
        }

        private fun showLeftLabel() {
            binding?.let {
                showLabel(it.tvRecordCamTimeLeft, it.tvRecordCamTimeRight, it.tvRecordCamTimeTop)
            }
        }

        private fun showRightLabel() {
            binding?.let {
                showLabel(it.tvRecordCamTimeRight, it.tvRecordCamTimeLeft, it.tvRecordCamTimeTop)
            }
        }

        private fun showTopLabel() {
            binding?.let {
                showLabel(it.tvRecordCamTimeTop, it.tvRecordCamTimeLeft, it.tvRecordCamTimeRight)
                // Only the top label is turned, to 0 or 180 degrees, following the device between
                // upright and upside down.
                it.tvRecordCamTimeTop.rotation = rotation.toFloat()
            }
        }

        private fun showLabel(
            visibleLabel: View,
            invisibleLabel1: View,
            invisibleLabel2: View
        ) {
            // Labels change by animated alpha only; all three stay in the layout.
            visibleLabel.animate()
                .alpha(1f)
            invisibleLabel1.animate()
                .alpha(0f)
            invisibleLabel2.animate()
                .alpha(0f)
        }

        private fun rotateButton(button: View) {
            // Rewrites the start angle so the animation takes the 90-degree path. Going from 0 to
            // 270, it starts at 360 and turns back 90 degrees; going from 270 to 0, it starts at
            // -90 and turns forward 90 degrees.
            if (button.rotation == 0f && rotation == rotation270) {
                button.rotation = 360f
            }

            if (button.rotation == 270f && rotation == rotation0) {
                button.rotation = -90f
            }

            button.animate()
                .rotation(rotation.toFloat())
        }
    }
}
