/*
 * Runs the settings screen. It inflates the binding, hands view-model LiveData to the layout,
 * wires click listeners, and reacts to results from the overlay permission screen and Google
 * sign-in. onActivityCreated calls bindData, observeData, configureUIEvents and bindEvents in that
 * order, after onCreateView has set the binding, so every listener expects the binding to exist
 * already. Three view models are scoped to the activity and so are shared with other fragments of
 * that activity, while SettingsViewModel belongs to this fragment alone. A recording request
 * passes through a free-storage check, the current recording state and, on ChromeOS, a
 * storage-permission request, and on phones it ends at a recording type dialog.
 */
package com.lorromex.app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.data.DriveServiceHelper
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.FragmentSettingsBinding
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.extension.isServiceRunning
import com.lorromex.app.preview.VideoPreviewViewModel
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.recording.createStopRecordingPendingIntent
import com.lorromex.app.recording.RecordingMethod
import com.lorromex.app.recording.RecordingPreference
import com.lorromex.app.recording.RecordingService
import com.lorromex.app.recording.RecordingSession
import com.lorromex.app.recording.RecordingViewModel
import com.lorromex.app.recording.SOMService
import com.lorromex.app.recording.VideoRecorder
import com.lorromex.app.recording.createStartRecording
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.sync.drive.DriveWorker
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.delayExecute
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.util.rate
import com.lorromex.app.util.Storage
import com.lorromex.app.videos.VideoListFragment
import com.lorromex.app.videos.VideoListFragmentDirections
import com.lorromex.app.videos.VideoViewModel
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import unnamed.moveFocusLeft

