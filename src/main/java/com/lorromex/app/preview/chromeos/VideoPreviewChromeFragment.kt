/*
 * Previews a recorded or edited video on ChromeOS. The user can trim it on a timeline, pick
 * background music and publish it to SOM, YouTube, Google Drive or a recorder channel.
 * onActivityCreated runs a fixed sequence: hand the video to previewViewModel, bind LiveData into
 * the layout, observe, wire listeners, then build the music adapters and load the music folders.
 * Shared state spans the flow: `video` is chosen by the navigation argument, `simplePlayer` holds
 * the single audio preview, and `channelRecorder` decides whether the upload card or the options
 * panels are shown. Track lists are filled by IO coroutines and appended on the main thread.
 */
package com.lorromex.app.preview.chromeos

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.ChannelRecorderRes
import com.lorromex.app.databinding.FragmentPreviewChromeosBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.music.MusicCategoriesViewModel
import com.lorromex.app.editing.music.SongsAdapter
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.music.model.MusicCategory
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setImageTint
import com.lorromex.app.extension.show
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.SharedUser
import com.lorromex.app.model.Video
import com.lorromex.app.preview.DriveSharingPrivacy
import com.lorromex.app.preview.VideoPreviewViewModel
import com.lorromex.app.preview.YoutubePrivacy
import com.lorromex.app.preview.chromeos.adapter.ChromeMusicAdapter
import com.lorromex.app.preview.chromeos.adapter.ChromeMusicCategoriesAdapter
import com.lorromex.app.preview.chromeos.ext.customDurations
import com.lorromex.app.preview.chromeos.ext.default
import com.lorromex.app.preview.chromeos.ext.handlerUI
import com.lorromex.app.preview.chromeos.ext.setUpPasswordViews
import com.lorromex.app.preview.chromeos.ext.constraintChannelView
import com.lorromex.app.recording.VideoRecorder
import com.lorromex.app.recording.chromeos.ChromeosChannelLink
import com.lorromex.app.recording.chromeos.ChromeosPostPublishModal
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum
import com.lorromex.app.recording.chromeos.ext.accountHighlight
import com.lorromex.app.recording.chromeos.ext.channelHighlight
import com.lorromex.app.recording.chromeos.ext.removeAllHighlight
import com.lorromex.app.recording.chromeos.ext.removeHighlightAll
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.ui.dialog.LoadingDialog
import com.lorromex.app.util.DateTimeFormatter
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.util.FilePicker
import com.lorromex.app.util.FileUtil
import com.lorromex.app.util.NavigationState
import com.lorromex.app.util.Navigator
import com.lorromex.app.util.acceptedAudioExtensions
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.PlaylistPlayerView
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ChromeMusicAdapter is built with this fragment as its SongsAdapter.SongListener, so item, play,
 * uncheck and purchase taps from the music list arrive in the overrides below.
 */
