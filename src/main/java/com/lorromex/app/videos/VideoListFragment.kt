/*
 * Shows the user's recordings in a grid and turns taps on it into recording, importing, selecting,
 * sharing, deleting or opening a video. Loading is gated by storage permissions: onStart and the
 * other reload triggers call loadVideos, which either loads at once or requests
 * PERMISSIONS_STORAGE, and the permission result goes back through the same check. Loaded videos
 * flow from VideoViewModel.videos into VideoListViewModel.update, and its selectableVideoItems
 * reach VideoAdapter as a diff. Selection state lives in VideoListViewModel, and the share and
 * delete actions read it through getSelectedItemIds and getSelectedDriveFiles. On ChromeOS the
 * grid has more columns, a network callback reloads the list, and Drive downloads run in a modal
 * whose result comes back through onActivityResult.
 */
package com.lorromex.app.videos

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.data.DriveServiceHelper
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.databinding.FragmentVideoListBinding
import com.lorromex.app.editing.insert.StockViewModel
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.extension.isServiceRunning
import com.lorromex.app.extension.setSafeOnClickListener
import com.lorromex.app.model.Video
import com.lorromex.app.preview.VideoPreviewViewModel
import com.lorromex.app.recording.RecordingSession
import com.lorromex.app.recording.RecordingViewModel
import com.lorromex.app.recording.SOMService
import com.lorromex.app.recording.VideoRecorder
import com.lorromex.app.recording.chromeos.ChromeosRecordingCheckListModal
import com.lorromex.app.recording.createStopRecordingPendingIntent
import com.lorromex.app.settings.ChromeosSaveLocationModal
import com.lorromex.app.settings.SettingsViewModel
import com.lorromex.app.sync.NetworkStatus
import com.lorromex.app.sync.SyncStatus
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.Metrics
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.ui.recyclerview.GridSpacingItemDecoration
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.util.FilePicker
import com.lorromex.app.util.RateEntry
import com.lorromex.app.util.Storage
import com.lorromex.app.util.showRatingDialogIfMatchCondition
import com.lorromex.app.videos.chromeos.ChromeosDownloadingVideoModal
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject

/**
 * Fragment to handle video list screen
 */
class VideoListFragment : BaseFragment<FragmentVideoListBinding>(), SharingToSOMDialogFragment.Callback {

    /**
     * Read only in shareWithOtherApps, to turn a selected Drive file into a Video. Like the other
     * lateinit fields, reading it before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fileManager: FileManager

    /**
     * Distinct from prefManager, which this class also uses. This one holds the first-launch
     * save-location flag, the Chromebook recording-checklist flag and the saved Drive user id.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * When its isRecording is true, launchMobileRecorder shows a processing toast instead of
     * opening the recording-type dialog.
     */
    @Inject
    lateinit var recordingSession: RecordingSession

    @Inject
    lateinit var videoRecorder: VideoRecorder

