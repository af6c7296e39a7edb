/*
 * Hosts the main navigation screen and coordinates recording-related work around it. onCreate
 * builds the nav graph, registers system and local broadcast receivers, wires view-model observers
 * to navigation and dialogs, then passes the launching intent through the stop-recording,
 * navigation and deep-link handlers, which onNewIntent reuses for later intents. Permission and
 * overlay checks gate starting the recording service, and overlayRequestCode carries a pending
 * overlay grant from onActivityResult to onResume. When the H264 loaded broadcast arrives and
 * nothing is recording, leftover recording segments are corrected, merged and saved as one video.
 * The companion builds the intents other components use to reopen this activity with routing
 * extras.
 */
package com.lorromex.app.ui

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.SharingRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.VerifyRequest
import com.lorromex.app.databinding.ActivitySomBinding
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.VideoEditFragmentDirections
import com.lorromex.app.editing.facecam.FacecamFragmentDirections
import com.lorromex.app.editing.insert.StockViewModel
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.extension.isServiceRunning
import com.lorromex.app.model.EndReason
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.User
import com.lorromex.app.model.Video
import com.lorromex.app.recording.RecordingSession
import com.lorromex.app.recording.RecordingViewModel
import com.lorromex.app.recording.SOMService
import com.lorromex.app.recording.VideoRecorder
import com.lorromex.app.recording.chromeos.TranslucentPermissionActivity
import com.lorromex.app.recording.sendShouldHideOverlayBroadcast
import com.lorromex.app.recording.sendShouldShowOverlayBroadcast
import com.lorromex.app.settings.REQUEST_DRAW_OVERLAYS
import com.lorromex.app.settings.Settings
import com.lorromex.app.settings.canDrawOverlay
import com.lorromex.app.settings.getNavigationHeight
import com.lorromex.app.settings.openOverlaySettings
import com.lorromex.app.settings.toggleStatusBar
import com.lorromex.app.sync.ConnectivityBroadcastReceiver
import com.lorromex.app.sync.LaunchType
import com.lorromex.app.sync.SyncManager
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.ui.dialog.PasswordBoxDialog
import com.lorromex.app.ui.dialog.md5
import com.lorromex.app.user.SubscriptionViewModel
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.Guard
import com.lorromex.app.util.RateEntry
import com.lorromex.app.util.UpdateManager
import com.lorromex.app.videos.SharingToSOMDialogFragment
import com.lorromex.app.videos.VideoListFragment
import com.lorromex.app.videos.VideoViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SOMActivity : DaggerAppCompatActivity() {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var videoViewModel: VideoViewModel
    private lateinit var userViewModel: UserViewModel
    private lateinit var recordingViewModel: RecordingViewModel
    private lateinit var subscriptionViewModel: SubscriptionViewModel
    private lateinit var stockViewModel: StockViewModel
    private lateinit var binding: ActivitySomBinding
    /**
     * Set once a restore pipeline has been subscribed in restoreBrokenRecording;
     * openH264LoadedReceiver checks it for null, and it is never reset here, so one activity
     * instance starts at most one restore.
     */
    private var restoreDisposable: Disposable? = null
    /**
     * Holds the eventApp subscription made in onCreate and is disposed in onDestroy.
     */
    private val manageDisposable = CompositeDisposable()

    @Inject
    lateinit var videoRecorder: VideoRecorder

    @Inject
    lateinit var recordingSession: RecordingSession

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var sharingRepository: SharingRepository

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var amplitudeLogger: AmplitudeLogger

    @Inject
    lateinit var fileManager: FileManager

    private lateinit var connectivityBroadcastReceiver: ConnectivityBroadcastReceiver

    @Inject
    lateinit var updateManager: UpdateManager

    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Kept across password requests so only one dialog exists at a time; the confirm callback
     * clears it so the next request builds a dialog with its own salt.
     */
    private var passwordBoxDialog: PasswordBoxDialog? = null

    /**
     * Same LocalBroadcastManager singleton as the localBroadcastManager getter; each local
     * receiver is unregistered through the same accessor that registered it.
     */
    private val localBroadcastReceiver by lazy { LocalBroadcastManager.getInstance(this) }

    /**
     * On the local start-recording broadcast, refreshes the recording status and then closes this
     * screen.
     */
    private val recordingStartedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            recordingViewModel.checkRecordingStatus()
            finish()
        }
    }

    /**
     * Registered globally for "action_exit_som", so a broadcast from outside this activity can
     * close it.
     */
    private val exitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    /**
     * Handles a local request for screen-capture permission: storage permissions are asked first,
     * and the outcome always comes back as a local result broadcast, sent here on denial or from
     * onActivityResult after the capture consent.
     */
    private val requestChromeCastPermissionsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val activity = this@SOMActivity

            try {
                RxPermissions(activity)
                    .request(*VideoListFragment.PERMISSIONS_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            // The system consent screen is started with REQUEST_MEDIA_PROJECTION
                            // so its result is matched in onActivityResult, which sends the result
                            // broadcast with the projection data.
                            val mediaProjectionManager =
                                activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

                            activity.startActivityForResult(
                                mediaProjectionManager.createScreenCaptureIntent(),
                                VideoRecorder.REQUEST_MEDIA_PROJECTION
                            )
                        } else {
                            // Denial skips the consent screen and reports granted=false straight
                            // away on the same result action that onActivityResult uses.
                            val i =
                                Intent("com.lorromex.app.action_request_screencast_permissions_result").apply {
                                    putExtra(
                                        "com.lorromex.app.extra_permission_granted",
                                        granted
                                    )
                                }
                            localBroadcastReceiver.sendBroadcast(i)
                        }
                    }
            } catch (ignored: Exception) {

            }
        }
    }

    // open H264 Loaded Receiver.
    private val openH264LoadedReceiver = object : BroadcastReceiver() {
        // Runs only when no restore has started and no recording is active, so a segment currently
        // being written is not merged; the work goes to the IO dispatcher because it lists files
        // and starts the editor pipeline.
        override fun onReceive(context: Context, intent: Intent) {
            if (restoreDisposable == null && !recordingSession.isRecording) {
                lifecycleScope.launch(Dispatchers.IO) {
                    restoreBrokenRecording()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the content view is set, as does the navigation bar height measurement,
        // which is later handed to the layout binding.
        toggleStatusBar(this, false)
        val navigationHeight = getNavigationHeight(this)

        setupRemoteConfig()
        // Guard.isSideLoading leads to finish(), but finish() does not return from onCreate, so
        // the setup below still runs.
        checkSideLoading()


        binding = ActivitySomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestScreenOrientation()

        binding.navigationBarHeight = navigationHeight

        // All view models come from the same injected factory and are scoped to this activity, so
        // they outlive configuration changes.
        userViewModel = ViewModelProvider(this, viewModelFactory).get(UserViewModel::class.java)
        videoViewModel = ViewModelProvider(this, viewModelFactory).get(VideoViewModel::class.java)
        recordingViewModel =
            ViewModelProvider(this, viewModelFactory).get(RecordingViewModel::class.java)
        subscriptionViewModel =
            ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel::class.java)
        stockViewModel = ViewModelProvider(this, viewModelFactory).get(StockViewModel::class.java)

        // Each netState emission is delayed by 500 ms before it reaches
        // handleNetworkStatusChanged.
        videoViewModel.observe(videoViewModel.netState.delay(500, TimeUnit.MILLISECONDS), {
            videoViewModel.handleNetworkStatusChanged(it)
        })


        // The graph must exist before the intent handlers below call findNavController and
        // navigate.
        configureNavGraph()
        registerConnectivityBroadcast()
        registerRecordingStartedReceiver()
        registerRequestChromeCastPermissionsReceiver()
        registerExitReceiver()
        registerOpenH264LoadedReceiver()

        observeData()
        bindData()

        // Stop-recording extras are processed first, so a finished recording can open the preview
        // before navigation extras and deep links are applied.
        handleStopRecording(intent)
        handleNavigationWithIntent(intent)
        handleBuilderLinkIntent(intent)

        recordingViewModel.checkRecordingStatus()

        startDriveWorkers()

        // Only a plain launch is logged: a launcher tap has no data and no relaunch flag and is
        // logged, while the stop-recording intent sets EXTRA_RELAUNCH and a deep link carries
        // data, and neither is logged.
        val relaunch = intent.getBooleanExtra("com.lorromex.app.extra_relaunch", false)
        if (intent.data == null && !relaunch) {
            lifecycleScope.launch(Dispatchers.IO) {
                amplitudeLogger.logAppLaunch("app")
            }
        }

        if (userViewModel.shouldReCheckSoloPlan)
            userViewModel.checkSoloPlan(true)

        userViewModel.checkLogin()
        userViewModel.upgradeTeam()

        // From API 29 every entry of permissionsCapture must already be granted ("none not
        // granted") before the overlay check runs; otherwise the request goes out and
        // permissionLauncher continues from its result. On API 28 and lower, no runtime check is
        // made here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (permissionsCapture.none { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) {
                overlayAndSOMService()
            } else {
                permissionLauncher.launch(permissionsCapture)
            }
        } else {
            overlayAndSOMService()
        }

        updateManager.verifyAppWithGooglePlay(this)

        // Only events flagged isLog are forwarded to the logger; errors hit the empty handler, so
        // the stream ends without crashing.
        videoViewModel.eventApp.toObservable().subscribe({
            if (it.isLog)
                GlobalScope.launch { amplitudeLogger.logEvent(it) }
        }, {})
            .let { manageDisposable.add(it) }
    }

    /**
     * Called on every user emission; verification needs a non-null user and a stored plan
     * purchase.
     */
    private fun handlePlanCode(user: User?) {
        if (user != null && isNeededVerify()) {
            verifyBillingPurchaseOrder()
        }
    }

    /**
     * True only when checkPlan() is true and a purchase token is stored.
     */
    private fun isNeededVerify(): Boolean =
        preferenceManager.checkPlan() && preferenceManager.getPurchaseToken() != null


    /**
     * A missing API token, purchase token or SKU is sent as an empty string rather than skipping
     * the request.
     */
    private fun verifyBillingPurchaseOrder() {
        val apiToken = preferenceManager.getApiToken() ?: ""
        val purchaseToken = preferenceManager.getPurchaseToken() ?: ""
        val planSku = preferenceManager.getPlanSku() ?: ""

        userViewModel.verify(
            apiToken, VerifyRequest(
                packageName = packageName,
                productId = planSku,
                purchaseToken = purchaseToken
            )
        )

        // A null response or one carrying an error turns the stored subscription off; anything
        // else turns it on.
        userViewModel.verifyResponse.observe(this@SOMActivity, { result ->
            if (result == null || result.error != null) {
                preferenceManager.toggleSubscription(false)
                return@observe
            }

            preferenceManager.toggleSubscription(true)
        })
    }

    /**
     * The window insets are read after attachment. A zero top cutout inset is ignored, so devices
     * without a cutout never overwrite a saved value, and the preference is written only when the
     * value changes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout = window.decorView.rootWindowInsets.displayCutout
            displayCutout?.let {
                it.safeInsetTop.let { newValue ->
                    if (newValue != 0 && newValue != preferenceManager.getSafeInsetTop()) {
                        preferenceManager.saveSafeInsetTop(newValue)
                    }
                }
            }
        }
    }

    /**
     * The floating overlay is hidden while this screen is visible.
     */
    override fun onStart() {
        super.onStart()
        sendShouldHideOverlayBroadcast(this)
    }

    /**
     * The overlay is shown again when leaving, except during projection, when the recorder manages
     * it.
     */
    override fun onStop() {
        super.onStop()
        if (!videoRecorder.projecting) {
            sendShouldShowOverlayBroadcast(this)
        }
    }

    /**
     * The authorization redirect is handled on its own and returns early. Other intents run the
     * same handlers as onCreate, though here the builder link runs before navigation extras. The
     * recording status is refreshed even for a null intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.action == "com.lorromex.app.HANDLE_AUTHORIZATION_RESPONSE") {
            handleYoutubeAuthorizationResponse(intent)
            return
        }
        intent?.let {
            handleStopRecording(intent)
            handleBuilderLinkIntent(intent)
            handleNavigationWithIntent(intent)
        }
        recordingViewModel.checkRecordingStatus()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the result API requires. Results are ignored while SOMService is already running.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isServiceRunning(SOMService::class.java)) return@registerForActivityResult

            // The result map is checked for required permissions only: camera, microphone and,
            // from API 33, notifications. Other requested entries, such as FOREGROUND_SERVICE, do
            // not block the service start here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isGranted[Manifest.permission.RECORD_AUDIO] == true && isGranted[Manifest.permission.CAMERA] == true
                && isGranted[Manifest.permission.POST_NOTIFICATIONS] == true
            ) {
                // All permissions are granted
                overlayAndSOMService()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && isGranted[Manifest.permission.RECORD_AUDIO] == true && isGranted[Manifest.permission.CAMERA] == true) {
                // All permissions are granted
                overlayAndSOMService()
            } else {
                // Granted entries become empty strings before joining; an empty result map, such
                // as one from a cancelled request, yields an empty denyList and no toast.
                val denyList =
                    isGranted.map { if (it.value) "" else it.key }.joinToString(", ")

                if (denyList.isEmpty()) return@registerForActivityResult
                Toast.makeText(
                    this,
                    "To record video, ScreenPal needs permissions: $denyList",
                    Toast.LENGTH_LONG
                ).show()
            }

        }

    /**
     * Evaluated once at construction; from API 33 five permissions are requested, below that only
     * microphone and camera.
     */
    val permissionsCapture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAPTURE_AUDIO_OUTPUT,
            Manifest.permission.CAMERA
        )

    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }

    /**
     * -1 means no overlay grant is pending; REQUEST_DRAW_OVERLAYS means onResume should retry
     * starting the service once.
     */
    private var overlayRequestCode = -1

    fun getOverlayRequestCode() = overlayRequestCode

    fun setOverlayRequestCode(value: Int) {
        overlayRequestCode = value
    }

    /**
     * ChromeOS and pre-O devices use a plain startService; elsewhere startForegroundService is
     * used, which obliges the service to call startForeground soon after starting.
     */
    fun startSOMService() {
        if (DeviceUtil.isChromeOS(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(SOMService.createIntent(this))
            return
        }

        ContextCompat.startForegroundService(this, SOMService.createIntent(this))
    }

    /**
     * Without overlay permission the service is not started here: permission monitoring begins and
     * the settings screen opens, leaving the start to a later path such as onResume's check of
     * overlayRequestCode.
     */
    private fun overlayAndSOMService() {
        if (!canDrawOverlay(this)) {
            Settings.monitorOverlayPermission(this)
            openOverlaySettings(this)
            return
        }

        startSOMService()
    }

    /**
     * Unlike overlayAndSOMService, a missing overlay permission only shows a toast. The runtime
     * permission check here applies above API 26, a different threshold from onCreate's check
     * above API 28.
     */
    fun checkAndStartService() {
        if (!canDrawOverlay(this)) {
            Toast.makeText(
                this,
                getString(R.string.missing_overlay_permission),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            if (permissionsCapture.none { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) {
                startSOMService()
            } else {
                permissionLauncher.launch(permissionsCapture)
            }
        } else {
            startSOMService()
        }
    }


    /**
     * Builds AuthState from the redirect's response and exception. Only a non-null response leads
     * to the token exchange; otherwise nothing is saved and no message is shown.
     */
    private fun handleYoutubeAuthorizationResponse(intent: Intent) {
        val response = AuthorizationResponse.fromIntent(intent)
        val exception = AuthorizationException.fromIntent(intent)
        val authState = AuthState(response, exception)
        response?.let {
            val authorizationService = AuthorizationService(this)
            // The AuthorizationService is disposed inside the callback, once the exchange has
            // finished, whatever its outcome.
            authorizationService.performTokenRequest(
                it.createTokenExchangeRequest()
            ) { tokenResponse, tokenResponseException ->
                authorizationService.dispose()
                if (tokenResponseException != null) {
                    Toast.makeText(
                        this,
                        getString(
                            R.string.login_youtube_error,
                            tokenResponseException.errorDescription
                        ),
                        Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    // On success the AuthState is updated with the tokens and persisted before the
                    // account selection runs, so selectYoutubeAccount can read the stored state;
                    // failures of that call only show a toast.
                    tokenResponse?.let { tr ->
                        authState.update(tr, tokenResponseException)
                        persisYoutubeAuthState(authState)
                        userViewModel.observeOnce(
                            sharingRepository.selectYoutubeAccount(),
                            {},
                            {
                                Toast.makeText(this, it.message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        )
                    }
                }
            }
        }
    }

    private fun persisYoutubeAuthState(authState: AuthState) {
        preferenceManager.saveYoutubeAuthState(authState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are matched by request code; codes not listed here are ignored after the super
        // call.
        when (requestCode) {
            // The list is always reloaded after a delete request, but the list screen is opened
            // only when the result is RESULT_OK.
            REQUEST_CODE_DELETE_VIDEOS -> {
                videoViewModel.loadVideosAfterDelete()
                if (resultCode == Activity.RESULT_OK)
                    navigateToFragmentIfNeeded(R.id.videoListFragment)
            }
            REQUEST_DRAW_OVERLAYS -> {
                // Only records the return from overlay settings; onResume then calls
                // checkAndStartService and resets the code.
                overlayRequestCode = REQUEST_DRAW_OVERLAYS
            }
            // Logged and handed to handleSaveAsResult whatever the resultCode, so data may be null
            // there.
            REQUEST_CODE_SAVE_VIDEO_TO_FILES -> {
                amplitudeLogger.logSaveAs(true)
                GlobalScope.launch {
                    videoViewModel.handleSaveAsResult(data)
                }
            }
            // Both outcomes are broadcast on the same local result action that
            // requestChromeCastPermissionsReceiver uses. A grant requires RESULT_OK and non-null
            // data and carries the projection extras for the listener to rebuild the projection.
            VideoRecorder.REQUEST_MEDIA_PROJECTION -> {
                val i =
                    Intent("com.lorromex.app.action_request_screencast_permissions_result")

                if (resultCode == Activity.RESULT_OK && data != null) {
                    i.putExtra("com.lorromex.app.extra_permission_granted", true)
                    TranslucentPermissionActivity.putProjectionExtras(
                        i,
                        requestCode,
                        resultCode,
                        data
                    )
                } else {
                    i.putExtra("com.lorromex.app.extra_permission_granted", false)
                }

                localBroadcastReceiver.sendBroadcast(i)
            }
        }
    }

    /**
     * Unregisters each receiver registered in onCreate; unregisterReceiver throws if a receiver
     * was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        manageDisposable.dispose()
        unregisterConnectivityBroadcast()
        unregisterRecordingStartedReceiver()
        unregisterRequestChromeCastPermissionsReceiver()
        unregisterExitReceiver()
        unregisterOpenH264LoadedReceiver()
    }

    private fun startDriveWorkers() {
        videoViewModel.startUploadWorkerIfNeeded()
    }

    /**
     * ChromeOS is locked to landscape, all other devices to portrait.
     */
    private fun requestScreenOrientation() {
        if (DeviceUtil.isChromeOS(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun bindData() {
        // A lifecycle owner is required for LiveData-backed binding fields such as
        // savingRecordingProgress to update the layout.
        binding.lifecycleOwner = this
        binding.savingRecordingProgress = recordingSession.savingRecordingProgress
    }

    private fun observeData() {
        // Every emission starts ChromeOS recording directly, without checking the launch mode.
        userViewModel.launchRecorderChannel.observe(this) {
            videoRecorder.recordOnChromeBook()
        }

        // In RECORDER mode ChromeOS records at once. Elsewhere nothing happens if the camera
        // recorder is already shown; otherwise the list opens and a launchRecorder event asks it
        // to show the recorder.
        userViewModel.launchMode.observe(this, {
            if (it == LaunchType.RECORDER) {
                if (DeviceUtil.isChromeOS(this)) {
                    videoRecorder.recordOnChromeBook()
                    return@observe
                }

                val navController = findNavController(R.id.navHostFragment)
                if (navController.currentDestination?.id == R.id.recordCameraFragment)
                    return@observe

                navigateToFragmentIfNeeded(R.id.videoListFragment)
                userViewModel.launchRecorder.value = Event(Unit)
            }
        })

        userViewModel.teamError.observe(
            this,
            {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            })

        // The salt comes with the event; the confirm callback passes md5 of (md5 of the password,
        // followed by the salt) to upgradeTeam and drops the dialog reference.
        userViewModel.teamNeedPassword.observe(
            this,
            EventObserver { salt ->
                if (passwordBoxDialog == null) {
                    passwordBoxDialog = PasswordBoxDialog(
                        this,
                        confirmCallback = { password ->
                            userViewModel.upgradeTeam(md5(md5(password) + salt))
                            passwordBoxDialog = null
                        })
                }
                // The dialog is shown only if not already showing, so a repeated event does not
                // stack dialogs.
                passwordBoxDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (passwordBoxDialog?.isShowing != true)
                    passwordBoxDialog?.show()
            }
        )

        userViewModel.checkPlanError.observe(
            this,
            EventObserver {
                DialogUtils.showWarning(this, null, it) {}
            })

        videoViewModel.navigateToVideoDetail.observe(
            this,
            EventObserver {
                // The first matching branch wins: ChromeOS save-as opens the share chooser, the
                // editor returns to the list with an EditingSaved rating entry, and any other
                // screen uses the facecam action. navigate() ignores actions the current
                // destination lacks.
                when {
                    DeviceUtil.isChromeOS(this) && it.shouldSaveAs -> openFolder()
                    findNavController(R.id.navHostFragment).currentDestination?.id == R.id.editingFragment -> {
                        navigate(
                            VideoEditFragmentDirections.videoListAction(
                                RateEntry.EditingSaved
                            )
                        )
                    }
                    else -> navigate(FacecamFragmentDirections.videoListAction())
                }
            })

        videoViewModel.navigateToVideoList.observe(
            this,
            EventObserver {
                navigateToFragmentIfNeeded(R.id.videoListFragment)
            })

        // Only an explicit isLoaded == false redirects to the list; null or true leave the current
        // screen as it is.
        videoViewModel.openH264Availability.observe(this) { result ->
            result?.let {
                if (it.isLoaded == false) {
                    if (findNavController(R.id.navHostFragment).currentDestination?.id == R.id.videoListFragment)
                        return@observe
                    findNavController(R.id.navHostFragment).navigate(R.id.videoListFragment)
                }
            }
        }

        // The flag is reset after stopping because LiveData replays its last value to new
        // observers, so a recreated activity would otherwise stop again.
        recordingViewModel.stopRecordVideo.observe(this, {
            if (it) {
                stop()
                recordingViewModel.stopRecordVideo.value = false
            }
        })

        userViewModel.user.observe(this, {
            handlePlanCode(it)
        })

        // Mirrors the user's builder mode into the video view model for screens that observe it
        // there.
        userViewModel.modeBuilder.observe(this, {
            videoViewModel.modeBuilder.value = it
        })
    }

    private fun stop() {
        recordingViewModel.stop()
    }

    /**
     * Returns early while the content view has no child yet. ChromeOS uses its own preview
     * destination. Navigation failures are reported through CrashlyticsHelper.d and not rethrown.
     */
    private fun openPreview(endReason: EndReason = EndReason.Normal) {
        getContentView() ?: return

        val bundle = bundleOf(
            "for" to "post_recording",
            "com.lorromex.app.extra_end_reason" to endReason
        )
        try {
            if (DeviceUtil.isChromeOS(this)) {
                findNavController(R.id.navHostFragment).navigate(
                    R.id.videoPreviewChromeFragment,
                    bundle
                )
            } else {
                findNavController(R.id.navHostFragment).navigate(
                    R.id.videoPreviewFragment,
                    bundle
                )
            }
        } catch (ex: Exception) {
            CrashlyticsHelper.d(Exception("SOMActivity openPreview method ---> ERROR MESSAGE: ${ex.message}"))
        }
    }

    /**
     * The first child of the content frame is the binding root once setContentView has run, so
     * null means the layout is not attached yet.
     */
    private fun getContentView(): View? {
        val contentViews: ViewGroup? = this.findViewById(Window.ID_ANDROID_CONTENT);
        return contentViews?.getChildAt(0)
    }

    /**
     * An explicit video wins; otherwise the view model's current video is used, and if both are
     * null nothing is sent.
     */
    fun openFolder(video: Video? = null) {
        if (video != null) {
            sendVideo(video)
            return
        }

        videoViewModel.video.value?.let {
            sendVideo(it)
        }
    }

    /**
     * The chooser result returns under REQUEST_CODE_SAVE_VIDEO_TO_FILES, which logs the save-as
     * and passes the returned data on. The read grant lets the chosen app open the stream URI.
     */
    private fun sendVideo(video: Video) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, video.filename)
            putExtra(Intent.EXTRA_STREAM, getUri(video))
            // EXTRA_SPLIT_NAME carries the video's stockIdUsed alongside the file.
            putExtra(Intent.EXTRA_SPLIT_NAME, video.stockIdUsed)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "video/*"
        }

        val chooser = Intent.createChooser(sendIntent, this.resources.getText(R.string.send_to))

        startActivityForResult(
            chooser,
            REQUEST_CODE_SAVE_VIDEO_TO_FILES
        )
    }

    // Content uris are shared as they are, file uris go through the FileProvider.
    private fun getUri(video: Video): Uri? {
        if (video.uri.startsWith("content://")) {
            return Uri.parse(video.uri)
        }
        // A URI with no path makes the non-null assertion throw here, before the try below.
        val file = File(Uri.parse(video.uri).path!!)
        return try {
            // The authority must match a provider declared with this package name; a file outside
            // its configured paths throws, and the null result leaves EXTRA_STREAM empty.
            FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        } catch (ex: Exception) {
            null
        }
    }

    private fun navigate(direction: NavDirections) {
        val navController = findNavController(R.id.navHostFragment)
        // Navigation throws IllegalArgumentException for an action unknown to the current
        // destination, so such requests are dropped silently here.
        navController.currentDestination?.getAction(direction.actionId) ?: return
        navController.navigate(direction)
    }

    private fun handleBuilderLinkIntent(intent: Intent?) {
        intent ?: return

        val uri = intent.data ?: return
        if (!uri.toString().startsWith("lorromex://launch?")) {
            handleDeepLinkIntent(intent)
            return
        }

        val team = uri.getQueryParameter("team")
        val androidId = DeviceUtil.getAndroidId(this)
        val somHost = preferenceManager.getSOMHost()

        // For team=abc this gives "<host>/mobile/upgrade/team?team=abc&cid=<androidId>&tid=",
        // ending with an empty tid.
        val url = "$somHost/mobile/upgrade/team?team=$team&cid=$androidId&tid="

        team?.let {
            // Each callback stores the builder (guess) mode, false on failure or a missing
            // solutionBuilder, before the deep link is handled, so later screens see the new mode.
            // Without a team parameter the deep link is handled directly.
            userViewModel.getUserMode(url, {
                preferenceManager.saveGuessMode(it?.solutionBuilder ?: false)
                videoViewModel.modeBuilder.value = it?.solutionBuilder ?: false
                handleDeepLinkIntent(intent)
            }, {
                preferenceManager.saveGuessMode(false)

                handleDeepLinkIntent(intent)
            })
        } ?: handleDeepLinkIntent(intent)
    }

    /**
     * The URI is offered to both parsers in the user view model; each calls back only for a link
     * it recognises.
     */
    private fun handleDeepLinkIntent(intent: Intent?) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        intent?.data?.let {
            userViewModel.setDeepLinkResponseUri(it) {
                // Only the first child of the nav host is asked to open the sharing dialog, and
                // only if it implements the callback.
                val fragments = navHostFragment.childFragmentManager.fragments
                if (!fragments.isNullOrEmpty()) {
                    val fragment = fragments[0]
                    if (fragment is SharingToSOMDialogFragment.Callback) {
                        fragment.openSharingToSOMDialog()
                    }
                }
            }

            // A stock result carrying an error is shown as a toast and never reaches the stock
            // view model.
            userViewModel.setStockDeepLinkResponseUri(it) { stock ->
                if (stock.error != null) {
                    Toast.makeText(this, stock.error, Toast.LENGTH_LONG).show()
                    return@setStockDeepLinkResponseUri
                }

                stockViewModel.setStock(stock)
            }
        }
    }

    /**
     * The graph is inflated in code with the splash screen as start destination; assigning it
     * navigates there.
     */
    private fun configureNavGraph() {
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = host.findNavController()
        val navGraph = navController.navInflater.inflate(R.navigation.som_nav_graph)
        navGraph.setStartDestination(R.id.splashFragment)
        navController.graph = navGraph
    }

    /**
     * The stop extra sets stopRecordVideo, and its observer calls stop. A created video opens the
     * preview with the end reason, which defaults to Normal when the extra is missing or of
     * another type; without a video, only ErrorUnknown shows a snackbar.
     */
    private fun handleStopRecording(intent: Intent?) {
        intent ?: return
        if (intent.getBooleanExtra(EXTRA_STOP_RECORDING, false)) {
            recordingViewModel.stopRecordVideo.value = true
        }
        val videoCreated = intent.getBooleanExtra(EXTRA_VIDEO_CREATED, false)
        val endReason =
            intent.getSerializableExtra("com.lorromex.app.extra_end_reason") as? EndReason
                ?: EndReason.Normal
        if (videoCreated) {
            openPreview(endReason)
        } else {
            if (endReason == EndReason.ErrorUnknown)
                DialogUtils.showSnackBarText(
                    this,
                    R.string.recording_stopped_error,
                    binding.snackcontainer
                )
        }
    }

    /**
     * Skipped completely in camera-only recording mode. Each extra is checked on its own, though
     * each companion factory sets only one of them.
     */
    private fun handleNavigationWithIntent(intent: Intent?) {
        if (preferenceManager.isRecordingCameraOnly()) return

        if (intent?.getBooleanExtra(EXTRA_NAVIGATE_TO_SETTINGS, false) == true) {
            navigateToFragmentIfNeeded(R.id.settingsFragment)
        }
        if (intent?.getBooleanExtra(EXTRA_NAVIGATE_TO_HOME, false) == true) {
            navigateToFragmentIfNeeded(R.id.videoListFragment)
        }
        if (intent?.getBooleanExtra(EXTRA_NAVIGATE_TO_RECORDING_TYPE_DIALOG, false) == true) {
            navigateToFragmentIfNeeded(R.id.videoListFragment)
            // Emitted after the list is opened so the list can show the recording type choice.
            userViewModel.launchRecorder.value = Event(Unit)
        }
        if (intent?.getBooleanExtra(EXTRA_NAVIGATE_TO_RECORD_CAMERA, false) == true) {
            findNavController(R.id.navHostFragment).navigate(R.id.recordCameraFragment)
        }
    }

    /**
     * Prevents a second copy of the current destination from being pushed.
     */
    private fun navigateToFragmentIfNeeded(fragmentId: Int) {
        val navController = findNavController(R.id.navHostFragment)
        if (navController.currentDestination?.id == fragmentId) return
        navController.navigate(fragmentId)
    }

    /**
     * Listens for the system connectivity change; from API 34 a receiver for such broadcasts must
     * be registered with an explicit exported flag.
     */
    private fun registerConnectivityBroadcast() {
        val filterConnectivityChange = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        connectivityBroadcastReceiver = ConnectivityBroadcastReceiver(syncManager)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                connectivityBroadcastReceiver,
                filterConnectivityChange,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(connectivityBroadcastReceiver, filterConnectivityChange)
        }

    }

    private fun unregisterConnectivityBroadcast() {
        unregisterReceiver(connectivityBroadcastReceiver)
    }

    /**
     * Local broadcasts stay inside the app, so no exported flag is needed.
     */
    private fun registerRecordingStartedReceiver() {
        localBroadcastManager.registerReceiver(
            recordingStartedReceiver,
            IntentFilter("com.lorromex.app.action_start_recording")
        )
    }

    private fun unregisterRecordingStartedReceiver() {
        localBroadcastManager.unregisterReceiver(recordingStartedReceiver)
    }

    /**
     * The exit action is a global broadcast, so API 34 and later need the exported flag.
     */
    private fun registerExitReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                exitReceiver,
                IntentFilter("action_exit_som"),
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(exitReceiver, IntentFilter("action_exit_som"))
        }
    }

    private fun unregisterExitReceiver() {
        unregisterReceiver(exitReceiver)
    }

    private fun registerRequestChromeCastPermissionsReceiver() {
        localBroadcastReceiver.registerReceiver(
            requestChromeCastPermissionsReceiver,
            IntentFilter("com.lorromex.app.action_request_chrome_cast_permissions")
        )
    }

    private fun unregisterRequestChromeCastPermissionsReceiver() {
        localBroadcastReceiver.unregisterReceiver(requestChromeCastPermissionsReceiver)
    }

    private fun registerOpenH264LoadedReceiver() {
        localBroadcastReceiver.registerReceiver(
            openH264LoadedReceiver,
            IntentFilter("com.lorromex.app.ACTION_OPENH264_LOADED")
        )
    }

    private fun unregisterOpenH264LoadedReceiver() {
        localBroadcastReceiver.unregisterReceiver(openH264LoadedReceiver)
    }

    private val localBroadcastManager: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(this@SOMActivity)

    /**
     * Candidate segments must pass checkValidVideo and have a base name with exactly one
     * underscore: "123_1.mp4" is kept, while "clip.mp4" and "a_b_c.mp4" are dropped. The rest are
     * sorted by name compared as strings.
     */
    internal fun restoreBrokenRecording() {

        val videoFiles = fileManager.getInternalRecordingDirectory()
            .listFiles()
            ?.filter {
                fileManager.checkValidVideo(Uri.fromFile(it))
            }
            ?.filter {
                it.nameWithoutExtension.split("_").size == 2
            }
            ?.sortedBy {
                it.name
            }

        // A missing or unreadable directory (null listing) or no candidates means nothing can be
        // restored, so the directory is cleared.
        if (videoFiles.isNullOrEmpty()) {
            fileManager.clearInternalRecordingDirectory()
            return
        }

        // Segments that cannot be turned into a Video are skipped rather than ending the restore.
        val videos = videoFiles.filterNotNull().mapNotNull { fileManager.createVideoFromUri(Uri.fromFile(it)) }
        if (videos.isNotEmpty()) {
            // zip waits until every segment's corrected copy is ready, then the copies are merged
            // once. take(1) keeps only the first merged result, and the work runs on the IO
            // scheduler.
            restoreDisposable = Observable.zip(videos.map { correctMetadata(it) }) {
                it.toList() as List<Video>
            }
                .flatMap {
                    mergeVideos(it)
                }
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // The merged file is added to the library and saved, then the merged temp
                    // file, the segment videos and the whole directory are removed; any exception
                    // stops this cleanup quietly.
                    try {
                        fileManager.addVideo(
                            it.getFile(this@SOMActivity)
                        )?.let { video -> videoViewModel.save(video) {} }
                        it.deleteFile(this@SOMActivity)

                        for (video in videos) {
                            video.deleteFile(this@SOMActivity)
                        }

                        fileManager.clearInternalRecordingDirectory()
                    } catch (ex: Exception) {
                    }

                }
        }

    }

    private fun getEditor(): Editor = Editor(this, fileManager)

    /**
     * Only the progress emission carrying the finished video is used; the input videos are deleted
     * before it is passed on.
     */
    private fun mergeVideos(videos: List<Video>): Observable<Video> {

        return getEditor().mergeVideos(
            videos,
            createTempEditingFile()
        )
            .filter { progress ->
                progress.newVideo != null
            }
            .take(1)
            .doOnNext {
                for (video in videos) {
                    video.deleteFile(applicationContext)
                }
            }
            .map {
                it.newVideo
            }
    }

    /**
     * Each call creates a new internal file, so every correction and the merge write to separate
     * outputs.
     */
    private fun createTempEditingFile(): File {
        return fileManager.createInternalRecordingFfmpegVideoFile()
    }

    /**
     * Writes a corrected copy into a new temp file and deletes the source segment once the copy
     * exists, emitting only the corrected Video.
     */
    private fun correctMetadata(video: Video): Observable<Video> {
        return getEditor().correctMetadata(
            Playlist(video),
            createTempEditingFile()
        )
            .filter { progress ->
                progress.newVideo != null
            }
            .take(1)
            .map {
                video.deleteFile(this)
                it.newVideo
            }
    }

    /**
     * When Guard reports side-loading, the side-loading screen opens and this activity finishes.
     */
    private fun checkSideLoading() {
        if (Guard.isSideLoading(this)) {
            startActivity(Intent(this, SideLoadingActivity::class.java))
            finish()
            return
        }
    }

    /**
     * Holds a touch callback that other components set and read through the accessors below.
     */
    private var eventOnTouch: (() -> Unit)? = null
    fun getEventOnTouch() = eventOnTouch

    fun setEventOnTouch(event: (() -> Unit)?) {
        eventOnTouch = event
    }

    companion object {
        private const val EXTRA_STOP_RECORDING = "com.lorromex.app.extra_stop_recording"
        private const val EXTRA_VIDEO_CREATED = "com.lorromex.app.extra_video_created"
        const val EXTRA_RELAUNCH = "com.lorromex.app.extra_relaunch"
        const val EXTRA_PURCHASE_TO_HOME =
            "com.lorromex.app.extra_purchase_to_home"
        private const val EXTRA_OPEN_RECORDING =
            "com.lorromex.app.extra_open_recording"
        private const val EXTRA_NAVIGATE_TO_SETTINGS =
            "com.lorromex.app.extra_navigate_to_settings"
        private const val EXTRA_NAVIGATE_TO_HOME =
            "com.lorromex.app.extra_navigate_to_home"
        private const val EXTRA_NAVIGATE_TO_RECORDING_TYPE_DIALOG =
            "com.lorromex.app.extra_navigate_to_recording_type_dialog"
        private const val EXTRA_NAVIGATE_TO_RECORD_CAMERA =
            "com.lorromex.app.extra_navigate_to_record_camera"

        /**
         * Builds on the shared base intent and adds EXTRA_OPEN_RECORDING.
         */
        fun createGotoRecordingIntent(context: Context, openRecording: Boolean = true): Intent {
            val intent = createRecordingIntent(context)
            intent.putExtra(EXTRA_OPEN_RECORDING, openRecording)
            return intent
        }

        /**
         * The fixed request code together with FLAG_UPDATE_CURRENT means each call replaces the
         * extras of the same pending intent. From API 31 a mutability flag must be given
         * explicitly.
         */
        fun createStopRecordingPendingIntent(
            context: Context,
            videoCreated: Boolean,
            endReason: EndReason = EndReason.Normal
        ): PendingIntent {
            return PendingIntent.getActivity(
                context,
                222,
                createStopRecordingIntent(context, videoCreated, endReason),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }

        /**
         * EXTRA_RELAUNCH keeps this reopen out of app-launch logging, and the end reason travels
         * as a serializable extra that handleStopRecording reads back.
         */
        fun createStopRecordingIntent(
            context: Context,
            videoCreated: Boolean,
            endReason: EndReason = EndReason.Normal
        ): Intent {
            val intent = createRecordingIntent(context)
            intent.putExtra(EXTRA_STOP_RECORDING, true)
            intent.putExtra(EXTRA_VIDEO_CREATED, videoCreated)
            intent.putExtra(EXTRA_RELAUNCH, true)
            intent.putExtra("com.lorromex.app.extra_end_reason", endReason)

            return intent
        }

        fun createNavigateToHomeIntent(context: Context): Intent {
            val intent = createRecordingIntent(context)
            intent.putExtra(EXTRA_NAVIGATE_TO_HOME, true)
            return intent
        }

        fun createNavigateToSettingsIntent(context: Context): Intent {
            val intent = createRecordingIntent(context)
            intent.putExtra(EXTRA_NAVIGATE_TO_SETTINGS, true)
            return intent
        }

        fun createNavigateToRecordCameraIntent(context: Context): Intent {
            val intent = createRecordingIntent(context)
            intent.putExtra(EXTRA_NAVIGATE_TO_RECORD_CAMERA, true)
            return intent
        }

        fun createNavigateToRecordingTypeDialog(context: Context): Intent {
            val intent = createRecordingIntent(context)
            intent.putExtra(EXTRA_NAVIGATE_TO_RECORDING_TYPE_DIALOG, true)
            return intent
        }

        /**
         * Every factory starts from this intent, so the extras reach onCreate for a new instance
         * or onNewIntent for an existing one, and both run the same handlers.
         */
        private fun createRecordingIntent(context: Context): Intent {
            val intent = Intent(context, SOMActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }

        /**
         * Matched in onActivityResult; the delete code is public while the save code is used only
         * by sendVideo.
         */
        private const val REQUEST_CODE_SAVE_VIDEO_TO_FILES = 6666
        const val REQUEST_CODE_DELETE_VIDEOS = 1232
    }

    /**
     * A zero minimum fetch interval makes every fetchAndActivate go to the backend instead of
     * reusing a cached fetch. The XML defaults apply until a fetch activates values; both calls
     * run asynchronously and are not awaited.
     */
    private fun setupRemoteConfig() {
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * The listener is tied to this activity. Only a successful fetch stores the flag, so a failure
     * keeps the previously saved value.
     */
    private fun fetchDisableAskForReview() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val value = remoteConfig["am_disable_ask_for_review"].asBoolean()
                    preferenceManager.saveDisableAskForReview(value)
                }
            }
    }

    /**
     * Runs on every resume: the config fetch and the bubble flag reset happen each time, while a
     * pending overlay grant is consumed once by resetting the code before retrying the service
     * start.
     */
    override fun onResume() {
        super.onResume()
        fetchDisableAskForReview()
        preferenceManager.saveHideOverlayByBubble(false)

        if (overlayRequestCode == REQUEST_DRAW_OVERLAYS) {
            overlayRequestCode = -1
            checkAndStartService()
        }
    }
}
