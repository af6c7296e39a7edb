/*
 * Shows a bottom sheet where the user picks camera-only, screen-only or screen-with-camera
 * recording, and switches microphone and system audio on or off. A click on a recording mode first
 * passes permission checks: camera through RxPermissions, then storage through
 * checkFilePermission, plus draw-over-apps where it is needed. It then either navigates to the
 * camera recording screen or broadcasts a start-recording intent and finishes the host activity.
 * Audio switches forward their state to SettingsViewModel, whose LiveData and event streams feed
 * the binding variables and the permission dialogs. Every Rx subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.lorromex.app.recording

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.lorromex.app.R
import com.lorromex.app.databinding.DialogRecordingTypeBinding
import com.lorromex.app.extension.navigateToSystemSetting
import com.lorromex.app.settings.SettingsViewModel
import com.lorromex.app.settings.canDrawOverlay
import com.lorromex.app.settings.openOverlaySettings
import com.lorromex.app.settings.shouldRequestOverlayControls
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.videos.VideoListFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

class RecordingTypeDialog : BaseBottomSheetDialogFragment() {

    /**
     * Created lazily on first access. That first access is observerData during onViewCreated,
     * because the listeners set up before it only read the view model when they fire.
     */
    private val settingsViewModel by lazy { getFragmentViewModel(SettingsViewModel::class.java) }
    /**
     * Holds every RxPermissions subscription made here so onDestroy can cancel them together;
     * anything added after dispose is disposed at once.
     */
    private val disposable = CompositeDisposable()
    /**
     * Lazy because requireContext() throws before the fragment is attached; it is first read only
     * when the screen-capture intent is launched.
     */
    private val mediaProjectionManager by lazy {
        requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE)
            as MediaProjectionManager
    }

    /**
     * Every access goes through a safe call, so a null binding turns any UI update into a no-op.
     */
    var binding: DialogRecordingTypeBinding? = null
    /**
     * Caches the storage result for the life of this fragment instance. A grant lets later clicks
     * skip the request; a denial is stored as false, so the next click asks again.
     */
    private var permissionGranted: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DialogRecordingTypeBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // views; the view lifecycle ends with the view rather than with the fragment.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and accessibility roles are set first, then the static flag, then observers,
        // which may push current LiveData values into the binding right away.
        onConfigureUIEvent()
        bindData()
        observerData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_MEDIA_PROJECTION is shared with the startActivityForResult in handleRecCameraOnly;
        // both places must use it or the screen-capture result is ignored.
        if (requestCode == VideoRecorder.REQUEST_MEDIA_PROJECTION) {
            // A declined screen-capture prompt, or a missing result Intent, clears the flag that
            // was saved before the capture intent was launched.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The capture Intent and result code travel to the camera screen as navigation
                // arguments.
                openCameraRecording(data, resultCode)
            } else {
                prefManager.saveGoToRecordCameraFragment(false)
            }
        }
    }

    private fun observerData() {
        // Only a true event opens the dialog; false events are ignored.
        settingsViewModel.showMissingMicrophonePermission.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showMissingMicrophonePermission()
            }
        })

        settingsViewModel.showMissingSystemAudioPermission.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                showMissingSystemAudioPermission()
            }
        })

        // Null values are skipped, so the bound switch keeps its last state.
        settingsViewModel.isRecordMicrophoneEnabled
            .observe(viewLifecycleOwner) { shouldRecordMicrophone ->
                if (shouldRecordMicrophone != null) {
                    binding?.isRecordMicrophoneEnabled = shouldRecordMicrophone
                }
            }

        settingsViewModel.shouldRecordInternalAudio.observe(viewLifecycleOwner) { shouldRecord ->
            if (shouldRecord != null) {
                binding?.shouldRecordInternalAudio = shouldRecord
            }
        }

        // When the tooltip is shown, focus and the announcement are posted so they run after the
        // binding change reaches the view. When it is hidden, focus goes back to the tooltip
        // button.
        settingsViewModel.showProtectedAudioTooltip.observe(viewLifecycleOwner, EventObserver {
            binding?.showSystemAudioTooltip = it
            if (it) {
                binding?.systemAudioTooltipText?.post {
                    binding?.systemAudioTooltipText?.apply {
                        // A non-input view must be focusable in touch mode, or requestFocus fails
                        // while the device is in touch mode.
                        isFocusableInTouchMode = true
                        requestFocus()
                        announceForAccessibility(text)
                    }
                }
            } else {
                binding?.systemAudioTooltipButton?.requestFocus()
            }
        })
    }

    private fun bindData() {
        // Evaluated once per view; the layout reads it through data binding.
        binding?.isAndroidQOrAbove = DeviceUtil.isAndroidQOrAbove()
    }

    private fun onConfigureUIEvent() {
        applyRecordingTypeButtonRoles()
        applyHeadingRoles()
        binding?.btCameraRecording?.setOnClickListener {
            handleRecCameraOnly()
        }

        binding?.btScreenRecording?.setOnClickListener {
            // false means screen recording without the camera overlay.
            handleRect(false)
        }

        binding?.btCameraScreenRecording?.setOnClickListener {
            handleRectWithCamera()
        }

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        // Below Android Q this tap only reveals the warning view; the switch listener further down
        // still forwards toggles on every version.
        binding?.recordSystemAudio?.setOnClickListener {
            if (!DeviceUtil.isAndroidQOrAbove()) {
                binding?.systemAudioWarningView?.visibility = View.VISIBLE
            }
        }

        binding?.recordMicrophoneSwitch?.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.toggleRecordMicrophone(this, isChecked)
        }

        binding?.recordSystemAudioSwitch?.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.toggleRecordInternalAudio(this, isChecked)
        }

        binding?.systemAudioTooltipButton?.setOnClickListener {
            settingsViewModel.toggleSystemAudioTooltip()
        }

        binding?.dismissSystemAudioTooltip?.setOnClickListener {
            settingsViewModel.dismissSystemAudioTooltip()
        }
    }

    private fun applyHeadingRoles() {
        binding?.run {
            // Marking the section titles as headings lets screen-reader users jump between them.
            ViewCompat.setAccessibilityHeading(tvTitleSetting, true)
            ViewCompat.setAccessibilityHeading(tvTitleRecordingType, true)
        }
    }

    private fun applyRecordingTypeButtonRoles() {
        // Lets accessibility services announce the recording type options as buttons
        val buttonRoleDelegate = object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        }
        binding?.run {
            // One delegate instance serves all three buttons; it keeps no per-view state and only
            // sets the class name.
            ViewCompat.setAccessibilityDelegate(btCameraRecording, buttonRoleDelegate)
            ViewCompat.setAccessibilityDelegate(btScreenRecording, buttonRoleDelegate)
            ViewCompat.setAccessibilityDelegate(btCameraScreenRecording, buttonRoleDelegate)
        }
    }

    private fun handleRecCameraOnly() {
        // A null LiveData value counts as off. With internal audio on, the camera-only path also
        // needs draw-over-apps permission; without it, only a warning with a link to overlay
        // settings appears.
        val shouldRecordInternalAudio = settingsViewModel.shouldRecordInternalAudio.value ?: false
        if (shouldRecordInternalAudio && !canDrawOverlays(requireContext())) {
            DialogUtils.showWarning(
                requireContext(),
                null,
                message = getString(R.string.warning_cannot_record_with_camera_message),
                positiveCallback = { openControlSettings() }
            )
        } else {
            // The chain is camera permission, then storage permission, then either the
            // screen-capture consent (internal audio on) or direct navigation to the camera
            // screen.
            disposable.add(
                RxPermissions(this)
                    .requestEach(Manifest.permission.CAMERA)
                    .subscribe { permission ->
                        if (permission.granted) {
                            checkFilePermission {
                                // The LiveData is read again inside the callback, so a toggle
                                // changed while the permission dialogs were open is honored.
                                if (settingsViewModel.shouldRecordInternalAudio.value == true) {
                                    // The flag is saved before the capture prompt opens;
                                    // onActivityResult clears it if the user declines.
                                    prefManager.saveGoToRecordCameraFragment(true)
                                    startActivityForResult(
                                        mediaProjectionManager.createScreenCaptureIntent(),
                                        VideoRecorder.REQUEST_MEDIA_PROJECTION
                                    )
                                } else {
                                    openCameraRecording()
                                }
                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            DialogUtils.showConfirm(
                                context = requireContext(),
                                title = getString(R.string.require_permission_dialog_title),
                                message = String.format(
                                    getString(R.string.require_permission_camera_message),
                                    getString(R.string.app_name)
                                ),
                                yesStr = getString(R.string.go_to_setting_text),
                                positiveCallback = { requireActivity().navigateToSystemSetting() },
                            )
                        }
                    }
            )
        }
    }

    private fun handleRectWithCamera() {
        disposable.add(
            RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe { permission ->
                    var isRecordWithScreen = true
                    if (permission.granted) {
                        // recordOnMobile writes this preference again with the final camera
                        // choice.
                        prefManager.saveShouldRecordCamera(permission.granted)
                    } else {
                        if (!permission.shouldShowRequestPermissionRationale) {
                            // Positional arguments: the two callbacks either continue with
                            // screen-only recording or open system settings.
                            DialogUtils.showConfirm(
                                requireContext(),
                                getString(R.string.require_permission_dialog_title),
                                String.format(
                                    getString(R.string.require_permission_camera_message),
                                    getString(R.string.app_name)
                                ),
                                getString(R.string.go_to_setting_text),
                                { handleRect(false) },
                                { requireActivity().navigateToSystemSetting() },
                            )
                            isRecordWithScreen = false
                        }
                    }

                    if (isRecordWithScreen) {
                        // Even we request permission when record with both camera and screen,
                        // but in case user denies permission, we can still record screen
                        if (permission.granted) {
                            // Traces: camera granted with overlay allowed gives handleRect(true);
                            // camera granted without overlay gives the warning; camera denied but
                            // askable again gives handleRect(false), recording the screen only.
                            if (canDrawOverlays(requireContext())) {
                                handleRect(permission.granted)
                            } else {
                                DialogUtils.showWarning(
                                    requireContext(),
                                    null,
                                    message = getString(R.string.warning_cannot_record_with_camera_message),
                                    positiveCallback = { openControlSettings() }
                                )
                            }
                        } else {
                            handleRect(permission.granted)
                        }
                    }
                }
        )
    }

    /**
     * Only asks about overlay permission.
     */
    private fun canDrawOverlays(context: Context): Boolean {
        // Platform check for the draw-over-other-apps permission, available from API 23.
        return Settings.canDrawOverlays(context)
    }

    /**
     * Overlay permission is required for every screen recording mode here, with or without camera;
     * storage is checked only after it passes.
     */
    private fun handleRect(shouldHasCamera: Boolean) {
        if (canDrawOverlays(requireContext())) {
            checkFilePermission {
                recordOnMobile(shouldHasCamera)
            }
        } else {
            DialogUtils.showWarning(
                requireContext(),
                null,
                message = getString(R.string.warning_cannot_record_with_camera_message),
                positiveCallback = { openControlSettings() }
            )
        }
    }

    /**
     * Runs the callback at once when a grant is cached. Otherwise it requests all storage
     * permissions together; RxPermissions.request emits true only if every one is granted. On
     * denial the callback never runs and the settings dialog is shown.
     */
    private fun checkFilePermission(onGrantedListener: () -> Unit) {
        if (permissionGranted) {
            onGrantedListener()
        } else {
            disposable.add(
                RxPermissions(this)
                    .request(*VideoListFragment.PERMISSIONS_STORAGE)
                    .subscribe { granted ->
                        permissionGranted = granted
                        if (permissionGranted) {
                            onGrantedListener()
                        } else {
                            showMissingPermission()
                        }
                    }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here drops any permission callbacks still pending, so they cannot run against
        // a destroyed fragment.
        disposable.dispose()
    }

    private fun recordOnMobile(shouldHasCamera: Boolean) {
        // Reads the stored preferences rather than the view model's LiveData. Example: mic on and
        // internal on gives Both; mic off and internal on gives App; both off gives None.
        val audioPreference = if (prefManager.isRecordMicrophoneEnabled() && prefManager.isRecordInternalAudioEnabled()) {
            AudioSource.Both
        } else if (prefManager.isRecordMicrophoneEnabled()) {
            AudioSource.Mic
        } else if (prefManager.isRecordInternalAudioEnabled()) {
            AudioSource.App
        } else {
            AudioSource.None
        }

        // Countdown is enabled only when canDrawOverlay returns true; method is always Screen on
        // this path.
        val recordingPreference = RecordingPreference(
            enableCountdown = canDrawOverlay(requireContext()),
            useCamera = shouldHasCamera,
            method = RecordingMethod.Screen,
            audioSource = audioPreference
        )

        // Steps run in this order: persist the camera choice, broadcast the start request, finish
        // the activity, then log. finish only schedules teardown, so the log call still runs.
        prefManager.saveShouldRecordCamera(shouldHasCamera)
        requireContext().sendBroadcast(createStartRecording(recordingPreference))
        activity?.finish()

        amplitudeLogger.logRecorderStart(recordingPreference)
    }

    private fun openControlSettings() {
        // Needs both context and activity; if the fragment is detached, the click does nothing.
        context?.let { context ->
            activity?.let { activity ->
                if (shouldRequestOverlayControls(context)) {
                    // Monitoring starts before the overlay settings screen opens, while this
                    // activity is still in the foreground.
                    com.lorromex.app.settings.Settings.monitorOverlayPermission(activity)
                    openOverlaySettings(this)
                } else {
                    Toast.makeText(
                        context,
                        R.string.overlay_does_not_support,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Storage variant of the settings dialog; the microphone and system-audio versions below
     * differ only in their message string.
     */
    private fun showMissingPermission() {
        DialogUtils.showConfirm(
            context = requireContext(),
            title = getString(R.string.require_permission_dialog_title),
            message = String.format(
                getString(R.string.require_permission_external_storage_message),
                getString(R.string.app_name)
            ),
            yesStr = getString(R.string.go_to_setting_text),
            positiveCallback = { requireActivity().navigateToSystemSetting() }
        )
    }

    private fun showMissingMicrophonePermission() {
        DialogUtils.showConfirm(
            context = requireContext(),
            title = getString(R.string.require_permission_dialog_title),
            message = String.format(
                getString(R.string.require_permission_microphone_message),
                getString(R.string.app_name)
            ),
            yesStr = getString(R.string.go_to_setting_text),
            positiveCallback = { requireActivity().navigateToSystemSetting() }
        )
    }

    private fun showMissingSystemAudioPermission() {
        DialogUtils.showConfirm(
            context = requireContext(),
            title = getString(R.string.require_permission_dialog_title),
            message = String.format(
                getString(R.string.require_permission_system_audio_message),
                getString(R.string.app_name)
            ),
            yesStr = getString(R.string.go_to_setting_text),
            positiveCallback = { requireActivity().navigateToSystemSetting() }
        )
    }

    /**
     * The defaults, no Intent and RESULT_CANCELED, are what the camera screen receives when no
     * screen-capture grant was requested.
     */
    private fun openCameraRecording(data: Intent? = null, resultCode: Int = Activity.RESULT_CANCELED) {
        val directions =
            RecordingTypeDialogDirections.recordCameraFragmentAction(data, resultCode)
        navigate(directions)
    }
}