/**
 * binding, _binding, prefManager, navigate and the view-model getters come from BaseFragment;
 * binding is nullable, so every view access here goes through ?. calls and does nothing once the
 * view is gone.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    /**
     * Used only by the hidden host dialog; every other preference read in this class goes through
     * prefManager.
     */
    @Inject
    lateinit var pref: PreferenceManager

    @Inject
    lateinit var fileManager: FileManager

    /**
     * Its isRecording flag stops a new recording on phones while an earlier session is still being
     * processed.
     */
    @Inject
    lateinit var recordingSession: RecordingSession

    /**
     * Used only on ChromeOS, and only once storage permission has been granted, to start recording
     * directly.
     */
    @Inject
    lateinit var videoRecorder: VideoRecorder

    /**
     * Holds the storage-permission subscription from handleRect; it is disposed in onDestroy, not
     * when the view is destroyed.
     */
    private val disposable = CompositeDisposable()

    /**
     * The lazy lookup happens on first use, after the fragment is attached; with activity scope,
     * modeBuilder and the loaded videos are the same instance that other fragments of the activity
     * see.
     */
    private val videosViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    /**
     * Scoped to this fragment rather than the activity.
     */
    private val settingsViewModel by lazy { getFragmentViewModel(SettingsViewModel::class.java) }
    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    private val recordingViewModel by lazy { getActivityViewModel(RecordingViewModel::class.java) }

    /**
     * Kept so that each new toast from showToastEvent cancels the previous one instead of queuing
     * behind it.
     */
    private var toastMessage: Toast? = null
    /**
     * Built on the first tooltip request and reused after that.
     */
    var addAccountTooltip: Balloon? = null

    /**
     * Tap count for the hidden trigger; it returns to zero one second after the last tap or when
     * it reaches ten.
     */
    var countclick: Int = 0
    /**
     * The pending reset timer; each tap disposes and replaces it, so only the latest tap's timer
     * can clear the count.
     */
    var clearCounterDisposal: Disposable? = null

    /**
     * Remembers a grant for the rest of the fragment's life, so later ChromeOS recordings skip the
     * permission request.
     */
    private var permissionGranted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the login check before the view exists, so the user LiveData may already hold a
        // value when bindData hands it to the layout.
        userViewModel.checkLogin()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigning _binding makes binding non-null for the view's lifetime; lifecycleOwner lets
        // LiveData bound in the layout update the views.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this

        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // bindData has to run before the observers because it seeds isPurchased and hands the
        // LiveData to the layout; each step relies on the binding inflated in onCreateView.
        bindData()
        observeData()
        configureUIEvents()
        bindEvents()

        // Seeds the internal-audio switch from the stored preference, so the layout shows the
        // saved value when the screen opens.
        settingsViewModel.shouldRecordInternalAudio.value = prefManager.isRecordInternalAudioEnabled()
    }

    private fun bindEvents() {
        // Refreshes cacheSize and availableStorageSize, which bindData has already handed to the
        // layout.
        settingsViewModel.evaluateStorageSize()

        binding?.settings?.triggerHiddenUrl?.run {
            // Whenever the hidden trigger gains focus, the view is passed to moveFocusLeft.
            setOnFocusChangeListener { v, isFocused ->
                if (isFocused) {
                    moveFocusLeft(v)
                }
            }
            // Ten taps, each within a second of the last, open the hidden host dialog.
            setOnClickListener {
                clearCounterDisposal?.dispose()
                // The previous timer was disposed on the line above, so only a gap of more than a
                // second after the latest tap clears the count. Example: taps at 0 s, 0.5 s and 2
                // s leave countclick at 1, because the reset fired at 1.5 s.
                clearCounterDisposal = settingsViewModel.observeOnce(1000.delayExecute()) {
                    countclick = 0
                }
                countclick++
                if (countclick >= 10) {
                    countclick = 0
                    // The callback passed here disconnects and then deletes the current shared
                    // user, but only if one exists.
                    DialogUtils.dialogHostStringShow(requireContext(), pref) {
                        userViewModel.sharedUser.value?.let {
                            userViewModel.disconnect()
                            userViewModel.deleteSharedUser(it)
                        }
                    }
                }
            }
        }

        binding?.settings?.clearVideoCacheView?.setOnClickListener {
            // While RecordingService is running, clearing is refused with a toast; the cache is
            // cleared only when no recording service is active.
            if (requireContext().isServiceRunning(RecordingService::class.java)) {
                Toast.makeText(requireContext(), getString(R.string.clear_video_cache_error), Toast.LENGTH_SHORT).show()
            } else {
                settingsViewModel.clearCacheVideoAudioPicture()
            }
        }

        // When modeBuilder is true, both the upgrade and account views are hidden. When it is
        // false, the account view returns and the upgrade prompt is shown only to non-paying
        // users.
        videosViewModel.modeBuilder.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding?.settings?.run {
                    upgradeAccountText.visibility = View.GONE
                    addAccountView.visibility = View.GONE
                }
            } else {
                if (!settingsViewModel.isPaidSubscriber()) {
                    binding?.settings?.upgradeAccountText?.visibility = View.VISIBLE
                }
                binding?.settings?.addAccountView?.visibility = View.VISIBLE
            }
        })

        binding?.settings?.upgradeAccountText?.setOnClickListener {
            // The dialog is shown through childFragmentManager, so it is tied to this fragment
            // rather than the activity.
            InAppPurchaseDialogFragment.newInstance(
                -1,
                UpSellType.Settings
            )
                .show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a stored mode changed elsewhere reaches the modeBuilder
        // observers in bindData, bindEvents and observeData.
        videosViewModel.modeBuilder.value = prefManager.isGuessMode()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The overlay result is checked one second later on the main looper; by then the activity
        // may be gone, so the check runs only while activity is non-null.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.let {
                // REQUEST_DRAW_OVERLAYS is only handled inside the delayed block. REQUEST_GOOGLE_SIGN_IN
                // is handled right away below, and only when result data is present.
                if (requestCode == REQUEST_DRAW_OVERLAYS) {
                    if (canDrawOverlay(it)) {
                        settingsViewModel.setOverlayEnabled(this)
                    }
                }
            }
        }, 1000)

        // A sign-in that returns no data is ignored, and the save location stays unchanged.
        if (requestCode == VideoPreviewViewModel.REQUEST_GOOGLE_SIGN_IN && data != null) {
            handleDriveSignInResult(data)
        }
    }

    private fun handleDriveSignInResult(data: Intent) {
        // On success, Drive becomes the save location, workers are force-started, the account
        // email is saved as the user id and the videos reload. On failure, the error message is
        // shown and the location falls back to local.
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { googleAccount ->
                    settingsViewModel.chooseSaveLocation("drive")
                    videosViewModel.forceStartWorkers()
                    prefManager.saveUserId(googleAccount.email)
                    videosViewModel.loadVideos()
                }
                .addOnFailureListener { exception ->
                    Toast.makeText(requireContext(), exception.message, Toast.LENGTH_SHORT).show()
                    settingsViewModel.chooseSaveLocation("local")
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any permission request from handleRect that is still pending.
        disposable.dispose()
    }

    private fun bindData() {
        binding?.run {
            activeTab = "settings"
            user = userViewModel.sharedUser
            isRecording = recordingViewModel.isRecording
            isRecordMicrophoneEnabled = settingsViewModel.isRecordMicrophoneEnabled
            isRecordCameraEnabled = settingsViewModel.isRecordCameraEnabled
            isOverlayEnabled = settingsViewModel.isOverlayEnabled
            isHideOverlayControls = settingsViewModel.isHideOverlayControls
            disableRec = recordingViewModel.disableRec
            // The device flags and version are plain values read once at bind time, unlike the
            // LiveData fields around them.
            isChromeOS = DeviceUtil.isChromeOS(requireContext())
            isAndroidQOrAbove = DeviceUtil.isAndroidQOrAbove()
            saveLocationPref = settingsViewModel.saveLocationPref
            shouldRecordInternalAudio = settingsViewModel.shouldRecordInternalAudio
            version = getSettingAppVersion()
            shouldWarningStorage = Storage.shouldWarningStorage()
            // Seeds isPurchased once from the current subscription check, before the modeBuilder
            // observer below can replace the layout's reference.
            settingsViewModel.isPurchased.value = settingsViewModel.isPaidSubscriber()

            // When modeBuilder is true, the layout gets a new LiveData holding true and so renders
            // as purchased; when it is false, the layout goes back to the view model's
            // isPurchased. observeData also sets the same binding field, to modeBuilder itself,
            // when the value is true.
            videosViewModel.modeBuilder.observe(viewLifecycleOwner, Observer {
                this.isPurchased = if (it) {
                    MutableLiveData(it)
                } else {
                    settingsViewModel.isPurchased
                }
            })

            cacheSize = settingsViewModel.cacheSize
            availableStorageSize = settingsViewModel.availableStorageSize
        }
    }

    private fun observeData() {
        // Starts overlay permission monitoring for the activity, then opens the system overlay
        // settings.
        settingsViewModel.navigateToOverlaySettings.observe(viewLifecycleOwner, EventObserver {
            Settings.monitorOverlayPermission(requireActivity())
            openOverlaySettings(this)
        })

        // A purchase result and any change to the free-plan account flag both re-query the
        // subscription status.
        userViewModel.purchaseResult.observe(viewLifecycleOwner, EventObserver {
            settingsViewModel.refreshSubscriptionStatus()
        })

        userViewModel.isAddedAccountFreePlan.observe(viewLifecycleOwner, Observer {
            settingsViewModel.refreshSubscriptionStatus()
        })

        userViewModel.checkPlanError.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        settingsViewModel.showToastEvent.observe(viewLifecycleOwner, EventObserver {
            toastMessage?.cancel()
            toastMessage = Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).also {
                it.show()
            }
        })

        videosViewModel.modeBuilder.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding?.isPurchased = videosViewModel.modeBuilder
            }
        })
    }

    /**
     * Entry point for the record button. Each branch returns, so a single tap triggers at most one
     * action.
     */
    private fun handleRect() {
        // Require at least 1 GB of free storage before recording.
        if (Storage.availableStorage() < 1073741824L) {
            DialogUtils.showWarning(requireContext(), "", getString(R.string.storage_warning)) {}
            return
        }

        // A tap during recording stops it on phones by sending the stop PendingIntent; on ChromeOS
        // it only shows a snackbar.
        if (recordingViewModel.isRecording.value == true) {
            if (DeviceUtil.isChromeOS(requireContext())) {
                Snackbar.make(requireView(), R.string.you_are_recording, Snackbar.LENGTH_LONG).show()
            } else {
                createStopRecordingPendingIntent(requireContext()).send()
            }
            return
        }

        // ChromeOS records directly through videoRecorder, but storage permission is needed first.
        if (DeviceUtil.isChromeOS(requireContext())) {
            if (permissionGranted) {
                videoRecorder.recordOnChromeBook()
            } else {
                // The permission array is spread into the varargs call. On a grant, handleRect
                // runs again and reaches the permissionGranted branch, after repeating the storage
                // and recording-state checks.
                disposable.add(RxPermissions(this).request(*PERMISSIONS_STORAGE)
                    .subscribe { granted ->
                        permissionGranted = granted
                        if (granted) {
                            handleRect()
                        } else {
                            showMissingPermission()
                        }
                    })
            }
            return
        }

        // Phones go to the recording type dialog unless the previous session is still being
        // processed.
        if (recordingSession.isRecording) {
            Toast.makeText(requireContext(), R.string.recorded_video_processing, Toast.LENGTH_LONG).show()
        } else {
            navigate(VideoListFragmentDirections.recordingTypeDialogAction())
        }
    }

    private fun showMissingPermission() {
        // The message has the app name formatted into it; the positive button opens this app's
        // system details page.
        DialogUtils.showConfirm(
            context = requireContext(),
            title = getString(R.string.require_permission_dialog_title),
            message = String.format(getString(R.string.require_permission_external_storage_message), getString(R.string.app_name)),
            yesStr = getString(R.string.go_to_setting_text),
            positiveCallback = { this.navigateToSystemSetting() }
        )
    }

    private fun navigateToSystemSetting() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The details page is addressed through a package: URI built from the literal package
            // name.
            val uri = Uri.fromParts("package", "com.lorromex.app", null)
            data = uri
        }
        startActivity(intent)
    }

    private fun recordOnMobile() {
        // Two preferences map to four sources: mic and internal both on gives Both, only mic gives
        // Mic, only internal gives App, and neither gives None.
        val audioSource = when {
            prefManager.isRecordMicrophoneEnabled() && prefManager.isRecordInternalAudioEnabled() -> AudioSource.Both
            prefManager.isRecordMicrophoneEnabled() -> AudioSource.Mic
            prefManager.isRecordInternalAudioEnabled() -> AudioSource.App
            else -> AudioSource.None
        }
        val recordingPreference = RecordingPreference(
            enableCountdown = canDrawOverlay(requireContext()),
            useCamera = false,
            method = RecordingMethod.Screen,
            audioSource = audioSource)
        // Recording is started by a broadcast, and the activity finishes right after it is sent.
        requireContext().sendBroadcast(createStartRecording(recordingPreference))
        activity?.finish()
    }

    private fun openVideoList() {
        navigate(SettingsFragmentDirections.videoListAction())
    }

    private fun configureUIEvents() {

        // Exceptions while wiring the record and videos buttons are swallowed, so the settings
        // listeners below are still attached.
        try {
            binding?.recButton?.recButton?.setOnClickListener {
                handleRect()
            }

            binding?.mainBottomNav?.videosButton?.setOnClickListener {
                openVideoList()
            }

        } catch (e: Exception) {
        }

        binding?.settings?.run {

            addAccountView.setOnClickListener {
                // With a shared user, the tap opens connection settings; without one, it starts
                // the share connection flow.
                if (userViewModel.sharedUser.value != null) {
                    navigateToConnectionSettings()
                } else {
                    userViewModel.connectToShare(requireContext())
                }
            }
            ivAccountInfo.setOnClickListener {
                showAddAccountTooltip()
            }

            faqText.setOnClickListener {
                goToFAQPage()
            }

            policyText.setOnClickListener {
                goToPolicyPage()
            }

            termsText.setOnClickListener {
                goToTermsPage()
            }

            provideFeedbackText.setOnClickListener {
                emailSupport()
            }

            requestFeatureText.setOnClickListener {
                emailFeedback()
            }

            rateUsText.setOnClickListener {
                rate(requireContext())
            }
        }

        binding?.gotItButton?.setOnClickListener {
            binding?.recordingTutorial?.visibility = View.GONE
        }

        binding?.settings?.watchTutorialsText?.setOnClickListener {
            goToTutorialsPage()
        }

        binding?.settings?.allowOverlayBackground?.setOnClickListener {
            openControlSettings()
        }
        binding?.settings?.overlayControlsInfoIcon?.setOnClickListener {
            openControlSettings()
        }

        // Sets the switch's accessibility label before the listener is attached and again after
        // each toggle.
        updateHideControlsSwitchA11y()
        binding?.settings?.hideControlsSwitch?.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.toggleHideOverlayControls(isChecked)
            updateHideControlsSwitchA11y()
        }

        binding?.settings?.allowOverlayButton?.setOnClickListener {
            settingsViewModel.allowOverlayControls()
        }

        binding?.settings?.sharedText?.setOnClickListener {
            try {
                // The share text is the app description followed by a store listing link; any
                // failure to start the chooser is ignored.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    putExtra(
                        Intent.EXTRA_TEXT, getString(R.string.description_share_app)
                                + "\n\nhttps://play.google.com/store/apps/details?id=com.lorromex.app"
                    )
                }

                val shareIntent = Intent.createChooser(sendIntent, "choose one")
                startActivity(shareIntent)
            } catch (ignore: Exception) {}
        }

        binding?.settings?.saveLocationView?.setOnClickListener {
            // Choosing files stores the local location, while choosing Drive starts the same
            // sign-in flow as the connect button.
            val modal = ChromeosSaveLocationModal()
            modal.show(childFragmentManager, ChromeosSaveLocationModal::class.java.name)
            modal.callback = (object : ChromeosSaveLocationModal.Callback {
                override fun chromebookFiles() {
                    settingsViewModel.chooseSaveLocation("local")
                }

                override fun googleDrive() {
                    connectGoogleDrive()
                }
            })
        }

        binding?.settings?.connectDriveButton?.setOnClickListener {
            connectGoogleDrive()
        }

        binding?.settings?.disconnectDriveButton?.setOnClickListener {
            // Signs out of the default Google sign-in client without waiting for the returned
            // task, stops the Drive workers and switches the save location back to local.
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .build()
            val googleAccountClient = GoogleSignIn.getClient(requireContext(), signInOptions)
            googleAccountClient.signOut()
            DriveWorker.stopWorkers(requireContext())
            settingsViewModel.chooseSaveLocation("local")
        }

        binding?.settings?.versionText?.setOnClickListener {
            // Each tap on the version text is counted by the view model through
            // countToShowFcmToken.
            settingsViewModel.countToShowFcmToken()
        }
    }

    private fun updateHideControlsSwitchA11y() {
        binding?.settings?.hideControlsSwitch?.contentDescription = getString(R.string.hide_controls)
    }

    private fun showAddAccountTooltip() {
        // The balloon is built only once, but the click listener is set again on each call,
        // replacing the previous one.
        if (addAccountTooltip == null) {
            addAccountTooltip =
                Balloon.Builder(requireContext()).apply {
                    setText(getText(R.string.add_account_tooltip))
                    setTextSize(14f)
                    setPaddingTop(10)
                    setPaddingBottom(10)
                    setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    setBalloonAnimation(BalloonAnimation.FADE)
                    setLifecycleOwner(lifecycleOwner)
                }.build()
        }
        // Tapping the balloon moves focus to the device text view and closes the balloon.
        addAccountTooltip?.setOnBalloonClickListener {
            binding?.settings?.myDeviceTextView?.requestFocus()
            if (addAccountTooltip?.isShowing == true) {
                addAccountTooltip?.dismiss()
            }
        }
        // Shown under the info icon only when it is not already visible. It closes automatically
        // 1.3 seconds later, as long as the fragment is still added.
        if (addAccountTooltip?.isShowing == false) {
            addAccountTooltip?.showAlignBottom(binding?.settings?.ivAccountInfo!!)
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) {
                    if (addAccountTooltip?.isShowing == true) {
                        addAccountTooltip?.dismiss()
                    }
                }
            }, 1300)
        }
    }

    fun connectGoogleDrive() {
        // Shared by the connect button and by the Drive choice in the save-location modal.
        DriveServiceHelper.connect(this)
    }

    private fun playGettingStartVideo() {
        playVideo("https://files.vendor.example/videos/android/getting-started.mp4")
    }
    private fun playConnectToDesktopEditorVideo() {
        playVideo("https://files.vendor.example/videos/android/connecting-to-desktop-editor.mp4")
    }

    private fun playUploadToLorroMexVideo() {
        playVideo("https://files.vendor.example/videos/android/upload-to-cloud.mp4")
    }

    private fun playVideo(url: String) {
        // Navigates to the video screen with the URL as its argument.
        val action = SettingsFragmentDirections.openVideoAction(url)
        navigate(action)
    }

    private fun emailSupport() {
        val subject = getString(R.string.email_support_subject, getSubjectPrefix(), getDeviceType())
        val header = getString(R.string.email_support_header)
        val network = getString(R.string.email_support_connection, DeviceUtil.getActualNetworkStatus(requireContext()))
        val seperator = System.lineSeparator()
        // The body order is: header, five line breaks, account emails, device, OS, app version and
        // network status, with each part separated by a line break and a space on either side.
        val text = "$header $emptySpace ${getUserEmails()} $seperator ${getDevice()} $seperator $os $seperator ${getAppVersion()} $seperator $network"

        sendEmail("support@vendor.example", subject,  text)
    }

    private fun emailFeedback() {
        val subject = getString(R.string.email_feedback_subject, getSubjectPrefix(), getDeviceType())
        val header = getString(R.string.email_feedback_header)
        // The same body as the support email without the network line; both emails go to the same
        // recipient.
        val text = "$header $emptySpace ${getUserEmails()} $seperator ${getDevice()} $seperator $os $seperator ${getAppVersion()}"

        sendEmail("support@vendor.example", subject,  text)
    }

    private fun sendEmail(mailTo: String, subject: String, text: String) {

        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps; the recipient
        // goes in EXTRA_EMAIL as an array.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }

        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.email_app_not_found), Toast.LENGTH_LONG).show()
        }
    }

    private fun getUserEmails(): String {
        // The set drops duplicates, so an email that appears on the main, restored and shared
        // accounts is listed once.
        val emailSet = hashSetOf<String>()

        userViewModel.user.value?.email?.let {
            emailSet.add(it)
        }
        userViewModel.restoreUser.value?.email?.let {
            emailSet.add(it)
        }
        userViewModel.sharedUsers.value?.forEach {
            it.email?.let { emailSet.add(it) }
        }

        return if (emailSet.isNotEmpty()) {
            val emailString = StringBuilder().apply {
                // Joins the emails with a comma and a space, so a and b become "a, b". HashSet
                // order is not fixed, so the listed order can vary.
                emailSet.forEachIndexed { index, element ->
                    var e = element
                    if (index != 0) e = ", $e"
                    append(e)
                }
            }
            // When no account has an email, the result is an empty string and that slot in the
            // body stays blank.
            getString(R.string.email_user_email, emailString.toString())
        } else {
            ""
        }
    }

    private fun getDevice(): String {
        return getString(R.string.email_device, "${Build.MANUFACTURER} ${Build.MODEL}")
    }

    /**
     * Example: on a phone at API 33, the formatted argument is "Android API 33"; on ChromeOS it
     * begins with "ChromeOS".
     */
    private val os get() = getString(R.string.email_os, "${if (DeviceUtil.isChromeOS(requireContext())) "ChromeOS" else "Android"} API ${Build.VERSION.SDK_INT}")

    private fun getDeviceType(): String {
        return if (DeviceUtil.isChromeOS(requireContext())) {
            "Chromebook"
        } else {
            "Android"
        }
    }

    private fun getSubjectPrefix(): String {
        // ChromeOS subjects get no prefix; all other devices start with "Mobile App ".
        return if (DeviceUtil.isChromeOS(requireContext())) {
            ""
        } else {
            "Mobile App "
        }
    }

    private fun getAppVersion(): String {
        return getString(R.string.email_app_version, "3.0.28")
    }

    private fun getSettingAppVersion(): String {
        return getString(R.string.setting_app_version, "3.0.28")
    }

    private val seperator get() = System.lineSeparator()
    /**
     * Builds five line separators on every read.
     */
    private val emptySpace: String get() {
        var result = ""
        repeat(5) {
            result += seperator
        }
        return result
    }

    private fun goToFAQPage() {
        if (DeviceUtil.isChromeOS(requireContext())) {
            openChromeWebPage("https://help.vendor.example/kb/chromebook")
        } else {
            openChromeWebPage("https://help.vendor.example/kb/articles/android-frequently-asked-questions")
        }
    }

    private fun goToAndroidTutorialsPage() {
        openChromeWebPage("https://vendor.example/tutorial/android-screen-recorder-app/")
    }

    private fun goToVideoEditingOnAndroid() {
        openChromeWebPage("https://vendor.example/channel/mobile-video-editing")
    }

    private fun goToConnectingToDesktopEditor() {
        openChromeWebPage("https://vendor.example/tutorial/connecting-to-the-desktop-editor/")
    }

    private fun goToUploadingPage() {
        openChromeWebPage("https://vendor.example/tutorial/upload-from-mobile-apps/")
    }

    private fun goToTutorialsPage() {
        // isGuessMode chooses between two different tutorial channel pages.
        if (prefManager.isGuessMode()) {
            openChromeWebPage("https://vendor.example/channels/android-app")
        } else {
            openChromeWebPage("https://vendor.example/channel/ios-app")
        }
    }

    private fun goToPolicyPage() {
        openChromeWebPage("https://vendor.example/privacy")
    }

    private fun goToTermsPage() {
        openChromeWebPage("https://vendor.example/tos")
    }

    private fun openChromeWebPage(url: String) {
        ExternalAppUtil.openBrowser(requireContext(), url)
    }

    private fun showRecordingTutorial() {
        binding?.recordingTutorial?.visibility = View.VISIBLE
    }

    private fun navigateToConnectionSettings() {
        navigate(SettingsFragmentDirections.connectionSettingsAction(""))
    }

    private fun startSOMService() {
        requireActivity().startService(SOMService.createIntent(requireContext()))
    }

    private fun openControlSettings() {
        // ChromeOS and phones go to different control-settings destinations.
        if (DeviceUtil.isChromeOS(requireContext())) {
            navigate(SettingsFragmentDirections.chromeosControlSettingsAction())
        } else {
            navigate(SettingsFragmentDirections.controlSettingsAction())
        }
    }

    companion object {
        private const val REQUEST_IMPORT_VIDEOS = 100

        /**
         * Reuses VideoListFragment's storage permission list, so both screens request the same
         * set.
         */
        private val PERMISSIONS_STORAGE = VideoListFragment.PERMISSIONS_STORAGE
    }
}