    /**
     * Lazy so that requireContext is first called in onCreate, after attachment. The same instance
     * registers refreshVideosReceiver in onCreate and unregisters it in onDestroy.
     */
    private val localBroadcastReceiver: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(
            requireContext()
        )
    }

    /**
     * Set in onActivityCreated and again by checkActivityIfExist if it is still null.
     * checkLoadVideosPermissions reads it with !! only after that check has passed.
     */
    private var fragmentActivity: FragmentActivity? = null
    /**
     * Holds the result of the last checkLoadVideosPermissions call. It is true only when every
     * entry of PERMISSIONS_STORAGE is granted, and it starts false, so handleRect requests
     * permissions until a check has run.
     */
    private var permissionGranted = false

    /**
     * Created in onActivityCreated, attached in configureVideoList and detached from the
     * RecyclerView in onDestroyView. Because it is nullable, calls made through ?. before creation
     * do nothing.
     */
    private var videoAdapter: VideoAdapter? = null
    /**
     * Disposed in onDestroy, so anything added to it lives as long as the fragment rather than its
     * view.
     */
    private val disposable = CompositeDisposable()

    /**
     * Supplies the video list, sync status and progress, loading and migration flags, and the
     * import, download and detail-loading actions.
     */
    private val videoViewModel: VideoViewModel by lazy {
        getActivityViewModel(VideoViewModel::class.java)
    }
    private val userViewModel: UserViewModel by lazy {
        getActivityViewModel(UserViewModel::class.java)
    }
    private val settingsViewModel: SettingsViewModel by lazy {
        getFragmentViewModel(SettingsViewModel::class.java)
    }
    private val recordingViewModel: RecordingViewModel by lazy {
        getActivityViewModel(RecordingViewModel::class.java)
    }
    /**
     * Owns selection mode, the selectable item map, the import result and the desktop-editor flag
     * that this screen binds to.
     */
    private val videoListViewModel: VideoListViewModel by lazy {
        getFragmentViewModel(VideoListViewModel::class.java)
    }
    /**
     * Used only when canSyncDrive is true, to register and unregister networkCallback.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val stockViewModel: StockViewModel by lazy {
        getActivityViewModel(StockViewModel::class.java)
    }
    private var lastImportBannerAnnouncement: String? = null

    /**
     * Any local broadcast with the refresh action re-runs the permission-gated loadVideos. It is
     * registered for the fragment's whole life, from onCreate to onDestroy, and not only while the
     * view exists.
     */
    private val refreshVideosReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadVideos()
        }
    }

    /**
     * ConnectivityManager delivers these callbacks off the main thread, so the reload is posted
     * with runOnUiThread.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // Reload videos when the network becomes available
        override fun onAvailable(network: Network) {
            // Skips the reload while the fragment is stopped. onStart reloads anyway when the
            // fragment becomes visible again.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                requireActivity().runOnUiThread { this@VideoListFragment.loadVideos() }
            }
        }
    }

    /**
     * Registered here rather than in a view callback so that refresh requests are also received
     * while the view is being recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localBroadcastReceiver.registerReceiver(
            refreshVideosReceiver,
            IntentFilter("com.lorromex.app.action_refresh_videos")
        )
    }

    /**
     * Setting viewLifecycleOwner lets the LiveData passed in bindData update the layout, and stop
     * doing so when the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVideoListBinding.inflate(inflater, container, false)
        binding?.apply {
            activeTab = "videos"
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    /**
     * The order matters here. The adapter must exist before setUpUI, because configureVideoList
     * attaches it. updateEnableConnectDesktopEditor runs before configureVideoList, which reads
     * the flag's current value once.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fragmentActivity = activity
        videoAdapter = VideoAdapter(requireContext())

        // Null values are dropped, so handleSyncStatusChanged and handleOpenH264Availability only
        // ever see real results.
        videoViewModel.syncStatus.observe(viewLifecycleOwner) { status ->
            if (status != null) handleSyncStatusChanged(status)
        }
        videoViewModel.openH264Availability.observe(viewLifecycleOwner) { result ->
            if (result != null) handleOpenH264Availability(result)
        }

        videoListViewModel.updateEnableConnectDesktopEditor()

        bindData()
        setUpUI()
        // Tied to viewLifecycleOwner, so the callback is removed with the view. In selection mode
        // Back only leaves selection; otherwise it finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (videoListViewModel.selecting.value == true) {
                handleCancelSelect()
            } else {
                // Finish the activity
                requireActivity().finish()
            }
        }
        observeData()

        // Registration happens only on ChromeOS. onDestroyView checks the same condition before
        // unregistering, so the two calls stay paired.
        if (canSyncDrive()) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    private fun observeData() {
        // The event carries an Intent that is started for REQUEST_RECOVER_DRIVE_USER. A successful
        // sign-in reported in onActivityResult reloads the videos.
        videoViewModel.recoverDriveUser.observe(viewLifecycleOwner, EventObserver {
            startActivityForResult(it, REQUEST_RECOVER_DRIVE_USER)
        })

        // Only purchases started from this screen's home banner, which pass
        // REQUEST_IN_APP_PURCHASE, trigger a subscription refresh.
        userViewModel.purchaseResult.observe(viewLifecycleOwner, EventObserver { result ->
            if (result == REQUEST_IN_APP_PURCHASE) {
                userViewModel.refreshSubscriptionStatus()
            }
        })

        // Requests to launch the recorder are ignored while a recording is in progress.
        userViewModel.launchRecorder.observe(viewLifecycleOwner, EventObserver {
            if (recordingViewModel.isRecording.value != true) {
                launchMobileRecorder()
            }
        })

        videoViewModel.showMigrationBottomSheet.observe(viewLifecycleOwner, EventObserver {
            if (it) openMigrationBottomSheet()
        })
    }

    /**
     * Opens only when at least one local id or Drive file is selected. Null results become empty
     * arrays. For example, two selected local videos and no Drive files give ids [a, b] and an
     * empty Drive array.
     */
    override fun openSharingToSOMDialog() {
        val selectedItemIds = getSelectedItemIds()
        val selectedDriveFiles = getSelectedDriveFiles()
        if (selectedItemIds?.isNotEmpty() == true ||
            selectedDriveFiles.isNullOrEmpty().not()
        ) {
            SharingToSOMDialogFragment
                .newInstance(selectedItemIds ?: longArrayOf(), selectedDriveFiles ?: arrayOf())
                .show(requireActivity().supportFragmentManager, SharingToSOMDialogFragment.getTAG())
        }
    }

    /**
     * The toolbar and the list have to be configured before configureUIEvents wires listeners onto
     * the same binding views.
     */
    private fun setUpUI() {
        configureToolbar()
        configureVideoList()
        handleAnimation()
        configureUIEvents()
        // A TextView that ellipsizes as a marquee scrolls only while it is selected, so this keeps
        // the banner text moving.
        binding!!.videoList.homeBannerText.isSelected = true

        // A DrawableImageViewTarget starts an animated drawable once it is set, so the raw loading
        // resource plays instead of showing one frame.
        Glide.with(this)
            .load(R.raw.loading)
            .into(DrawableImageViewTarget(binding!!.loadingView))
    }

    private fun setPostPublishBackgroundPopupPosition() {
    }

    /**
     * A missing or non-RateEntry "rateEntry" argument counts as None, and the method returns
     * early. The arguments are cleared before the check runs, so later emissions of the video list
     * don't try to show the rating dialog again.
     */
    private fun showRatingDialogIfMatchCondition(numOfVideos: Int) {
        val rateEntry =
            arguments?.getSerializable("rateEntry") as? RateEntry ?: RateEntry.None
        if (rateEntry == RateEntry.None) return
        arguments?.clear()
        showRatingDialogIfMatchCondition(rateEntry, prefManager, numOfVideos, childFragmentManager)
    }

    private fun handleAnimation() {
        animateIndicatorArrow()
    }

    /**
     * The network-setting link opens the transfer-recording settings with an empty argument.
     */
    private fun configureSettingNetwork() {
        handlerSettingTransferRecord()
    }

    /**
     * Clears the go-to-record-camera flag and reloads the list each time the fragment becomes
     * visible, for example after returning from a recording.
     */
    override fun onStart() {
        super.onStart()

        prefManager.saveGoToRecordCameraFragment(false)
        loadVideos()
    }

    /**
     * Unregisters with the same manager and receiver that onCreate registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        localBroadcastReceiver.unregisterReceiver(refreshVideosReceiver)
    }

    /**
     * Clearing the adapter drops the RecyclerView's hold on it, and clearing the support action
     * bar detaches the toolbar, which belongs to the view being destroyed.
     */
    override fun onDestroyView() {
        binding?.videoList?.videosView?.adapter = null
        (activity as AppCompatActivity).setSupportActionBar(null)
        super.onDestroyView()
        if (canSyncDrive()) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * FilePicker receives every result first. If its lambda runs, the picked item is imported and
     * the outcome is stored as the import result behind the import banner. The request code is
     * then matched separately.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FilePicker.onActivityResult(requestCode, resultCode, data) {
            videoViewModel.import(it) { result ->
                videoListViewModel.setImportResult(result)
            }
        }
        when (requestCode) {
            REQUEST_RECOVER_DRIVE_USER -> {
                // Reloads the videos only when the recovered Google account sign-in succeeds.
                val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                accountTask
                    .addOnSuccessListener { videoViewModel.loadVideos() }
                    .addOnFailureListener { }
            }
            // The Chromebook download modal returns the finished Video in "extra_video", and the
            // detail screen is opened only if that extra is present.
            ChromeosDownloadingVideoModal.REQUEST_CODE_DOWNLOADING_COMPLETED -> {
                data?.run {
                    val video = this.getParcelableExtra<Video>("extra_video")
                    video?.also { navigateToVideoDetail(it) }
                }
            }
            // Result of the Drive sign-in started from the save-location modal.
            VideoPreviewViewModel.REQUEST_GOOGLE_SIGN_IN -> {
                if (data != null) handleDriveSignInResult(data)
            }
            else -> {}
        }
    }

    /**
     * Re-checks the grants, then calls loadVideosInternal, which loads only if they are now
     * granted. If something is still missing, the first permission that is both denied and flagged
     * for no rationale (the case where the system will not ask again) opens a dialog leading to
     * system settings, and the method returns. For example, if READ_MEDIA_VIDEO is granted but
     * POST_NOTIFICATIONS is permanently denied, the dialog appears once.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOAD_VIDEOS_PERMISSIONS) {
            checkLoadVideosPermissions()
            loadVideosInternal()
            if (permissionGranted.not()) {
                permissions.forEach { permission ->
                    if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED &&
                        shouldShowRequestPermissionRationale(permission).not()
                    ) {
                        openRequireStorageAccessPermissionDialog()
                        return@onRequestPermissionsResult
                    }
                }
            }
        }
    }

    /**
     * The LiveData objects themselves are passed in, so the layout observes them through the
     * lifecycle owner set in onCreateView.
     */
    private fun bindData() {
        binding?.apply {
            videos = videoViewModel.videos
            user = userViewModel.user
            syncStatus = videoViewModel.syncStatus
            syncProgress = videoViewModel.syncProgress
            selecting = videoListViewModel.selecting
            isEnableConnectDesktopEditor = videoListViewModel.isEnableConnectDesktopEditor
            selectableVideos = videoListViewModel.selectableVideos
            viewModel = videoListViewModel
            importResult = videoListViewModel.importResult
            isRecording = recordingViewModel.isRecording
            disableRec = recordingViewModel.disableRec
            loading = videoViewModel.loading
            migrating = videoViewModel.migrating
        }

        // When modeBuilder is true, the layout gets a constant true in place of the purchase
        // state; when it is false, it falls back to the user's real purchase LiveData.
        videoViewModel.modeBuilder
            .observe(viewLifecycleOwner) {
                binding?.isPurchased = when (it) {
                    true -> MutableLiveData(it)
                    false -> userViewModel.isPurchased
                }
            }

        binding?.isPurchased = userViewModel.isPurchased
        // Resets the binding to the user's purchase LiveData whenever it changes. Between this
        // observer and the modeBuilder one, whichever fires last decides what the layout sees.
        userViewModel.isPurchased.observe(viewLifecycleOwner) {
            binding?.isPurchased = userViewModel.isPurchased
        }
    }

    private fun configureUIEvents() {
        // View.tooltipText exists only from API 26, so tooltips are skipped on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.recButtonLayout?.root?.tooltipText = getString(R.string.button_record_tooltip)
            binding?.videoList?.importButton?.tooltipText = getString(R.string.import_record_tooltip)
            binding?.mainBottomNav?.settingsQuestion?.tooltipText = getString(R.string.help_record_tooltip)
        }

        binding?.recButtonLayout?.recButton?.setOnClickListener {
            handleRect()
        }

        binding?.recButtonLayout?.stopRecButton?.setOnClickListener {
            handleStopRec()
        }

        binding?.videoList?.importButton?.setOnClickListener {
            handleImport()
        }

        binding?.videoList?.homeBanner?.setSafeOnClickListener {
            handleClickHomeBanner()
        }

        // The import banner (an include without a binding field) opens the details of a failed
        // import.
        binding?.videoList?.root?.findViewById<View>(R.id.importBanner)?.setOnClickListener {
            openImportDetails()
        }

        binding?.videoList?.selectButton?.setOnClickListener {
            handleSelect()
        }

        binding?.videoList?.cancelButton?.setOnClickListener {
            handleCancelSelect()
        }

        // In guest mode, sharing goes straight to the system chooser; otherwise the app's own
        // sharing dialog opens.
        binding?.mainBottomNav?.shareButton?.setOnClickListener {
            if (prefManager.isGuessMode()) shareOSIntent() else openShareDialog()
        }

        binding?.videoList?.openNetworkSetting?.setOnClickListener {
            configureSettingNetwork()
        }

        // The "all backed up" banner leads to managing (deleting) the backed-up recordings.
        binding?.videoList?.successView?.setOnClickListener {
            navigate(VideoListFragmentDirections.manageRecordingAction())
        }

        binding?.mainBottomNav?.deleteButton?.setOnClickListener {
            openDeleteRecordingDialog()
        }

        binding?.mainBottomNav?.settingsButton?.setOnClickListener {
            handleSettings()
        }

        binding?.mainBottomNav?.settingsImage?.setOnClickListener {
            handleSettings()
        }

        binding?.mainBottomNav?.settingsQuestion?.setOnClickListener {
            directWeb()
        }
    }

    /**
     * Opens a fixed help page in an external browser.
     */
    private fun directWeb() {
        ExternalAppUtil.openBrowser(requireContext(), "https://support.example/channel/chromebook")
    }

    /**
     * The entry point for every reload: onStart, the refresh broadcast, the network callback and a
     * successful Drive sign-in. Without permission it requests PERMISSIONS_STORAGE, and
     * onRequestPermissionsResult continues the load.
     */
    private fun loadVideos() {
        checkLoadVideosPermissions()
        if (permissionGranted) {
            loadVideosInternal()
        } else {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_LOAD_VIDEOS_PERMISSIONS)
        }
    }

    /**
     * Guarded again because onRequestPermissionsResult calls it whether or not permission was
     * granted. The save-location prompt follows each load but shows at most once, since its
     * preference flag is cleared when it opens.
     */
    private fun loadVideosInternal() {
        if (permissionGranted) {
            videoViewModel.loadVideos { }
            askForSaveLocationOnFirstLaunch()
            // Offers the legacy-folder migration (its sheet opens through showMigrationBottomSheet).
            videoViewModel.canMigrate()
        }
    }

    /**
     * If no activity is available, permissionGranted keeps its previous value. Otherwise it
     * becomes true only when all entries are granted; on API 33 that means all four media and
     * notification permissions.
     */
    private fun checkLoadVideosPermissions() {
        if (!checkActivityIfExist()) return
        permissionGranted = PERMISSIONS_STORAGE.all {
            ContextCompat.checkSelfPermission(
                this.fragmentActivity!!,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Falls back to the current activity when the cached reference was never set.
     */
    private fun checkActivityIfExist(): Boolean {
        if (fragmentActivity == null) fragmentActivity = activity
        return fragmentActivity != null
    }

    /**
     * Installs the layout's toolbar as the activity's action bar with the title hidden.
     * onDestroyView removes it again.
     */
    private fun configureToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding!!.videoList.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Uses 8 columns on ChromeOS and 4 elsewhere. The column count is shared with the spacing
     * decoration so the 3dp gaps line up with the grid.
     */
    private fun configureVideoList() {
        val numberOfColumns = when (DeviceUtil.isChromeOS(requireContext())) {
            true -> 8
            false -> 4
        }
        val layoutManager = GridLayoutManager(requireContext(), numberOfColumns)

        binding!!.videoList.videosView.layoutManager = layoutManager
        val spacingInPixels = Metrics.convertDpToPixel(3f, requireContext()).toInt()
        val itemDecoration = GridSpacingItemDecoration(numberOfColumns, spacingInPixels, false)
        binding!!.videoList.videosView.addItemDecoration(itemDecoration)
        binding!!.videoList.videosView.adapter = videoAdapter
        binding!!.videoList.videosView.setHasFixedSize(true)
        (binding!!.videoList.videosView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        videoAdapter?.setItemClickListener { video, position ->
            handleClickVideo(video, position)
        }
        // The adapter gets the desktop-editor flag once, with its value at this moment, and is not
        // updated when it changes later.
        videoAdapter?.onEnableConnectDesktopEditor(
            videoListViewModel.isEnableConnectDesktopEditor.value == true
        )
        observeVideos()
    }

    /**
     * Each non-null list is pushed into VideoListViewModel, which rebuilds selectableVideoItems;
     * that second observer hands the map's values to the adapter as a diff. The rating check runs
     * on every emission but acts only while the "rateEntry" argument is still present.
     */
    private fun observeVideos() {
        videoViewModel.videos.observe(viewLifecycleOwner) { videos ->
            videos?.let {
                videoListViewModel.update(it)
                showRatingDialogIfMatchCondition(it.size)
            }
        }
        videoListViewModel.selectableVideoItems.observe(viewLifecycleOwner) { videos ->
            if (DeviceUtil.isChromeOS(requireContext()) || DeviceUtil.isTablet(requireContext())) {
                configureRecordingsSize(videos.size)
            }
            videoAdapter?.setNewDiffData(
                VideoAdapter.DiffCallback(videos.values.toMutableList())
            )
        }
    }

    /**
     * Checks run in this order: free storage, then whether a recording is in progress, then
     * permission. If permission is missing, the request only loads the videos once granted, and
     * the user has to tap record again.
     */
    private fun handleRect() {
        // When available storage is below this fixed threshold, a warning with a no-op OK is shown
        // and nothing else happens.
        if (Storage.availableStorage() < 1073741824L) {
            DialogUtils.showWarning(
                requireContext(), "", getString(R.string.storage_warning)
            ) {
                // do nothing when press ok button.
            }
        } else if (recordingViewModel.isRecording.value == true) {
            if (DeviceUtil.isChromeOS(requireContext())) {
                Snackbar.make(requireView(), R.string.you_are_recording, Snackbar.LENGTH_LONG).show()
            } else {
                createStopRecordingPendingIntent(requireContext()).send()
            }
        } else if (permissionGranted) {
            // The recording service is started before the recorder UI opens, unless it is already
            // running.
            if (!requireContext().isServiceRunning(SOMService::class.java)) {
                (requireActivity() as SOMActivity).checkAndStartService()
            }
            // On a Chromebook the checklist comes first; its "Got it" launches the recorder.
            if (DeviceUtil.isChromeOS(requireContext()) && preferenceManager.shouldShowRecordingChecklist()) {
                ChromeosRecordingCheckListModal.show(childFragmentManager)
            } else launchMobileRecorder()
        } else {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_LOAD_VIDEOS_PERMISSIONS)
        }
    }

    /**
     * Does nothing when no recording is in progress. On ChromeOS it only shows a snackbar;
     * elsewhere it sends the stop PendingIntent.
     */
    private fun handleStopRec() {
        if (recordingViewModel.isRecording.value == true) {
            if (DeviceUtil.isChromeOS(requireContext())) {
                Snackbar.make(requireView(), R.string.you_are_recording, Snackbar.LENGTH_LONG).show()
            } else {
                createStopRecordingPendingIntent(requireContext()).send()
            }
        }
    }

    private fun showMissingPermission() {
        DialogUtils.showConfirm(
            requireContext(),
            getString(R.string.require_permission_dialog_title),
            String.format(
                getString(R.string.require_permission_external_storage_message),
                getString(R.string.app_name)
            ),
            getString(R.string.go_to_setting_text)
        ) {
            navigateToSystemSetting()
        }
    }

    /**
     * Opens the system app-details screen, where the user can grant the denied permissions by
     * hand.
     */
    private fun navigateToSystemSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", "com.lorromex.app", null)
        startActivity(intent)
    }

    /**
     * Called from handleRect and from the launchRecorder event.
     */
    private fun launchMobileRecorder() {
        if (!recordingSession.isRecording) {
            navigate(VideoListFragmentDirections.recordingTypeDialogAction())
        } else {
            val text = R.string.recorded_video_processing
            Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
        }
    }

    private fun handlerSettingTransferRecord() {
        navigate(VideoListFragmentDirections.settingTransferRecording(""))
    }

    private fun handleSettings() {
        navigate(VideoListFragmentDirections.settingsAction(null))
    }

    /**
     * Passes REQUEST_IN_APP_PURCHASE so that observeData can recognise the purchase result as
     * coming from this banner.
     */
    private fun handleClickHomeBanner() {
        InAppPurchaseDialogFragment
            .newInstance(REQUEST_IN_APP_PURCHASE, UpSellType.Home)
            .show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
    }

    /**
     * The picked file comes back through onActivityResult via FilePicker.onActivityResult.
     */
    private fun handleImport() {
        FilePicker.pickVideos(this)
    }

    /**
     * In selection mode, a tap flips the item's selected state. Otherwise a local video opens its
     * detail screen, and a Drive video is downloaded first, after storage and network checks.
     */
    fun handleClickVideo(item: SelectableVideoItem, position: Int) {
        if (videoListViewModel.selecting.value == true) {
            videoListViewModel.setSelected(item.video, item.isSelected.not())
        } else {
            if (item.video.isDriveVideo()) {
                // A missing Drive size counts as 0, so that case passes this check. For example,
                // an available value of 300 against a file size of 500, in the same units, shows
                // the warning and stops.
                if (Storage
                        .availableStorage() < (item.video.driveFile?.size ?: 0L)
                ) {
                    DialogUtils.showWarning(
                        requireContext(),
                        null,
                        message = getString(R.string.download_google_drive_video_storage_warning)
                    ) {
                        // do nothing when press ok button.
                    }
                    return
                }
                // Only a fully disconnected status blocks the download.
                if (DeviceUtil.getConnectivityStatus(requireContext()) == NetworkStatus.Disconnected) {
                    DialogUtils.showWarning(
                        requireContext(),
                        null,
                        message = getString(R.string.download_google_drive_video_network_warning)
                    ) {
                        // do nothing when press ok button.
                    }
                    return
                }
                // On a Chromebook the download runs in ChromeosDownloadingVideoModal, whose result
                // (REQUEST_CODE_DOWNLOADING_COMPLETED) opens the video; elsewhere it runs in the list.
                if (DeviceUtil.isChromeOS(requireContext())) {
                    ChromeosDownloadingVideoModal.newInstance(item.video.driveFile!!).also {
                        it.setTargetFragment(this, ChromeosDownloadingVideoModal.REQUEST_CODE_DOWNLOADING_COMPLETED)
                    }.show(parentFragmentManager, ChromeosDownloadingVideoModal::class.java.name)
                } else {
                    videoViewModel.download(item.video)
                }
            } else {
                navigateToVideoDetail(item.video)
            }
        }
    }

    private fun handleSelect() {
        videoListViewModel.enableSelect()
    }

    private fun handleCancelSelect() {
        videoListViewModel.disableSelect()
    }

    /**
     * Navigation waits for setVideoId's callback, so the destination opens with the video already
     * loaded. The "for" argument is always "details" here.
     */
    private fun navigateToVideoDetail(video: Video) {
        videoViewModel.setVideoId(video.id) {
            // navigate when video data is loaded.
            val destination =
                when (DeviceUtil.isChromeOS(requireContext())) {
                    true -> R.id.videoPreviewChromeFragment
                    false -> R.id.videoPagerFragment
                }
            findNavController()
                .navigate(destination, bundleOf("for" to "details"))
        }
    }

    private fun exit() {
        requireActivity().finish()
    }

    /**
     * Builds a 15dp translation along X on ChromeOS and along Y elsewhere.
     */
    private fun animateIndicatorArrow() {
        // indicator arrow
        val animPlayImage = when (DeviceUtil.isChromeOS(requireContext())) {
            true -> {
                val toXDelta = Metrics.convertDpToPixel(15F, requireContext())
                TranslateAnimation(
                    0f,
                    toXDelta,
                    0f,
                    0f
                )
            }

            false -> {
                val toYDelta = Metrics.convertDpToPixel(15F, requireContext())
                TranslateAnimation(
                    0f,
                    0f,
                    0f,
                    toYDelta
                )
            }
        }
        setUpAnimation(animPlayImage)
    }

    /**
     * Each pass takes 1000 ms, and REVERSE sends every other pass back to the start. With
     * fillAfter false, the view returns to its original position when the animation ends.
     */
    private fun setUpAnimation(animPlayImage: Animation) {
        animPlayImage.apply {
            duration = 1000
            repeatCount = 10000
            repeatMode = Animation.REVERSE
            interpolator = LinearInterpolator()
            fillAfter = false
        }
    }

    /**
     * Only Completed with isSyncedAll shows the success banner; all other statuses change nothing
     * here. The adapter receives every status either way.
     */
    private fun handleSyncStatusChanged(syncStatus: SyncStatus) {
        when (syncStatus) {
            SyncStatus.Completed -> {
                if (syncStatus.isSyncedAll) showSuccessView()
            }
            SyncStatus.WaitForNetwork,
            SyncStatus.Stopped,
            SyncStatus.WaitForLogin,
            SyncStatus.Started,
            SyncStatus.ItemInterrupted,
            SyncStatus.Syncable,
            SyncStatus.Default -> {}
        }
        videoAdapter?.onSyncStatusChanged(syncStatus)
    }

    private fun showSuccessView() {
        val successView = binding!!.videoList.successView
        displayViewShortly(successView)
    }

    /**
     * The view is hidden 3000 ms after it appears. Each call posts its own hide, so calling twice
     * within that window still hides the view 3000 ms after the first call.
     */
    private fun displayViewShortly(
        view: View
    ) {
        val delay: Long = 3000
        view.visibility = View.VISIBLE
        view.postDelayed({
            view.visibility = View.GONE
        }, delay)
    }

    private fun configureRecordingsSize(size: Int) {
    }

    /**
     * Opens only when something is selected. Local ids and Drive files are passed separately,
     * together with the many-items flag.
     */
    private fun openDeleteRecordingDialog() {
        val selectedItemIds = getSelectedItemIds()
        val selectedDriveFiles = getSelectedDriveFiles()
        if (selectedItemIds?.isNotEmpty() == true ||
            selectedDriveFiles.isNullOrEmpty().not()
        ) {
            navigate(
                VideoListFragmentDirections.deleteRecordingDialogAction(
                    DeleteRecordingDialogFragment.DELETE_MANY_FLAG,
                    selectedItemIds,
                    selectedDriveFiles
                )
            )
        }
    }

    /**
     * Does nothing when there is no import result. After navigating it clears the result, so the
     * bound banner updates and a second tap does nothing.
     */
    private fun openImportDetails() {
        videoListViewModel.importResult.value?.let {
            navigate(VideoListFragmentDirections.importDetailsAction(it))
            videoListViewModel.importResult.value = null
        }
    }

    private fun openMigrationBottomSheet() {
        navigate(VideoListFragmentDirections.migrationBottomSheetAction())
    }

    /**
     * Uses the same selection gate as delete, so nothing opens when no item is selected.
     */
    private fun openShareDialog() {
        val selectedItemIds = getSelectedItemIds()
        val selectedDriveFiles = getSelectedDriveFiles()
        if (selectedItemIds?.isNotEmpty() == true ||
            selectedDriveFiles.isNullOrEmpty().not()
        ) {
            navigate(VideoListFragmentDirections.videoSharingDialogAction(selectedItemIds, selectedDriveFiles))
        }
    }

    private fun shareOSIntent() {
        shareWithOtherApps()
    }

    /**
     * Selected Drive items are converted to local Videos, and those that can't be converted are
     * dropped. Exactly one video is sent as ACTION_SEND with its filename as the subject; any
     * other count, including zero, uses ACTION_SEND_MULTIPLE. Videos without a sharable URI are
     * dropped, so three selected items where one file can't be mapped share two URIs.
     */
    private fun shareWithOtherApps() {
        // Get selected videos.
        val selectedVideos = videoListViewModel
            .selectableVideoItems
            .value
            ?.values
            ?.toList()
            ?.filter { it.isSelected }?.mapNotNull {
                if (it.video.isDriveVideo()) {
                    it.video.driveFile?.toVideo(fileManager)
                } else {
                    it.video
                }
            }

        val videos = selectedVideos as ArrayList<Video>

        // Convert videos to sharable URIs
        val uris = videos.mapNotNull {
            getSharingUri(it)
        }
        // Init intent
        val pairValue = if (videos.size == 1) {
            Pair(Intent.ACTION_SEND, videos.firstOrNull()?.filename ?: "")
        } else {
            Pair(Intent.ACTION_SEND_MULTIPLE, "")
        }
        val intent = Intent()
        intent.action = pairValue.first
        intent.putExtra(Intent.EXTRA_SUBJECT, pairValue.second)
        if (videos.size == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.firstOrNull())
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        // Lets the receiving app read the content URIs without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "video/*"
        startActivity(
            Intent.createChooser(intent, resources.getText(R.string.send_to))
        )
    }

    /**
     * Content URIs are passed through unchanged. Any other URI is treated as a file path and
     * wrapped by FileProvider under packageName + ".fileprovider". FileProvider throws for a file
     * outside its configured roots, and that case returns null.
     */
    private fun getSharingUri(video: Video): Uri? {
        return if (video.uri.startsWith("content://")) {
            Uri.parse(video.uri)
        } else {
            val path = Uri.parse(video.uri).path!!
            val file = File(path)
            try {
                FileProvider.getUriForFile(
                    requireContext(),
                    requireActivity().packageName + ".fileprovider",
                    file
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns null before the item map has a value. For example, with local 7 selected, local 9
     * unselected and one selected Drive item, it returns [7].
     */
    private fun getSelectedItemIds(): LongArray? {
        return videoListViewModel.selectableVideoItems.value?.values?.filter {
            it.isSelected && !it.video.isDriveVideo()
        }?.map { it.video.id }?.toLongArray()
    }

    /**
     * The Drive counterpart of getSelectedItemIds; selected items without a driveFile are skipped.
     */
    private fun getSelectedDriveFiles(): Array<DriveFile>? {
        return videoListViewModel.selectableVideoItems.value?.values?.filter {
            it.isSelected && it.video.isDriveVideo()
        }?.mapNotNull { it.video.driveFile }?.toTypedArray()
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Checks run in this order: network error, then download error. If both flags are set, the
     * second check sees the dialog already open and skips it. Once loading succeeds, an open
     * dialog is popped off the back stack.
     */
    private fun handleOpenH264Availability(availability: OpenH264Loader.Result) {
        if (availability.isNetworkError && !isH264DialogOpened()) {
            navigate(VideoListFragmentDirections.openH264DialogAction("network"))
        }

        if (availability.isDownloadError && !isH264DialogOpened()) {
            navigate(VideoListFragmentDirections.openH264DialogAction("download"))
        }

        if (availability.isLoaded && isH264DialogOpened()) {
            findNavController().popBackStack()
        }
    }

    private fun isH264DialogOpened() =
        findNavController().currentDestination?.id == R.id.openH264DialogFragment

    /**
     * The flag is cleared before the modal is shown, so the prompt appears only once even if it is
     * dismissed. Choosing Chromebook storage saves "local"; choosing Drive starts a sign-in.
     */
    private fun askForSaveLocationOnFirstLaunch() {
        if (preferenceManager.shouldAskSaveLocationOnFirstLaunch()) {
            preferenceManager.disableAskSaveLocationOnFirstLaunch()
            val modal = ChromeosSaveLocationModal()
            modal.show(childFragmentManager, modal::class.java.name)
            modal.callback = object : ChromeosSaveLocationModal.Callback {
                override fun chromebookFiles() {
                    settingsViewModel.chooseSaveLocation("local")
                }

                override fun googleDrive() {
                    connectGoogleDrive()
                }
            }
        }
    }

    private fun connectGoogleDrive() {
        DriveServiceHelper.connect(this)
    }

    /**
     * On success, saves "drive" as the location, restarts the workers, stores the account email as
     * the user id and reloads the list. On failure the location falls back to "local".
     */
    private fun handleDriveSignInResult(result: Intent) {
        GoogleSignIn
            .getSignedInAccountFromIntent(result)
            .addOnSuccessListener {
                settingsViewModel.chooseSaveLocation("drive")
                videoViewModel.forceStartWorkers()
                preferenceManager.saveUserId(it.email)
                loadVideos()
            }.addOnFailureListener {
                settingsViewModel.chooseSaveLocation("local")
            }
    }

    /**
     * Only the second action navigates to system settings; the first does nothing.
     */
    private fun openRequireStorageAccessPermissionDialog() {
        DialogUtils.showConfirm(requireContext(),
            getString(R.string.require_permission_dialog_title),
            String.format(
                getString(R.string.require_permission_external_storage_message),
                getString(R.string.app_name)
            ),
            getString(R.string.go_to_setting_text),
            {},
            {
                navigateToSystemSetting()
            }
        )
    }

    /**
     * True only on ChromeOS. It gates both registering and unregistering networkCallback, so the
     * two stay paired.
     */
    private fun canSyncDrive() = DeviceUtil.isChromeOS(requireContext())

    companion object {
        private const val REQUEST_IMPORT_VIDEOS = 100
        // Passed to the in-app purchase dialog and compared against purchase results in
        // observeData.
        private const val REQUEST_IN_APP_PURCHASE = 555
        // Shared by every permission request in this class, so onRequestPermissionsResult handles
        // all of them the same way.
        private const val REQUEST_LOAD_VIDEOS_PERMISSIONS = 5432
        private const val REQUEST_RECOVER_DRIVE_USER = 987
        // From API 33 on, media access needs separate video, audio and image permissions, and
        // notifications need a runtime grant.
        private val PERMISSIONS_SDK33: Array<String> =
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        // Chosen once, when the class loads: the external-storage read and write pair below API
        // 33, and the four media and notification permissions from API 33 on.
        val PERMISSIONS_STORAGE: Array<String> =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                PERMISSIONS_SDK33
            }
    }
}