class VideoPreviewChromeFragment : AbstractEditFragment<FragmentPreviewChromeosBinding>(), SongsAdapter.SongListener,
    MediaPlayer.OnPreparedListener {
    /**
     * previewViewModel comes from getFragmentViewModel, while the other three use
     * getActivityViewModel. All four are created lazily on first access.
     */
    val previewViewModel by lazy { getFragmentViewModel(VideoPreviewViewModel::class.java) }
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    private val categoriesViewModel: MusicCategoriesViewModel by lazy { getActivityViewModel(MusicCategoriesViewModel::class.java) }
    /**
     * Both adapters are lateinit and are created in onActivityCreated. Any path that touches them
     * earlier, including isYourMusicSelected and isRecentMusicSelected, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var musicByCategoryAdapter: ChromeMusicAdapter

    private lateinit var musicCategoriesAdapter: ChromeMusicCategoriesAdapter

    /**
     * Both lists are only appended to inside main-dispatcher coroutines, and a track whose name is
     * already present is skipped. They are handed to setDataMusicByCategoryAdapter when their tab
     * is selected.
     */
    internal val yourMusicTrackList: MutableList<Track> = arrayListOf()
    internal val recentMusicTrackList: MutableList<Track> = arrayListOf()

    @Inject
    lateinit var videoRecorder: VideoRecorder

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * requireContext is evaluated on first use, so the dialog must first be touched while the
     * fragment is attached.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Resolves to null if the fragment has no context at the moment of first access, and stays
     * null from then on because lazy caches the result.
     */
    private val bandwidthMeter by lazy {
        context?.let { DefaultBandwidthMeter.getSingletonInstance(it) }
    }

    private val adaptiveTrackSelectionFactory by lazy {
        AdaptiveTrackSelection.Factory()
    }

    /**
     * True only when the arguments hold EXTRA_FOR with the exact value EXTRA_FOR_POST_RECORDING.
     * Missing arguments or a missing key give false.
     */
    private val isForPostRecording: Boolean
        get() = arguments?.getString(EXTRA_FOR) == EXTRA_FOR_POST_RECORDING

    /**
     * Recomputed on every read. After a recording it comes from the repository's previewVideo;
     * otherwise it comes from videoViewModel.video.
     */
    private val video: Video?
        get() = if (isForPostRecording) videoRepository.previewVideo.value
        else videoViewModel.video.value

    /**
     * Loaded from preferences in initChannelRecorder. While it is non-null, showPublishingPanel
     * shows the upload card instead of the options panels. The channel-video observer resets it to
     * null once the channel upload reports uploaded.
     */
    private var channelRecorder: ChannelRecorderRes? = null
    /**
     * Read from preferences each time createMusicByCategoryAdapter runs. It decides whether a
     * newly delivered category list refreshes the selected category's tracks.
     */
    private var isPurchase = false

    @Inject
    lateinit var videoRepository: VideoRepository

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds at most one ExoPlayer at a time, because playAudio releases the current one before
     * initializePlayer builds another.
     */
    private var simplePlayer: SimpleExoPlayer? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Order matters here. initChannelRecorder must run before observeData, whose channel-video
        // observer reads channelRecorder. The categories adapter must exist before bindEvents
        // assigns its callback and before the loaders query selectPosition. LiveData observers
        // only deliver once the view lifecycle is started, which is after this method returns, so
        // adapters created further down already exist by then.
        super.onActivityCreated(savedInstanceState)
        video?.let { previewViewModel.setVideo(it) }
        handlerUI()
        initChannelRecorder()
        bindData()
        observeData()
        setUpUIEvents()
        resizeSettingMusicView()
        createMusicCategoriesAdapter()
        createMusicByCategoryAdapter()
        requestMusicCategories()
        bindEvents()
        loadMusicFromYourMusicFolder()
        loadRecentMusicByCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Giving the binding the view lifecycle owner lets the LiveData assigned in bindData drive
        // the layout, and stops those updates when the view is destroyed.
        _binding = FragmentPreviewChromeosBinding.inflate(inflater, container, false).apply {
            this.lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created after the binding exists, because it wraps videoPlayerView. It is registered on
        // the fragment lifecycle and removed again in onDestroyView.
        lifecycleObserver = VideoPlayerLifecycleObserver(binding!!.videoPlayerView)
        lifecycle.addObserver(lifecycleObserver)
    }

    private fun initChannelRecorder() {
        // May be null, which means there is no pending channel upload.
        channelRecorder = preferenceManager.getChannelRecorderInfo()
    }

    private fun createMusicByCategoryAdapter() {
        // The purchase flag is captured here and passed to the adapter. A later purchase is only
        // picked up when this adapter is built again.
        isPurchase = preferenceManager.isPurchased()
        musicByCategoryAdapter = ChromeMusicAdapter(requireContext(), this, isPurchase)
        binding?.recyclerMusic?.apply {
            setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            isNestedScrollingEnabled = true
            adapter = musicByCategoryAdapter
            setHasFixedSize(true)
        }
    }

    /**
     * If the track's local file is already valid audio, the preview is stopped and the editor
     * opens straight away. Otherwise the track is downloaded, and the trackDownloadingComplete
     * observer calls openEdit once the download finishes.
     */
    override fun onClickItem(track: Track, position: Int) {
        fileManager.apply {
            if (checkValidAudio(track.localUri)) {
                killMediaPlayer()
                setSelectedTrackUri(track)
                openEdit(track)
            } else {
                // The overlay is made clickable and focusable so that it takes touches and focus
                // while the download runs.
                binding?.disableClickView?.apply {
                    isClickable = true
                    isFocusable = true
                }
                downloadTrack(track)
            }
        }
    }

    /**
     * Unchecking a song needs no action on this screen.
     */
    override fun onUnCheckItem(track: Track, position: Int) {

    }

    /**
     * The selection changes only for a track whose local file passes checkValidAudio; any other
     * track leaves the previous selection in place.
     */
    private fun setSelectedTrackUri(track: Track) {
        with (fileManager) {
            if (checkValidAudio(track.localUri))
                videoViewModel.selectedTrack.value = track
        }
    }

    private fun downloadTrack(track: Track) {
        categoriesViewModel.downloadMusicUrl(track)
    }

    /**
     * A valid local file is played from localUri and marked as playing in the adapter. Any other
     * track is streamed from its url, with a null url becoming an empty string, and the adapter is
     * not told about it.
     */
    override fun onClickPlayMusic(track: Track, position: Int) {
        val isValidAudio = fileManager.checkValidAudio(track.localUri)
        if (isValidAudio) {
            track.localUri?.let {
                playAudio(it.toString())
                musicByCategoryAdapter.setPlayingMusic(track)
            }
        } else {
            playAudio(track.url.orEmpty())
        }

        // This check runs after playback has started. When the adapter reports no playing position
        // (-1), the player that was just started is released again, so the adapter's position
        // decides whether sound continues.
        if (musicByCategoryAdapter.playMusicPosition == -1) {
            killMediaPlayer()
        }
    }

    private fun initializePlayer(url: String) {
        // A new factory is built on every call. The literal "userAgent" string is sent as the HTTP
        // user agent for streamed tracks.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(requireContext(), "userAgent")

        // The guard skips building when a player already exists, which would ignore the url.
        // playAudio always releases the old player first, so a new url always gets a fresh player.
        if (simplePlayer == null) {
            val simpleExoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
            val audioSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                    MediaItem.fromUri(Uri.parse(url)))

            simpleExoPlayer.setMediaSource(audioSource)
            simpleExoPlayer.prepare()
            // Playback starts as soon as the progressive source has buffered enough; no separate
            // start call is needed.
            simpleExoPlayer.playWhenReady = true
            simplePlayer = simpleExoPlayer
        }
    }

    private fun playAudio(url: String) {
        killMediaPlayer()
        initializePlayer(url)
    }

    /**
     * Does nothing when no player exists, so onDestroyView, category changes and item taps can all
     * call it repeatedly.
     */
    private fun killMediaPlayer() {
        if (simplePlayer != null) {
            simplePlayer!!.release()
            simplePlayer = null
        }
    }

    /**
     * The tapped position is ignored; every purchase tap opens the same upsell screen.
     */
    override fun onClickPurchase(position: Int) {
        openInAppPurchaseFragment()
    }

    private fun openInAppPurchaseFragment() {
        // Passes fixed arguments: request code -1 and UpSellType.Any.
        navigate(
            VideoPreviewChromeFragmentDirections.actionVideoPreviewChromeFragmentToInAppPurchaseFragment(
                requestCode = -1, upsellType = UpSellType.Any
            )
        )
    }

    override fun onPrepared(player: MediaPlayer?) {
        // Starts the MediaPlayer field if one is set. ExoPlayer previews never reach this
        // callback, because it belongs to android.media.MediaPlayer.
        mediaPlayer?.start()
    }

    private fun createMusicCategoriesAdapter() {
        // Set up the same way as the track list: vertical, fixed size, no change animations, and
        // nested scrolling on.
        musicCategoriesAdapter = ChromeMusicCategoriesAdapter()
        binding?.recyclerCategories?.apply {
            setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            isNestedScrollingEnabled = true
            adapter = musicCategoriesAdapter
            setHasFixedSize(true)
        }
    }

    private fun setRecentMusicYetInfoView() {
        // One info view is shared by every category. setDataMusicByCategoryAdapter shows it for
        // any null or empty list, not only for Recent.
        binding?.recentMusicMusicYetInfoView?.visibility = View.VISIBLE
    }

    internal fun hideRecentMusicYetInfoView() {
        binding?.recentMusicMusicYetInfoView?.visibility = View.GONE
    }

    private fun requestMusicCategories() {
        // The first load passes false. The refreshes after a stock-music session change, and each
        // opening of the music panel, pass shouldNotifyError = true instead.
        categoriesViewModel.getMusicCategories(false) {}
    }

    private fun resizeSettingMusicView() {
        // The music panel is sized once, after the first global layout, to the preview height
        // minus three header heights. For example, previewView 900 px and header 60 px give 900 −
        // 180 = 720 px. The listener removes itself, because changing layoutParams triggers
        // another layout pass that would otherwise call it again.
        binding?.settingMusicView?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Inside binding!!.apply, `this` means the binding, so the listener is
                    // captured first to be able to unregister it.
                    val listener = this
                    binding!!.apply {
                        settingMusicView.layoutParams =
                            settingMusicView.layoutParams.apply {
                                height = previewView.height - header.height * 3
                            }
                        settingMusicView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                }
            })
    }


    override fun onResume() {
        super.onResume()
        // Restores the saved playback position and installs the position listeners that also move
        // the duration label; see seekPlayer.
        seekPlayer()
    }

    override fun onDestroyView() {
        // Detaching the adapters, releasing the audio player and the timeline, and removing the
        // player lifecycle observer all happen before super.onDestroyView, while the binding is
        // still reachable.
        binding?.recyclerCategories?.adapter = null
        binding?.recyclerMusic?.adapter = null
        killMediaPlayer()
        binding?.timelineView?.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is offered to all three handlers in turn. FilePicker imports only the first
        // returned URI, and the view model handlers receive the same request code, result code and
        // data.
        FilePicker.onActivityResult(requestCode, resultCode, data) { uris ->
            uris.firstOrNull()?.let { uri ->
                addMusicFromImport(uri)
            }
        }
        previewViewModel.onActivityResult(requestCode, resultCode, data)
        previewViewModel.recoverUpload(requestCode, resultCode, data)
    }

    override fun cancel() {
        // Decides between asking for confirmation and leaving at once. Confirmation is needed
        // while a shared upload is still running, while an edit is in progress, or while a channel
        // publish is active.
        val isPublishingSharing = previewViewModel.isPublishing(
            previewViewModel.publishModalType.value,
            previewViewModel.currentSharedVideo,
            previewViewModel.shouldShowPostPublishModal.value,
        )
        val isEditing = videoViewModel.editingProgress.value != null
        // A null currentSharedVideo gives null == false, which is false, so no upload is assumed.
        val isUploading = previewViewModel.currentSharedVideo?.uploaded == false && isPublishingSharing
        val isPublishingChannel = previewViewModel.isPublishingChannel(previewViewModel.currentChannelVideo)

        if (isUploading || isEditing || isPublishingChannel) {
            navigate(VideoPreviewChromeFragmentDirections.confirmCancelAction())
            // Earlier observers are removed first, so calling cancel repeatedly does not stack
            // several handlers that would each navigate back.
            videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)

            videoViewModel.navigateBack.observe(viewLifecycleOwner) { isBack ->
                if (isBack == true) {
                    if (isUploading) {
                        previewViewModel.cancelPublish()
                    } else if (isPublishingChannel) {
                        previewViewModel.cancelPublishChannel()
                    }
                    navigateBack()

                    // Resetting to false means a later observation of the stored value does not
                    // repeat the navigation.
                    videoViewModel.navigateBack.postValue(false)
                }
            }
        } else {
            // With nothing to confirm, any shared publish continues in the background and any
            // channel publish is cancelled. A post-recording preview then goes through
            // save(false), which either trims or goes home.
            previewViewModel.continueInBackground()
            previewViewModel.cancelPublishChannel()
            if (isForPostRecording) {
                save(false)
            } else navigateBack()
        }
    }

    private fun loadRecentMusicByCategories() {
        // Runs on IO within the view lifecycle. If listFiles returns null for either directory,
        // the coroutine ends and no tracks from either folder are added. Your-music files are
        // queued before stock files.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val yourMusicDir = fileManager.getInternalYourMusicOutputDirectory(requireContext())
            val stockMusicDir = fileManager.getInternalStockMusicDirectory(requireContext())

            val yourMusicFileList = yourMusicDir.listFiles() ?: return@launch
            val stockMusicFileList = stockMusicDir.listFiles() ?: return@launch
            yourMusicFileList.forEach { yourMusicFile ->
                val yourMusicUri = Uri.parse(yourMusicFile.absolutePath)
                addTrackRecentMusicList(yourMusicUri)
            }

            stockMusicFileList.forEach { stockMusicFile ->
                val stockMusicUri = Uri.parse(stockMusicFile.absolutePath)
                addTrackRecentMusicList(stockMusicUri)
            }


            withContext(Dispatchers.Main) {
                // The adapter is only refreshed when the Recent tab (position 0) is selected.
                // Otherwise the list just waits in memory for the next tab switch.
                if (isRecentMusicSelected()) {
                    setDataMusicByCategoryAdapter(recentMusicTrackList)
                }
            }
        }
    }


    private fun bindEvents() {
        // The categories adapter reports which tab was chosen. Named categories show their own
        // tracks, while Recent and Your Music show the in-memory lists.
        musicCategoriesAdapter.chromeMusicCategoryCallback = object : ChromeMusicCategoriesAdapter.ChromeMusicCategoryCallback {
                override fun onSelectMusicListByCategory(musicCategory: MusicCategory, position: Int) {
                    setDataMusicByCategoryAdapter(musicCategory.tracks)
                }

                override fun onSelectRecentMusicByCategory(position: Int) {
                    // An empty list shows the info view and a non-empty one hides it, as in
                    // setDataMusicByCategoryAdapter, which the reload below calls again only if
                    // Recent is still selected.
                    if (recentMusicTrackList.isEmpty()) setRecentMusicYetInfoView()
                    else hideRecentMusicYetInfoView()
                    loadRecentMusicByCategories()
                }

                override fun onSelectYourMusicByCategory(position: Int) {
                    setDataMusicByCategoryAdapter(yourMusicTrackList)
                }
            }
        // Save, edit and delete all act on the current preview. Save first checks that the video
        // file still exists, and otherwise shows the not-found dialog, whose action runs cancel().
        binding?.optionsView?.apply {
            editListener = {
                openVideoEdit()
            }
            deleteListener = {
                openDeletePreviewDialog()
            }
            saveListener = {
                if (video != null && FileUtil.exists(requireContext(), video!!.uri)) {
                    save()
                } else {
                    DialogUtils.showDialogFileNotFound(requireContext()) { cancel() }
                }
            }
        }

        binding?.optionsYoutubeVisibilityView?.apply {
            // default() runs before the choice is copied to the YouTube panel and stored as
            // youtubeCategory in the view model.
            visibilityListener = {
                default()

                this@VideoPreviewChromeFragment.binding?.optionsYoutube?.setVisibility(it)
                previewViewModel.youtubeCategory = it
            }
        }

        binding?.optionsVisibilityView?.apply {
            // The chosen SOM visibility is mirrored onto the sharing panel and stored in
            // somVisibility, which the publish listener checks for PASSWORD.
            setVisibilityListener {
                default()

                this@VideoPreviewChromeFragment.binding?.optionsSharingToSOM?.setVisibility(it)
                previewViewModel.somVisibility.value = it
            }
        }

        // The card shown for a channel recorder has its own delete, redo and edit buttons. Redo
        // starts a new Chromebook recording through videoRecorder.
        binding?.uploadedView?.binding?.btnDelete?.setOnClickListener { openDeletePreviewDialog() }
        binding?.uploadedView?.binding?.btnRedo?.setOnClickListener { videoRecorder.recordOnChromeBook() }
        binding?.uploadedView?.binding?.btnEdit?.setOnClickListener { openVideoEdit() }

        binding?.optionsSharingToSOM?.apply {
            // Publishing needs the file to exist. With PASSWORD visibility, the password must also
            // not be blank; then the password and visibility panels are hidden before publishing.
            // In every case publishing happens only when a shared user is set, and nothing is sent
            // if sharedUser is null.
            publishListener = {
                if (video != null && FileUtil.exists(requireContext(), video!!.uri)) {
                    default()

                    if (previewViewModel.somVisibility.value == VisibilityEnum.PASSWORD) {
                        if (this@VideoPreviewChromeFragment.binding!!.optionsPassword.password.isNotBlank()) {
                            this@VideoPreviewChromeFragment.binding!!.apply {
                                optionsPassword.gone()
                                optionsVisibilityView.gone()
                            }
                            userViewModel.sharedUser.value?.let { previewViewModel.publishSOM(it) }
                        } else {
                            Snackbar.make(
                                requireView(),
                                getString(R.string.password_not_empty),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        userViewModel.sharedUser.value?.let { previewViewModel.publishSOM(it) }
                    }
                } else {
                    DialogUtils.showDialogFileNotFound(requireContext()) { cancel() }
                }
            }

            // The name field loses focus first. The channel view is highlighted and constrained
            // only when at least one channel was loaded.
            channelListener = {
                this@VideoPreviewChromeFragment.binding?.optionsViewInput?.binding?.editText?.clearFocus()
                if (this@VideoPreviewChromeFragment.binding!!.optionsViewInput.channelList.isNotEmpty()) {
                    this@VideoPreviewChromeFragment.binding!!.optionsSharingToSOM.channelHighlight()
                    constraintChannelView()
                }
            }

            // Toggles the password panel. A visible panel is hidden with
            // setUpPasswordViews(false); a hidden one is opened as a modal with
            // setUpPasswordViews(true).
            passwordListener = {
                if (this@VideoPreviewChromeFragment.binding!!.optionsPassword.visibility == View.VISIBLE) {
                    setUpPasswordViews(false)
                    this@VideoPreviewChromeFragment.binding!!.optionsPassword.visibility = View.GONE
                } else {
                    setUpPasswordViews(true)
                    this@VideoPreviewChromeFragment.binding!!.optionsPassword.showModal()
                }
            }
        }

        binding?.optionsYoutube?.apply {
            // Account selection and publishing for YouTube. Publishing hides the text input,
            // custom-link and visibility panels before calling publishYoutube, as long as the file
            // still exists.
            selectAccountListener = {
                default()
                previewViewModel.requestSignInYoutube(fragment = this@VideoPreviewChromeFragment)
            }
            youtubePublishListener = {
                if (video != null && FileUtil.exists(requireContext(), video!!.uri)) {
                    this@VideoPreviewChromeFragment.binding?.optionsViewInput?.gone()
                    this@VideoPreviewChromeFragment.binding?.optionsCustomLinkView?.gone()
                    this@VideoPreviewChromeFragment.binding?.optionsYoutubeVisibilityView?.gone()
                    previewViewModel.publishYoutube()
                } else {
                    DialogUtils.showDialogFileNotFound(requireContext()) { cancel() }
                }
            }
        }

        binding?.optionsGoogleDrive?.apply {
            // Drive publishing carries the same file-existence check as the other publish buttons.
            // Account selection starts the Drive sign-in with this fragment.
            publishListener = {
                if (video != null && FileUtil.exists(requireContext(), video!!.uri)) {
                    default()
                    previewViewModel.publishDrive()
                } else {
                    DialogUtils.showDialogFileNotFound(requireContext()) { cancel() }
                }
            }
            selectGoogleAccountListener = {
                default()
                previewViewModel.requestSignIn(this@VideoPreviewChromeFragment)
            }
        }

        binding?.optionsViewInput?.apply {
            // The name, YouTube title and screencast title fields all write to the same title
            // LiveData, and both description fields write to youtubeDescription. The last edit
            // wins whichever panel it came from.
            textNameChangedListener = { previewViewModel.title.value = it }
            textYoutubeTitleChangedListener = { previewViewModel.title.value = it }
            textYoutubeDescriptionChangedListener = { previewViewModel.youtubeDescription.value = it }
            textScreencastTitleChangedListener = { previewViewModel.title.value = it }
            textScreencastDescriptionChangedListener = { previewViewModel.youtubeDescription.value = it }
            // When the input panel is hidden with a blank title, the original title is put back,
            // so publishing never uses an empty name.
            goneListener = {
                if (previewViewModel.title.value?.isBlank() == true) {
                    previewViewModel.title.value = previewViewModel.originalTitle.value
                }
            }
            // Pressing Enter in a field clears the highlight on all three publish panels.
            onEnter = {
                this@VideoPreviewChromeFragment.binding?.optionsGoogleDrive?.removeHighlightAll()
                this@VideoPreviewChromeFragment.binding?.optionsSharingToSOM?.removeAllHighlight()
                this@VideoPreviewChromeFragment.binding?.optionsYoutube?.removeAllHighlight()
            }
        }

        binding?.uploadedView?.apply {
            // Blank or whitespace-only text is ignored, so clearing a field on the upload card
            // keeps the last non-blank value.
            onTitleChangeListener = { if (it.trim().isNotEmpty()) previewViewModel.title.value = it }
            onDescriptionChnageListener = { if (it.trim().isNotEmpty()) previewViewModel.youtubeDescription.value = it }
        }

        binding?.optionsCustomLinkView?.apply {
            textTagsChangedListener = { previewViewModel.youtubeTags.value = it }
            textCustomLinksChangedListener = { previewViewModel.somCustomLink.value = it }
            onEnter = {
                this@VideoPreviewChromeFragment.binding?.optionsGoogleDrive?.removeHighlightAll()
                this@VideoPreviewChromeFragment.binding?.optionsSharingToSOM?.removeAllHighlight()
                this@VideoPreviewChromeFragment.binding?.optionsYoutube?.removeAllHighlight()
            }
        }

        // Each password change is passed straight to previewViewModel.updatePassword.
        binding?.optionsPassword?.updatePasswordListener = { previewViewModel.updatePassword(it) }

        binding?.optionsPassword?.onEnter = {
            binding?.optionsGoogleDrive?.removeHighlightAll()
            binding?.optionsSharingToSOM?.removeAllHighlight()
            binding?.optionsYoutube?.removeAllHighlight()
        }

        binding?.optionsViewInput?.apply {
            // The option's runtime type picks the target. DriveSharingPrivacy goes to
            // driveSharingPrivacy, which is cast to MutableLiveData to be written; anything else
            // is cast to YoutubePrivacy. The input title is then cleared.
            optionListener = {
                this@VideoPreviewChromeFragment.binding?.optionsYoutube?.accountHighlight()
                this@VideoPreviewChromeFragment.binding?.optionsGoogleDrive?.accountHighlight()

                if (it is DriveSharingPrivacy) (previewViewModel.driveSharingPrivacy as MutableLiveData).value = it
                else previewViewModel.youtubePrivacy.value = it as YoutubePrivacy

                setTitle("") {}
            }
            // The chosen channel is stored for the SOM upload, and its title is shown on the
            // sharing panel.
            channelListener = {
                previewViewModel.somChannel.value = it

                this@VideoPreviewChromeFragment.binding?.optionsViewInput?.setTitle("") {}
                this@VideoPreviewChromeFragment.binding?.optionsSharingToSOM?.accountHighlight()
                this@VideoPreviewChromeFragment.binding?.optionsSharingToSOM?.setChannel(it.title)
            }
        }

        binding?.accountPopupView?.apply {
            // addNew = true asks connectToShare to add another account rather than reuse the
            // current one.
            addAccountListener = {
                userViewModel.connectToShare(requireContext(), addNew = true)
            }
            // handlerUserAccount runs before selectSharedUser, so it compares the new account with
            // the email still shown on the panel.
            selectAccountListener = {
                handlerUserAccount(it)
                userViewModel.selectSharedUser(it)
            }
            deleteAccountListener = {
                if (it.email == userViewModel.sharedUser.value?.email) {
                    updateVisibilityList(null)
                    this@VideoPreviewChromeFragment.binding?.optionsVisibilityView?.selectDefaultVisibility()
                }
                userViewModel.deleteSharedUser(it)
            }
        }

        binding?.ivMusicTrackTutorial?.setOnClickListener { openGuideUsingAddingMusicTrack() }
        binding?.btnImportMusic?.setOnClickListener { openImportMusic() }
    }

    internal fun setDataMusicByCategoryAdapter(trackList: List<Track>?) {
        // A null or empty list shows the info view. A null list also leaves the adapter's current
        // rows untouched, while an empty list clears them.
        if (trackList.isNullOrEmpty()) setRecentMusicYetInfoView()
        else hideRecentMusicYetInfoView()

        if (trackList != null) {
            // Before new rows are submitted, the preview is stopped and both the playing and
            // selected positions are reset to -1. Positions from the previous list would not match
            // the new rows.
            killMediaPlayer()
            musicByCategoryAdapter.playMusicPosition = -1
            musicByCategoryAdapter.selectedPosition = -1
            musicByCategoryAdapter.submitMusicList(trackList, fileManager, categoriesViewModel.track.value)
        }

    }

    private fun addMusicFromImport(uri: Uri) {
        // The copy runs on the calling thread. A null result from copyFileToDirectory means no
        // reload and no message.
        fileManager.copyFileToDirectory(uri, fileManager.getInternalYourMusicOutputDirectory(requireContext()))
            ?.let {
                loadMusicFromYourMusicFolder()
                Snackbar.make(requireView(), resources.getText(R.string.successfully_imported), Snackbar.LENGTH_SHORT).show()
            }
    }

    private fun loadMusicFromYourMusicFolder() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val yourMusicDir = fileManager.getInternalYourMusicOutputDirectory(requireContext())
            // A directory that cannot be listed ends the load with nothing added. Only files whose
            // File.extension (the text after the last dot, e.g. "mp3" for "song.mp3") is in
            // acceptedAudioExtensions become tracks.
            val yourMusicFileList = yourMusicDir.listFiles() ?: return@launch
            yourMusicFileList.forEach { file ->
                if (acceptedAudioExtensions.contains(file.extension)) {
                    val path = Uri.parse(file.absolutePath)
                    addTrackYourMusicList(path)
                }
            }
            withContext(Dispatchers.Main) {
                // The adapter is only refreshed when Your Music (position 1) is selected.
                if (isYourMusicSelected()) {
                    setDataMusicByCategoryAdapter(yourMusicTrackList)
                }
            }
        }
    }

    /**
     * Positions 0 and 1 are fixed as Recent and Your Music. Positions from 2 upward are named
     * categories, as openEdit and setCategoryItemToCategoriesAdapter also assume.
     */
    internal fun isYourMusicSelected() = musicCategoriesAdapter.selectPosition == 1
    internal fun isRecentMusicSelected() = musicCategoriesAdapter.selectPosition == 0

    private fun addTrackYourMusicList(uri: Uri) {
        // The track is built on the calling thread, IO when called from the loader, but is added
        // to the list only inside a main-dispatcher coroutine, so the list is mutated from a
        // single thread.
        val track = Track.createYourMusicTrack(context = requireContext(), uri = uri)
        lifecycleScope.launch(Dispatchers.Main) {
            if (findYourMusicTrack(track) == null) {
                yourMusicTrackList.add(track)
            }
        }
    }

    private fun addTrackRecentMusicList(uri: Uri) {
        // The extension comes from fileManager metadata rather than from File.extension, and
        // unsupported files are dropped before a track is built.
        val extension = fileManager.getFileMetadata(uri).extension
        if (acceptedAudioExtensions.contains(extension)) {
            val track = Track.createRecentTrack(context = requireContext(), uri = uri)
            lifecycleScope.launch(Dispatchers.Main) {
                if (findRecentMusicTrack(track) == null) {
                    recentMusicTrackList.add(track)
                }
            }
        }
    }

    /**
     * Tracks match by name only, so two different files whose tracks share a name keep only the
     * first one added.
     */
    private fun findYourMusicTrack(track: Track) = yourMusicTrackList.find { it.name == track.name }

    private fun findRecentMusicTrack(track: Track) = recentMusicTrackList.find { it.name == track.name }

    private fun openImportMusic() {
        FilePicker.pickSingleAudio(this)
    }

    private fun openGuideUsingAddingMusicTrack() {
        // The help URL is the host from preferences with TUTORIAL_PATH_MUSIC appended by plain
        // string concatenation.
        ExternalAppUtil.openBrowser(requireContext(), preferenceManager.getSOMHost() + TUTORIAL_PATH_MUSIC)
    }

    private fun handlerUserAccount(shareUser: SharedUser) {
        val accountEmail = binding!!.optionsSharingToSOM.binding.tvAccount.text.toString()
        // The selected channel is reset to none when the chosen account differs from the one shown
        // on the SOM sharing panel (its label and the channel the upload sends).
        if (shareUser.email != accountEmail) {
            binding!!.optionsSharingToSOM.setChannel(resources.getString(R.string.none))
            previewViewModel.somChannel.value = null
        }
    }

    private fun updateVisibilityList(planName: String?) {
        // The visibility choices depend on the plan name; null gives the list for a user without a
        // plan.
        binding!!.optionsVisibilityView.updateVisibilityList(ChromeosVisibilityView.getVisibilityList(planName))
    }

    private fun bindData() {
        // Exposes view model LiveData to the layout's data-binding variables. title and
        // sharingName point to the same LiveData, so both layout fields follow the same value.
        binding?.apply {
            driveSignInAccount = previewViewModel.driveSignInAccount

            youtubeSignInAccount = previewViewModel.youtubeSignInAccount

            description = previewViewModel.youtubeDescription

            privacy = previewViewModel.driveSharingPrivacy

            youtubeprivacy = previewViewModel.youtubePrivacy

            youtubetags = previewViewModel.youtubeTags

            originalTitle = previewViewModel.originalTitle

            title = previewViewModel.title

            sharingName = previewViewModel.title

            customlinks = previewViewModel.somCustomLink

            publishModalType = previewViewModel.publishModalType

            shouldShowPostPublishModal = previewViewModel.shouldShowPostPublishModal

            sharedVideo = previewViewModel.currentSharedVideoLiveData

            channelVideo = previewViewModel.currentChannelVideoLiveData

            somVisibility = previewViewModel.somVisibility

            password = previewViewModel.password

            viewModel = previewViewModel

            saveAsProgress = videoViewModel.editingProgress

            downloadTrackProgress = categoriesViewModel.trackDownloadingProgress

            publishOptions = previewViewModel.publishOptions

            isTooltipVisible = previewViewModel.isTooltipVisible

        }
    }

    private fun setCategoryItemToCategoriesAdapter(musicCategories: List<MusicCategory>) {
        // With a purchase and a named category selected (position 2 or higher), that category's
        // tracks are pushed again so the list shows the fresh data. For example, selectPosition 3
        // reads categories[3].tracks, and getOrNull skips a position beyond the new list.
        musicCategoriesAdapter.submitCategories(musicCategories)

        if (isPurchase) {
            if (musicCategoriesAdapter.selectPosition != 0 && musicCategoriesAdapter.selectPosition != 1) {
                musicCategoriesAdapter.categories.getOrNull(musicCategoriesAdapter.selectPosition)?.tracks?.let {
                    setDataMusicByCategoryAdapter(it)
                }
            }
        }
    }

    private fun showToastNearItem(errorMsg: String) {
        val toast = Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT)
        // Gravity.NO_GRAVITY with zero x and y offsets.
        toast.setGravity(Gravity.NO_GRAVITY, 0, 0)
        toast.show()
    }

    private fun observeData() {
        // Any state other than Ready shows the loading dialog; Ready dismisses it and opens the
        // video list.
        navigator.toVideoList.observe(viewLifecycleOwner, EventObserver { state ->
            if (state == NavigationState.Ready) {
                loadingDialog.dismiss()
                openVideoList()
            } else {
                loadingDialog.show()
            }
        })

        previewViewModel.currentChannelVideoLiveData.observe(viewLifecycleOwner) {
            val channel = channelRecorder
            // The link appears once a channel upload reports uploaded. Clearing channelRecorder
            // both in memory and in preferences keeps the link from showing again, and returns
            // showPublishingPanel to the normal options.
            if (channel != null && it != null && it.uploaded) {
                binding!!.channelLinkView.show()
                binding!!.channelLinkView.setLink(it.playbackUrl, channel)
                channelRecorder = null
                preferenceManager.saveChannelRecorder(null)
            }
        }

        previewViewModel.currentSharedVideoLiveData.observe(viewLifecycleOwner) {
            // An error message on the shared video is shown in a snackbar and ends the publish.
            it?.error?.message?.let { msg ->
                Snackbar.make(
                    requireView(),
                    resources.getString(R.string.publishing_error, msg),
                    Snackbar.LENGTH_LONG
                ).show()
                previewViewModel.cancelPublish()
            }
        }

        previewViewModel.recoverYoutubeUpload.observe(viewLifecycleOwner, EventObserver {
            // The recovery intents from the view model are launched for a result under these
            // request codes. The results come back through onActivityResult to recoverUpload.
            startActivityForResult(it, REQUEST_RECOVER_YOUTUBE)
        })
        previewViewModel.recoverDriveUpload.observe(viewLifecycleOwner, EventObserver {
            startActivityForResult(it, REQUEST_RECOVER_DRIVE)
        })

        userViewModel.sessionStockMusic.observe(viewLifecycleOwner) {
            // Categories are fetched again, with errors reported, whenever the stock-music session
            // value changes.
            categoriesViewModel.getMusicCategories(shouldNotifyError = true) {}
        }
        userViewModel.sharedUsers.observe(viewLifecycleOwner) {
            it?.let {
                val accounts = it.toMutableList()
                // The popup receives a mutable copy of the accounts, so it does not hold the
                // LiveData's own list.
                binding!!.accountPopupView.accounts = accounts
            }
        }
        categoriesViewModel.trackDownloadingComplete.observe(viewLifecycleOwner, EventObserver {
            // A finished download goes straight to the editor with that track, mirroring
            // onClickItem's path for a track that was already local.
            openEdit(it)
            Snackbar.make(
                requireView(),
                resources.getText(R.string.successfully_imported),
                Snackbar.LENGTH_SHORT
            ).show()
        })
        categoriesViewModel.trackDownloadingError.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show()
        })


        categoriesViewModel.trackDownloadingStateError.observe(viewLifecycleOwner, EventObserver {
            // A failed download state shows the network error as a toast, and the adapter marks
            // the affected item.
            val stateError = getString(R.string.network_error)
            showToastNearItem(stateError)
            musicByCategoryAdapter.setMusicDownloadingError(it)
        })

        categoriesViewModel.categories.observe(viewLifecycleOwner) {
            // A null or empty delivery is ignored and the previous categories stay. Otherwise,
            // categories without tracks are dropped before reaching the adapter.
            if (!it.isNullOrEmpty()) {
                val categoriesFilter = it.filter { categories ->
                    categories.tracks.isNotEmpty()
                }
                setCategoryItemToCategoriesAdapter(categoriesFilter)
            }
        }
        categoriesViewModel.categoriesLoadingError.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
        })

        previewViewModel.previewVideo.observe(viewLifecycleOwner) { video ->
            binding!!.videoPlayerView.postDelayed({
                // Delay 200ms
                setVideo(video!!)
            }, 200)
        }
        previewViewModel.youtubeSignInAccount.observe(viewLifecycleOwner) {
            // Every selected category is applied to the YouTube panel in turn, so if several are
            // selected the last one wins. The full list then goes to the visibility picker.
            it.categories.forEach { category ->
                if (category.selected) {
                    binding!!.optionsYoutube.setVisibility(category)
                }
            }

            binding!!.optionsYoutubeVisibilityView.setCategories(it.categories)
        }

        userViewModel.sharedUser.observe(viewLifecycleOwner) {
            // A null user clears the shown account, skips the channel fetch and gets the no-plan
            // visibility list.
            binding!!.optionsSharingToSOM.account = it?.email
            it?.let { shareUser ->
                previewViewModel.getChannels(shareUser)
            }
            updateVisibilityList(it?.planName)
            if (it != null && it.planName != null) {
                // A plan name without "team" in it, checked case-insensitively, cannot keep
                // TEAM_USER visibility. For example, "Pro" becomes "pro", which does not contain
                // "team", so the default visibility is selected.
                if (!it.planName!!.lowercase(Locale.getDefault()).contains("team") &&
                    previewViewModel.somVisibility.value == VisibilityEnum.TEAM_USER
                ) {
                    binding!!.optionsVisibilityView.selectDefaultVisibility()
                }
            }
        }

        previewViewModel.channels.observe(viewLifecycleOwner) {
            // Channels without a title are shown as the capitalised "none" string, and the titles
            // are changed in place before the input panel receives them.
            for (channel in it!!) {
                if (channel.title == null) {
                    channel.title = resources.getString(R.string.none).capitalize()
                }
            }
            binding!!.optionsViewInput.updateChannelData(it)
        }

        /**
         * Centers the tooltip horizontally on the middle of the trimmed range of the timeline.
         **/
        previewViewModel.extreme.observe(viewLifecycleOwner) {
            // Only a non-null extreme together with a loaded preview video can place the tooltip.
            it ?: return@observe
            val video = previewViewModel.previewVideo.value ?: return@observe
            val shouldShowTooltip = this.isExtremeModified()
            if (shouldShowTooltip) {
                // Pixels per millisecond is timeline width divided by duration. For example, 1000
                // px over 20000 ms is 0.05, and a 4000–12000 ms range has its middle at 8000 ms,
                // which is 400 px, plus the dp_30 offset. A 100 px tooltip is then moved left by
                // 50 px to centre it.
                val progressPerStrip = binding!!.timelineView.width / video.durationMs.toFloat()
                val curLabelX =
                    ((it.endMs + it.startMs) / 2F) * progressPerStrip + resources.getDimensionPixelSize(
                        R.dimen.dp_30
                    )
                binding!!.tooltip.x = curLabelX - binding!!.tooltip.width / 2F
            }
            // Visibility is updated even when no position was computed, so an untrimmed range
            // hides the tooltip.
            previewViewModel.toggleTooltipVisibility(shouldShowTooltip)
        }
    }



    private fun isExtremeModified(): Boolean {
        // The range counts as modified when it starts after 0 or ends before the duration. With a
        // 10000 ms video, 0–10000 gives false and 0–9000 gives true. A missing video or extreme
        // gives false.
        return previewViewModel.previewVideo.value?.let { video ->
            previewViewModel.extreme.value?.let {
                it.startMs > 0L || it.endMs < video.durationMs
            }
        } ?: false
    }

    private fun openEdit(it: Track) {
        // The track is stored in both activity view models before navigating. If no category name
        // can be found for the selected position, the editor is not opened but the track stays
        // stored.
        setSelectedTrackUri(it)
        userViewModel.track.value = it
        categoriesViewModel.track.value = it
        val categoryName = if (musicCategoriesAdapter.selectPosition == 0) {
            getString(R.string.recent_music)
        } else {
            if (musicCategoriesAdapter.selectPosition == 1) getString(R.string.your_music)
            else musicCategoriesAdapter.getCategoryByPosition(musicCategoriesAdapter.selectPosition)?.name
        }

        categoryName?.let { c ->
            openVideoEdit(isEditMusic = true, category = c, trackName = it.name)
        }
    }

    private fun setUpUIEvents() {
        // seekPlayer, called from onResume, later replaces the position, marker-dragging and seek
        // handlers set here, so those three only apply until the first resume.
        binding?.timelineView?.onSeekChangedListener = {
            binding?.videoPlayerView?.seekTo(it)
        }

        binding?.timelineView?.onMarkerEnd = {
            if (binding != null) {
                // Reaching the end marker stops the player with true, while the start of a marker
                // drag calls stopPlayer with no argument.
                binding?.videoPlayerView?.stopPlayer(true)
            }
        }

        binding?.timelineView?.onMarkerStartDraggingListener = {
            binding?.videoPlayerView?.stopPlayer()
        }

        binding?.timelineView?.onMarkerDragging = {
            handleDraggingPositionMarker(it)
        }

        binding?.timelineView?.onExtremeChangedListener = { extreme, side ->
            handleExtremeChanged(extreme, side)
        }

        binding?.timelineView?.onConfigurationChangeUpdated = {
            setPositionDurations()
        }


        binding?.videoPlayerView?.onPositionChangedListener = {
            handlePlayerPositionChanged(it)
        }

        binding?.videoPlayerView?.onPlayerStateChangedListener = {
            previewViewModel.setPlayerState(it)
            if (it == PlayerState.Playing) {
                binding?.uploadedView?.gone()
                hidePublishingPanel()
            } else showPublishingPanel()
        }

        binding?.videoPlayerView?.onArbitraryKeyEvent = object : PlaylistPlayerView.ArbitraryKeyEvent {
            override fun onKeyUp(keyCode: Int) {
                // R only resets the trimmed range when it differs from the full video.
                if (keyCode == KeyEvent.KEYCODE_R && isExtremeModified()) {
                    binding?.timelineView?.resetExtreme()
                }
            }

            override fun onKeyDown(keyCode: Int) {
            }
        }



        chromebookUI()

        binding?.imageSongView?.setOnClickListener {
            // Only GONE counts as closed. Opening the music panel tints its icon and hides the
            // publishing panels, and closing it reverses both.
            if (binding?.settingMusicView?.visibility == View.GONE){
                showSettingMusicTrack()
                setIconTinColorSongTrack()
                hidePublishingPanel()
            }else {
                hideSettingMusicTrack()
                setIconTinColorDefaultSongTrack()
                showPublishingPanel()
            }
        }

        // The upload card is hidden at once, but publishing only starts when a channel recorder is
        // still set.
        binding?.uploadedView!!.binding.btnUploadTo.setOnClickListener {
            binding?.uploadedView?.gone()
            channelRecorder?.let {
                previewViewModel.publishVideoChannel(it)
            }
        }

        // Each modal action maps one-to-one onto the view model method of the same meaning. Stop
        // publishing cancels the shared publish.
        binding?.postPublishModal?.callback = object : ChromeosPostPublishModal.Callback {
            override fun onBrowseFolder() {
                previewViewModel.browseFolder()
            }
            override fun onContinueInBackground() {
                previewViewModel.continueInBackground()
            }
            override fun onCopyLink() {
                previewViewModel.copyLink()
            }
            override fun onCopyPath() {
                previewViewModel.copyPath()
            }
            override fun onOk() {
                previewViewModel.ok()
            }
            override fun onOpenUpload() {
                previewViewModel.openUpload()
            }
            override fun onPlayVideo() {
                previewViewModel.playVideo()
            }
            override fun onStopPublish() {
                previewViewModel.cancelPublish()
            }
            override fun onShareClassroom() {
                previewViewModel.shareClassroom()
            }
            override fun onShareEmail() {
                previewViewModel.shareEmail()
            }
            override fun onShareFacebook() {
                previewViewModel.shareFacebook()
            }
            override fun onShareTeam() {
                previewViewModel.shareTeam()
            }
            override fun onShareTwitter() {
                previewViewModel.shareTwitter()
            }
        }

        binding?.channelLinkView?.callback = object : ChromeosChannelLink.Callback {
            // Confirming the channel link cancels any channel publish state and closes the whole
            // activity.
            override fun ok() {
                previewViewModel.cancelPublishChannel()
                requireActivity().finish()
            }
        }
    }

    private fun handleUploadTo() {
        // Shows the fields the recorder asks for: both, title only or description only. When both
        // are blank, none of the three show calls is made.
        channelRecorder?.run {
            if (!collectTitle.isNullOrBlank() && !collectDescription.isNullOrBlank()) {
                binding?.uploadedView?.showBoth()
            } else if (!collectTitle.isNullOrBlank()) {
                binding?.uploadedView?.showTitle()
            } else if (!collectDescription.isNullOrBlank()) {
                binding?.uploadedView?.showDescription()
            }
        }
    }

    private fun showPublishingPanel() {
        // The music panel takes precedence. While it is visible, none of the publishing views are
        // shown.
        if (binding!!.settingMusicView.visibility == View.VISIBLE) return
        if (channelRecorder != null) {
            binding!!.uploadedView.show()
            handleUploadTo()
        }
        else showViews()
    }

    private fun hidePublishingPanel() {
        // Each publish panel is put back to its account highlight before every options view is
        // hidden.
        val views: List<View> = optionsViews()
        binding?.optionsGoogleDrive?.accountHighlight()
        binding?.optionsYoutube?.accountHighlight()
        binding?.optionsSharingToSOM?.accountHighlight()
        views.forEach { view -> view.gone() }
    }

    private fun showViews() {
        val views: List<View> = optionsViews()
        for (view in views) {
            // If any options view is already visible, nothing changes. The top-level options view
            // appears only when no panel is open, so it never stacks over an open sub-panel.
            if (view.visibility == View.VISIBLE) return
        }
        binding?.optionsView?.show()
    }

    private fun optionsViews(): List<View> {
        // Returns an empty list without a binding, so the callers do nothing after the view is
        // gone.
        if (binding == null) return emptyList()
        val views: List<View> = binding!!.run {
            arrayListOf(
                optionsView,
                optionsViewInput,
                optionsYoutubeVisibilityView,
                optionsYoutube,
                optionsCustomLinkView,
                optionsPassword,
                optionsSharingToSOM,
                optionsGoogleDrive,
                optionsVisibilityView
            )
        }
        return views
    }

    private fun showSettingMusicTrack() {
        // Categories are requested again, with errors reported, each time the panel opens.
        categoriesViewModel.getMusicCategories(shouldNotifyError = true)
        binding?.settingMusicView?.visibility = View.VISIBLE
    }

    private fun hideSettingMusicTrack() {
        binding?.settingMusicView?.visibility = View.GONE
    }
    private fun setIconTinColorSongTrack() {
        binding?.imageSongView?.setImageTint(R.color.cyan_blue_02)
    }

    private fun setIconTinColorDefaultSongTrack() {
        binding?.imageSongView?.colorFilter = null
    }

    private fun chromebookUI() {
        (binding?.timelineView?.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = resources.getDimension(R.dimen.dp_30).toInt()
        }
        // Setting the same params object again makes the view request a new layout, so the changed
        // margin takes effect.
        binding?.timelineView?.layoutParams = binding?.timelineView?.layoutParams
        customDurations(0L)
    }

    private fun setVideo(video: Video) {
        // The thumbnail, the player playlist and the timeline each get their own Playlist wrapping
        // the same video, and the total duration is shown as text.
        binding?.videoPlayerView?.loadThumbnail(Playlist(video))
        binding?.videoPlayerView?.setPlaylist(Playlist(video))
        binding?.timelineView?.initialize(Playlist(video))
        binding?.tvTime?.text = DateTimeFormatter.formatDuration(video.durationMs)
    }

    /**
     * Defaults to saving with a folder view. cancel passes false, which goes home instead when
     * nothing was trimmed.
     */
    private fun save(shouldSaveAs: Boolean = true) {
        if (isForPostRecording) {
            savePreview(shouldSaveAs)
        } else {
            saveEditing(shouldSaveAs)
        }
    }

    private fun savePreview(shouldSaveAs: Boolean) {
        val extreme: Extreme? = previewViewModel.extreme.value
        val trimFile = previewViewModel.previewVideo.value
        // A trim is needed when there is an extreme and it starts after 0, there is no preview
        // file, or it ends before the duration. For example, 0–15000 on a 15000 ms file needs no
        // trim, while 2000–15000 trims and then opens the folder on the saved result.
        if (extreme != null && (extreme.startMs != 0L || trimFile == null || extreme.endMs != trimFile.durationMs)) {
            previewViewModel.previewVideo.value?.let {
                previewViewModel.trim(it) { video ->
                    videoViewModel.save(video) {
                        (activity as SOMActivity?)?.openFolder(it)
                    }
                }
            }
        } else if (shouldSaveAs) {
            (activity as SOMActivity?)?.openFolder(previewViewModel.previewVideo.value)
        } else {
            navigateToHome()
        }
    }

    private fun saveEditing(shouldSaveAs: Boolean) {
        video?.let {
            val timeline = binding!!.timelineView.getExtremeMs()
            // The timeline range is compared with Extreme(0, duration) through equals. A different
            // range becomes a draft with the trim applied and goes to the save confirmation; a
            // full range just opens the folder.
            if (timeline != Extreme(0L, it.durationMs)) {
                videoViewModel.apply {
                    draft.value = Playlist(it)
                    applyTrim(timeline)
                }
                navigate(VideoPreviewChromeFragmentDirections.confirmSavingAction(true))
            } else {
                activity?.let { activity -> (activity as SOMActivity).openFolder() }
            }
        }
    }

    private fun navigateBack() {
        // Rotation and draft are reset in every case. Only the non-post-recording path also clears
        // the publish text fields before going home.
        videoViewModel.apply {
            resetRotation()
            resetDraft()
        }
        if (isForPostRecording) {
            navigateToVideoDetail()
        } else {
            resetDataFields()
            navigateToHome()
        }
    }
    private fun resetDataFields() {
        // Clears password, custom link, tags and description; the title is kept.
        previewViewModel.password.value = ""
        previewViewModel.somCustomLink.value = ""
        previewViewModel.youtubeTags.value = ""
        previewViewModel.youtubeDescription.value = ""
    }

    private fun navigateToVideoDetail() {
        // On ChromeOS this opens the video list. Elsewhere it reloads the videos, finds the one
        // whose uri matches the preview and sets it as current before opening the pager.
        if (DeviceUtil.isChromeOS(requireContext())) {
            openVideoList()
        } else {
            videoViewModel.loadVideos {
                videoViewModel.videos.value?.apply {
                    find { it.uri == previewViewModel.previewVideo.value?.uri }?.id?.let { id ->
                        videoViewModel.setVideoId(id) {
                            val directions = VideoPreviewChromeFragmentDirections.videoPagerAction()
                            // Navigation only happens if this fragment is still the current
                            // destination, because the asynchronous load may finish after the user
                            // has left.
                            if (findNavController().currentDestination?.id == R.id.videoPreviewChromeFragment) {
                                navigate(directions)
                            }
                        }
                    }
                }
            }
        }
    }
    private fun navigateToHome() = navigate(VideoPreviewChromeFragmentDirections.videoListAction())

    private fun openVideoEdit(isEditMusic: Boolean = false, category: String? = null, trackName: String? = null) {
        // After a recording, the video is saved first and the editor opens with the saved result;
        // a null result opens nothing. Otherwise the editor opens directly on the current video.
        if (video != null && FileUtil.exists(requireContext(), video!!.uri)) {
            video?.let { video ->
                if (isForPostRecording) {
                    videoViewModel.save(video) {
                        it?.let { video -> navigateToEditing(video, isEditMusic, category, trackName) }
                    }
                } else {
                    navigateToEditing(video, isEditMusic, category, trackName)
                }
            }
        } else {
            DialogUtils.showDialogFileNotFound(requireContext()) { cancel() }
        }
    }

    private fun openVideoList() {
        navigate(VideoPreviewChromeFragmentDirections.videoListAction())
    }

    private fun openDeletePreviewDialog() {
        val preview = previewViewModel.previewVideo.value
        // Without a preview video nothing happens. Otherwise the stored channel recorder is
        // cleared in preferences before the delete dialog opens, and the in-memory field is left
        // as it is.
        if (preview != null) {
            val directions = VideoPreviewChromeFragmentDirections.deletePreviewDialogAction(preview)
            preferenceManager.saveChannelRecorder(null)
            navigate(directions)
        }
    }
    private fun navigateToEditing(
        video: Video, isEditMusic: Boolean = false, category: String? = null, trackName: String? = null,
    ) {
        videoViewModel.setVideoId(video.id)
        // Navigation waits for the draft id callback, but the music analytics event is logged at
        // once, and only when music editing was requested with a category.
        videoViewModel.setDraftVideoId(video.id) {
            val data = VideoPreviewChromeFragmentDirections.editingAction(category, trackName, isEditMusic)
            navigate(data)
        }
        if (isEditMusic && category != null) {
            amplitudeLogger.logAddMusic(atPreview = true, category = category)
        }
    }

    private fun handleExtremeChanged(extreme: Extreme, side: ExtremeSide) {
        // The player gets the new range with the side that moved, and the view model copy triggers
        // the extreme observer that positions the tooltip.
        binding?.videoPlayerView?.setExtreme(extreme, extremeSide = side)
        previewViewModel.extreme.value = extreme
    }

    private fun handleDraggingPositionMarker(positionMs: Long) {
        // A marker drag seeks the player, while a player position change below moves the timeline.
        // Both paths record the position in the view model.
        binding?.videoPlayerView?.seekTo(positionMs)
        previewViewModel.setPositionMs(positionMs)
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        binding?.timelineView?.seekTo(positionMs)
        previewViewModel.setPositionMs(positionMs)
    }

    private fun seekPlayer() {
        // Returns early without a view. Otherwise it seeks to the position stored in the view
        // model, if there is one.
        if (binding == null) return
        previewViewModel.positionMs.value?.let { positionMs ->
            binding!!.videoPlayerView.seekTo(positionMs)
        }

        // From the first resume on, these handlers replace the ones from setUpUIEvents, so every
        // player tick, drag and seek also updates customDurations and the duration label.
        binding!!.videoPlayerView.onPositionChangedListener = {
            customDurations(it)
            binding!!.timelineView.seekTo(it)
            setPositionDurations()
        }
        binding!!.timelineView.onMarkerDragging = {
            binding!!.videoPlayerView.seekTo(it)
            customDurations(it)
            binding!!.timelineView.seekTo(it)
            setPositionDurations()
        }

        binding!!.timelineView.onSeekChangedListener = {
            setPositionDurations()
            customDurations(it)
        }
    }

    private fun setPositionDurations() {
        // The first line exits when the timeline binding or its position marker is missing. The
        // label is then placed 15 dp to the right of the marker's x; for example, a marker at 200
        // px plus 30 px for dp_15 on a 2x screen gives 230 px.
        binding?.timelineView?.binding?.positionMarkerBackground?.x ?: return
        val positionMarkerX = binding?.timelineView?.binding?.positionMarkerBackground?.x
        binding?.tvDuration?.x = (positionMarkerX!! + resources.getDimension(R.dimen.dp_15))
    }





    /**
     * Assigned in onViewCreated and removed in onDestroyView; reading it before onViewCreated
     * throws.
     */
    private lateinit var lifecycleObserver: VideoPlayerLifecycleObserver

    companion object {
        private const val TUTORIAL_PATH_MUSIC = "/tutorial/music"
        /**
         * Request codes used when launching the recovery intents from the recoverYoutubeUpload and
         * recoverDriveUpload events.
         */
        private const val REQUEST_RECOVER_YOUTUBE = 213
        private const val REQUEST_RECOVER_DRIVE = 214
        /**
         * The argument key and value that isForPostRecording compares.
         */
        private const val EXTRA_FOR = "for"
        private const val EXTRA_FOR_POST_RECORDING = "post_recording"
    }
}
