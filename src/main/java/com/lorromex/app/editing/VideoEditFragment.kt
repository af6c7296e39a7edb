/*
 * Runs the video editing screen: a preview player, a timeline, an overlay layer, a horizontal tool
 * menu, an insert sheet, an overlay sheet and a music browser made of a category list and a track
 * list. When videoViewModel.draft emits, setPlaylist loads the draft into the player, the overlay
 * view and the timeline. After that, player position changes and timeline drags update each other
 * and videoEditViewModel.positionMs. Music tracks are read from the downloaded categories and from
 * two local folders, scanned on IO coroutines into shared lists, then pushed to the track adapter
 * on the main thread. onActivityCreated must create the adapters before bindEvents attaches
 * callbacks to them.
 */
package com.lorromex.app.editing

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.FragmentEditingBinding
import com.lorromex.app.editing.insert.InsertBottomSheet
import com.lorromex.app.editing.insert.InsertMediaItem
import com.lorromex.app.editing.insert.StockType
import com.lorromex.app.editing.insert.StockViewModel
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.MusicCategoriesViewModel
import com.lorromex.app.editing.music.SongsAdapter
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.music.model.MusicCategory
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.editing.overlay.Emoji
import com.lorromex.app.editing.overlay.OverlayBottomSheet
import com.lorromex.app.editing.overlay.OverlayLibraryItem
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.requestAudioRecordingPermission
import com.lorromex.app.extension.show
import com.lorromex.app.model.Playlist
import com.lorromex.app.preview.chromeos.adapter.ChromeMusicAdapter
import com.lorromex.app.preview.chromeos.adapter.ChromeMusicCategoriesAdapter
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.SOMActivity
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.util.FilePicker
import com.lorromex.app.util.FileUtil
import com.lorromex.app.util.Storage
import com.lorromex.app.util.TooltipUtils
import com.lorromex.app.util.acceptedAudioExtensions
import com.lorromex.app.util.delayExecute
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.Stock
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Editor host that also acts as the SongsAdapter.SongListener. It receives track clicks, plays
 * short previews through its own ExoPlayer and opens the music editor once a track is on disk.
 */
class VideoEditFragment : AbstractEditFragment<FragmentEditingBinding>(), SongsAdapter.SongListener {

    companion object {
        /**
         * The throttle window for rotate taps, in ms.
         */
        private const val ROTATE_THROTTLE_MS = 500L
        /**
         * Sits in the companion object, so it is shared by every instance and survives view
         * recreation. showMusic writes the panel's last screen position here, and the musicBack
         * observer reads it back.
         */
        val pointerSettingMusic = PointF()
        /**
         * Request codes handed to FilePicker. onActivityResult passes each one back so every
         * picker result goes to its own handler.
         */
        private const val REQUEST_CODE_PICK_AUDIO = 122
        private const val REQUEST_CODE_PICK_IMAGE = 123
        /**
         * Compared with the values emitted by userViewModel.purchaseResult to decide which locked
         * feature to reopen after a purchase.
         */
        private const val REQUEST_CODE_PURCHASE_STICKER = 222
        private const val REQUEST_CODE_PURCHASE_STOCK = 223
    }


    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var preferenceManager: PreferenceManager


    /**
     * The last draft passed to setPlaylist. handleSave dereferences it with !!, so saving needs a
     * draft to have arrived first. enoughStorageForSaving reads its segments.
     */
    private var playlist: Playlist? = null
    private var musicCategoriesAdapter: ChromeMusicCategoriesAdapter? = null
    private var musicByCategoryAdapter: ChromeMusicAdapter? = null
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val categoriesViewModel by lazy { getActivityViewModel(MusicCategoriesViewModel::class.java) }
    private val videoEditViewModel by lazy { getFragmentViewModel(VideoEditViewModel::class.java) }
    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    private val stockViewModel by lazy { getActivityViewModel(StockViewModel::class.java) }
    /**
     * A single adapter instance per fragment. It is refilled with the locked or unlocked menu list
     * whenever the purchase state changes.
     */
    private val normalMenuAdapter = EditingMenuAdapter()
    /**
     * Holds the tooltip timers and the rotation subscription. onDestroyView calls clear, which
     * disposes them but keeps the container usable for the next view.
     */
    private var disposable = CompositeDisposable()
    private var tooltipAddView: View? = null
    /**
     * Preview player used only for music tracks, separate from the playerView's own player. It is
     * null whenever no preview is playing.
     */
    private var simplePlayer: SimpleExoPlayer? = null
    /**
     * Rotate menu clicks push Unit into this subject. setUpEvents throttles it, so only the first
     * tap in each window turns the video.
     */
    var limitEventDataSource = PublishSubject.create<Unit>()
    /**
     * Read from the fragment arguments in onCreate. A missing key becomes an empty string.
     */
    private var trackCategoryName: String = ""
    private var trackName: String = ""
    /**
     * Built on an IO coroutine by yourMusicLoader and read on the main thread. Entries are unique
     * by track name.
     */
    private val yourMusicTrackList: MutableList<Track> = mutableListOf()
    /**
     * Filled from IO coroutines and snapshotted on the main thread, so every add and every copy
     * takes a lock on the list itself.
     */
    private val recentMusicTrackList: MutableList<Track> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the "Category" and "TrackName" argument keys. setTrackInfo later combines them.
        arguments?.let {
            trackCategoryName = it.getString("Category") ?: ""
            trackName = it.getString("TrackName") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditingBinding.inflate(inflater, container, false)
        // Lets the binding observe the LiveData that bindData assigns, scoped to the view
        // lifecycle, so updates stop when the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The order matters: the adapters are created before bindEvents sets the category callback
        // on them. Both disk loaders run after the adapters exist, so their main-thread refresh
        // has a target.
        setUpUI()
        bindData()
        observeData()
        setUpEvents()
        setTrackInfo()
        createMusicCategoriesAdapter()
        createMusicByCategoryAdapter()
        requestMusicCategories(false)
        loadMusicFromYourMusicFolder()
        loadRecentMusicByCategories()
        bindEvents()
        showToolTipAddVideo()
    }

    private fun showToolTipAddVideo(): Boolean {
        // Waits one second, then shows the add-video tip only while getFirstEdit() is 0.
        // saveFirstEdit runs right away, so the tip appears once per install of that preference.
        // The empty error handler ignores failures of the timer.
        return disposable.add(delayExecute(1_000).subscribe(
            {
                // The activity-wide touch handler hides the tip on any touch after 600 ms.
                // onDestroyView removes it.
                if (preferenceManager.getFirstEdit() == 0) {
                    (requireActivity() as SOMActivity).setEventOnTouch {
                        hideToolTipAddVideo()
                    }
                    binding?.let {
                        tooltipAddView =
                            TooltipUtils.showAddVideoTip(requireContext(), it.insertVideosButton, it.content)
                        // Closes the tip automatically after 5,000 ms even without a touch.
                        hideToolTipAddVideo(5_000)
                    }
                    preferenceManager.saveFirstEdit()
                }

            },
            {

            }
        ))
    }

    private fun hideToolTipAddVideo(milisec: Int = 600): Boolean {
        // The timer is added to disposable, so a pending hide is cancelled when the view is
        // destroyed.
        return disposable.add(delayExecute(milisec).subscribe({ hideTipAddVideo() }))
    }

    /**
     * Can run twice, from a touch and from the 5-second timer. The second call does nothing
     * because tooltipAddView is set to null.
     */
    private fun hideTipAddVideo() {
        tooltipAddView?.let {
            binding?.content?.removeView(it)
        }
        tooltipAddView = null
    }

    private fun bindEvents() {
        // The transparent view sits over the player, so a tap anywhere on it starts playback.
        binding?.transparentView?.setOnClickListener {
            binding?.playerView?.playVideo()
        }

        // Category position 0 is the recent list and position 1 is your music, matching
        // isRecentMusicSelected and isYourMusicSelected. Other positions are downloaded categories
        // whose tracks come with the category.
        musicCategoriesAdapter?.chromeMusicCategoryCallback = object :
            ChromeMusicCategoriesAdapter.ChromeMusicCategoryCallback {
            override fun onSelectMusicListByCategory(musicCategory: MusicCategory, position: Int) {
                setDataMusicByCategoryAdapter(musicCategory.tracks)
            }

            override fun onSelectRecentMusicByCategory(position: Int) {
                // The empty-info view is set from the current list first. The rescan that follows
                // refreshes the list and the info view again, but only if recent is still selected
                // when it finishes.
                if (recentMusicTrackList.isNotEmpty()) {
                    hideRecentMusicYetInfoView()
                } else {
                    setRecentMusicYetInfoView()
                }
                loadRecentMusicByCategories()
            }

            override fun onSelectYourMusicByCategory(position: Int) {
                setDataMusicByCategoryAdapter(yourMusicTrackList)
            }

        }

        binding?.ivMusicTrackTutorial.apply {
            this?.setOnClickListener {
                openGuideUsingAddingMusicTrack()
            }
        }

        binding?.btnImportMusic.apply {
            this?.setOnClickListener {
                openImportMusic()
            }
        }

        // Resets the facing flag on videoViewModel every time the events are bound.
        videoViewModel.isFacing = false
    }

    private fun addTrackRecentMusicList(uri: Uri) {
        // Track.createRecentTrack builds the track from the file uri. The lookup by name keeps the
        // list free of duplicates. For example, a file with the same name in both the your-music
        // and stock folders is listed once, from whichever folder was scanned first.
        val track = Track.createRecentTrack(requireContext(), uri)
        kotlin.run {
            synchronized(recentMusicTrackList) {
                // The lock is needed because this runs on an IO coroutine while the main thread
                // may be copying the list.
                findRecentMusicTrack(track) ?: recentMusicTrackList.add(track)
            }
        }
    }

    /**
     * Matches on name only, so two files with the same name but different paths count as one
     * track.
     */
    private fun findYourMusicTrack(track: Track): Track? =
        yourMusicTrackList.find { it.name == track.name }

    private fun findRecentMusicTrack(track: Track): Track? =
        recentMusicTrackList.find { it.name == track.name }

    private fun openImportMusic() {
        FilePicker.pickSingleAudio(this, REQUEST_CODE_PICK_AUDIO)
    }

    private fun openGuideUsingAddingMusicTrack() {
        // The tutorial address is the host from preferenceManager.getSOMHost() with the
        // "/tutorial/music" path appended.
        ExternalAppUtil.openBrowser(requireContext(), "${preferenceManager.getSOMHost()}/tutorial/music")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first uri of a multiple selection is used for both audio and images.
        FilePicker.onActivityResult(requestCode, resultCode, data, REQUEST_CODE_PICK_AUDIO) {
            it.firstOrNull()?.let { addMusicFromImport(it) }
        }
        FilePicker.onActivityResult(requestCode, resultCode, data, REQUEST_CODE_PICK_IMAGE) {
            it.firstOrNull()?.let { uri ->
                try {
                    // Copies the picked image into a new internal file through the content
                    // resolver. The overlay editor then gets a plain absolute path rather than a
                    // content uri.
                    val file = fileManager.createInternalImageFile()
                    FileOutputStream(file).use { fileOutputStream ->
                        requireContext().contentResolver.openInputStream(uri)?.use { it.copyTo(fileOutputStream) }
                    }
                    openOverlayImageFragment(emoji = null, isPureEmoji = false, absolutePath = file.absolutePath, name = null)
                } catch (e: Exception) {
                    // Any failure while creating or copying the file is only recorded to
                    // Crashlytics, and no overlay editor opens.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    private fun setRecentMusicYetInfoView() {
        binding?.recentMusicMusicYetInfoView?.isVisible = true
    }

    fun hideRecentMusicYetInfoView() {
        binding?.recentMusicMusicYetInfoView?.isVisible = false
    }

    /**
     * A null or empty list shows the "no music yet" view. A null list leaves the adapter contents
     * as they were. Any non-null list, even an empty one, stops the preview and resets the play
     * and selection markers to -1 before the new tracks are submitted.
     */
    fun setDataMusicByCategoryAdapter(trackList: List<Track>?) {
        if (!trackList.isNullOrEmpty()) {
            hideRecentMusicYetInfoView()
        } else {
            setRecentMusicYetInfoView()
        }

        trackList?.let {
            killMediaPlayer()
            musicByCategoryAdapter?.playMusicPosition = -1
            musicByCategoryAdapter?.selectedPosition = -1
            // The purchase flag and the track currently chosen in userViewModel go in with every
            // list, so the adapter can mark locked items and the selected track on each refresh.
            musicByCategoryAdapter?.isPurchase =
                videoEditViewModel.isPurchased.value == true
            val selectedTrack = userViewModel.track.value
            musicByCategoryAdapter?.submitMusicList(it, fileManager, selectedTrack)
        }
    }

    /**
     * Position 1 of the category adapter is the "your music" entry, as used in bindEvents and
     * openEdit.
     */
    fun isYourMusicSelected(): Boolean =
        musicCategoriesAdapter?.selectPosition == 1

    fun isRecentMusicSelected(): Boolean =
        musicCategoriesAdapter?.selectPosition == 0

    private fun loadRecentMusicByCategories() {
        // Disk scanning runs on Dispatchers.IO inside the view lifecycle scope, so it is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            recentMusicLoader()
        }
    }

    private suspend fun CoroutineScope.recentMusicLoader() {
        // Returns quietly if the fragment is detached. Otherwise the application context is used
        // for the directory lookups.
        var context: Context = activity ?: return
        context = context.applicationContext ?: return

        val yourMusicDirectory = fileManager.getInternalYourMusicOutputDirectory(context)
        val stockMusicDirectory = fileManager.getInternalStockMusicDirectory(context)

        // Both folders must exist. If only one of them is a directory, nothing is scanned.
        if (!yourMusicDirectory.isDirectory ||
            !stockMusicDirectory.isDirectory
        ) return

        val musicFiles = yourMusicDirectory.listFiles()?.iterator()
        val stockMusicFiles = stockMusicDirectory.listFiles()?.iterator()

        while (musicFiles?.hasNext() == true) {
            val it = musicFiles.next()
            // Only files whose extension is in acceptedAudioExtensions become tracks. Each file
            // path is turned into a Uri with Uri.parse.
            if (it.extension in acceptedAudioExtensions) {
                addTrackRecentMusicList(Uri.parse(it.absolutePath))
            }
        }

        while (stockMusicFiles?.hasNext() == true) {
            val it = stockMusicFiles.next()
            if (it.extension in acceptedAudioExtensions) {
                addTrackRecentMusicList(Uri.parse(it.absolutePath))
            }

        }

        // --------- return to main thread scope ---------
        withContext(Dispatchers.Main) {
            // refresh the shown list when the recent category is selected
            if (isRecentMusicSelected()) setDataMusicByCategoryAdapter(synchronized(recentMusicTrackList) { recentMusicTrackList.toList() })
        }

    }

    private fun addMusicFromImport(uri: Uri) {
        // copyFileToDirectory returns non-null on success. Only then is the folder rescanned and
        // the confirmation shown. A failed copy gives no message.
        if (fileManager.copyFileToDirectory(uri, fileManager.getInternalYourMusicOutputDirectory(requireContext())) != null) {
            loadMusicFromYourMusicFolder()
            Snackbar.make(requireView(), resources.getText(R.string.successfully_imported), Snackbar.LENGTH_SHORT).show()
        }

    }

    private fun addTrackYourMusicList(uri: Uri) {
        // Unlike the recent list, this list is added to without a lock. Deduplication is by name
        // through findYourMusicTrack.
        val track = Track.createYourMusicTrack(requireContext(), uri)
        kotlin.run {
            findYourMusicTrack(track) ?: yourMusicTrackList.add(track)
        }
    }

    private fun loadMusicFromYourMusicFolder() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            yourMusicLoader()
        }
    }

    private suspend fun CoroutineScope.yourMusicLoader() {
        val yourMusicDirectory =
            fileManager.getInternalYourMusicOutputDirectory(requireContext())

        // A missing folder or a null listFiles result ends the scan without changing the list or
        // the adapter.
        if (!yourMusicDirectory.isDirectory) return

        val musicFiles = yourMusicDirectory.listFiles()?.iterator() ?: return

        while (musicFiles.hasNext()) {
            val file = musicFiles.next()
            if (file.extension in acceptedAudioExtensions) {
                addTrackYourMusicList(Uri.parse(file.absolutePath))
            }
        }

        // --------- return to main thread scope ---------
        withContext(Dispatchers.Main) {
            // refresh the shown list when the "your music" category is selected
            if (isYourMusicSelected()) setDataMusicByCategoryAdapter(yourMusicTrackList)
        }

    }


    /**
     * The flag is passed on to categoriesViewModel. Results arrive through the categories and
     * categoriesLoadingError observers.
     */
    fun requestMusicCategories(shouldNotifyError: Boolean) {
        categoriesViewModel.getMusicCategories(shouldNotifyError)
    }

    private fun createMusicCategoriesAdapter() {
        musicCategoriesAdapter = ChromeMusicCategoriesAdapter()
        binding?.let {
            it.recyclerCategories.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        (binding?.recyclerCategories?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding?.recyclerCategories?.isNestedScrollingEnabled = true
        binding?.recyclerCategories?.setHasFixedSize(true)
        binding?.recyclerCategories?.adapter = musicCategoriesAdapter
    }

    private fun createMusicByCategoryAdapter() {
        // The plan flag is read once, when the adapter is built. Later purchase changes reach the
        // adapter through isPurchase in setDataMusicByCategoryAdapter.
        val isUpgradePlan = preferenceManager.isPurchased()
        musicByCategoryAdapter = ChromeMusicAdapter(
            requireContext(), this, isUpgradePlan
        )
        binding?.let {
            it.recyclerMusic?.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        (binding?.recyclerMusic?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding?.recyclerMusic?.isNestedScrollingEnabled = true
        binding?.recyclerMusic?.setHasFixedSize(true)
        binding?.recyclerMusic?.adapter = musicByCategoryAdapter
    }

    /**
     * A track with valid local audio goes straight to the editor. Any other track is downloaded
     * first, and the trackDownloadingComplete observer then calls openEdit with it.
     */
    override fun onClickItem(track: Track, position: Int) {
        if (fileManager.checkValidAudio(track.localUri)) {
            killMediaPlayer()
            openEdit(track)
        } else {
            downloadTrack(track)
        }
    }

    override fun onUnCheckItem(track: Track, position: Int) {
        // Clears the shared selected track so the list and later screens treat nothing as chosen.
        userViewModel.track.value = null
    }

    private fun openEdit(track: Track) {
        // selectedTrack changes only when the audio file is valid. userViewModel and
        // categoriesViewModel receive the track either way.
        setSelectedTrackUri(track)
        userViewModel.track.value = track
        categoriesViewModel.track.value = track

        // The category label depends on the selected position. For example, position 0 gives the
        // recent_music string, 1 gives your_music, and 3 gives the name of the adapter's category
        // at index 3. If no category exists there, the label is null and nothing opens.
        val trackCategoryName =
            if (musicCategoriesAdapter?.selectPosition == 0) {
                getString(R.string.recent_music)
            } else if (musicCategoriesAdapter?.selectPosition == 1) {
                getString(R.string.your_music)
            } else
                musicCategoriesAdapter?.getCategoryByPosition(musicCategoriesAdapter?.selectPosition ?: 0)?.name

        if (trackCategoryName != null) {
            openChromeMusicFragment(
                track.copy(
                        categoryName = trackCategoryName
                )
            )
        }
    }

    private fun openChromeMusicFragment(track: Track) {
        // Like the narrate, music and overlay paths, this calls applyRotate before leaving the
        // editor.
        videoViewModel.applyRotate()
        val action =
            VideoEditFragmentDirections.actionEditingFragmentToMusicFragment(
                track
            )
        navigate(action)
        // The first logAddMusic argument is false here. A missing category name is logged as an
        // empty string.
        amplitudeLogger.logAddMusic(false, track.categoryName ?: "")
    }

    private fun setSelectedTrackUri(track: Track) {
        if (fileManager.checkValidAudio(track.localUri)) videoViewModel.selectedTrack.value =
            track
    }

    private fun downloadTrack(track: Track) {
        // downloadMusicUrl returns whether a download started. Only then is the progress indicator
        // reset to 0 and labelled. The progress and completion observers take over from there.
        if (categoriesViewModel.downloadMusicUrl(track)) {
            binding?.savingProgressIndicator?.show()
            binding?.savingProgressIndicator?.setProgress(0)
            binding?.savingProgressIndicator?.setDescription(getString(R.string.download))
        }
    }


    override fun onClickPlayMusic(track: Track, position: Int) {
        // Valid local audio is played from its local uri and marked as playing in the adapter.
        // Otherwise the remote url is streamed, or an empty string when there is none.
        if (fileManager.checkValidAudio(track.localUri)) {
            track.localUri?.let { url ->
                playAudio(url.toString())
                musicByCategoryAdapter?.setPlayingMusic(track)
            }
        } else
            playAudio(track.url ?: "")

        // When the adapter reports no playing position (-1), the player just started is released
        // again, so that click ends with no preview sound.
        if (musicByCategoryAdapter?.playMusicPosition == -1) killMediaPlayer()
    }

    private fun initializePlayer(url: String) {
        // The data source factory uses the fixed "userAgent" string as its user agent.
        val mediaDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            requireContext(),
            "userAgent"
        )
        // A player is built only when none exists. playAudio always releases the old one first, so
        // each call here creates a fresh player for the new url.
        if (simplePlayer == null) {
            val player = SimpleExoPlayer.Builder(requireContext()).build()
            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            player.setMediaSource(mediaSource)
            player.prepare()
            // playWhenReady starts the preview as soon as the media has buffered, without a
            // separate play call.
            player.playWhenReady = true
            simplePlayer = player
        }
    }

    private fun playAudio(url: String) {
        killMediaPlayer()
        initializePlayer(url)
    }

    private fun killMediaPlayer() {
        // Release frees the player's decoder and network resources. Setting the field to null lets
        // initializePlayer build the next one.
        simplePlayer?.release()
        simplePlayer = null
    }

    override fun onClickPurchase(position: Int) {
        // After the dialog, categories are fetched again with error notification so that newly
        // unlocked tracks appear.
        openInAppPurchase(-1, UpSellType.Any) {
            categoriesViewModel.getMusicCategories(true) {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Player errors show the video_not_support snackbar anchored to anchorMessage. Nothing is
        // shown when that view is absent.
        binding?.playerView?.setErrorcallback {
            binding?.anchorMessage?.let {
                DialogUtils.showSnackBar(
                    requireContext(),
                    getString(R.string.video_not_support),
                    binding?.anchorMessage!!
                )
            }
        }
        // A player released while the fragment was away is rebuilt before focus is requested.
        if (binding?.playerView?.player == null) {
            binding?.playerView?.reinitializeVideoEditor()
        }
        binding?.playerView?.focus()
    }

    override fun onDestroyView() {
        // Adapters are detached from their RecyclerViews because the adapter fields outlive the
        // view and would otherwise keep references to destroyed views.
        binding?.bottomNavNormal?.adapter = null
        binding?.recyclerCategories?.adapter = null
        binding?.recyclerMusic?.adapter = null
        binding?.playerView?.destroy()
        binding?.multiOverlayView?.release()
        killMediaPlayer()
        // Cancels any pending tooltip timers and the rotation subscription. setUpEvents creates a
        // new subscription for the next view.
        disposable.clear()
        binding?.timelineView?.onDestroy()
        // With this set to false, the first rotation applied after the view is recreated happens
        // without animation.
        videoEditViewModel.animateOnRotation.value = false
        (requireActivity() as SOMActivity).setEventOnTouch(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoEditViewModel.cancel()
    }

    /**
     * If the draft is modified or an edit is still in progress, a confirmation is shown first.
     * Otherwise the draft and rotation are reset and the screen pops back at once.
     */
    override fun cancel() {
        // a rotation not yet in the draft counts as an edit too
        videoViewModel.applyRotate()
        val currentDraft = videoViewModel.draft.value
        if (currentDraft?.isModifed == true || videoViewModel.editingProgress.value != null) {
            val action = VideoEditFragmentDirections.confirmCancelAction()
            navigate(action)
            // Old observers are removed first, so pressing back more than once does not stack
            // handlers that would each reset the draft.
            videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
            videoViewModel.navigateBack.observe(viewLifecycleOwner, { goBack ->
                if (goBack == true) {
                    // Writing false back means a true left in navigateBack does not fire again
                    // when it is observed later.
                    videoViewModel.navigateBack.postValue(false)
                    // Exceptions from clearing the track, cancelling and deleting the draft video
                    // do not stop the rotation and draft reset or the navigation that follow.
                    try {
                        userViewModel.track.value = null
                        videoEditViewModel.cancel()
                        videoViewModel.draft.value?.let {
                            videoViewModel.deleteDraftVideoIfNeeded(it, null)
                        }
                    } catch (e: Exception) {
                    }
                    videoViewModel.resetRotation()
                    videoViewModel.resetDraft()
                    openVideoDetail()
                    amplitudeLogger.logEditCancel()
                }
            })
        } else {
            userViewModel.track.value = null
            videoViewModel.resetRotation()
            videoViewModel.resetDraft()
            openVideoDetail()
        }
    }

    /**
     * Uses the same confirmation pattern as cancel. On confirmation it only cancels the pending
     * edit in both view models and stays on this screen.
     */
    private fun cancelInsert() {
        val action = VideoEditFragmentDirections.confirmCancelAction()
        navigate(action)
        videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
        videoViewModel.navigateBack.observe(viewLifecycleOwner, { goBack ->
            if (goBack == true) {
                videoEditViewModel.cancelEdit()
                videoEditViewModel.cancel()
                videoViewModel.cancelEdit()
                videoViewModel.navigateBack.postValue(false)
            }
        })
    }

    private fun setUpUI() {
        videoEditViewModel.refreshSubscriptionStatus()
        binding?.backButton?.apply {
            // The back button is hidden when DeviceUtil.isChromeOS reports true and shown
            // otherwise.
            visibility = when (DeviceUtil.isChromeOS(requireContext())) {
                true -> {
                    View.GONE
                }
                false -> View.VISIBLE
            }
        }

        binding?.bottomNavNormal?.apply {
            setHasFixedSize(true)
            layoutManager =
                SpeedyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = normalMenuAdapter
        }

        // Makes sure playerView has a player before setPlaylist needs it for the overlay view.
        if (binding?.playerView?.player == null) {
            binding?.playerView?.reinitializeVideoEditor()
        }

        binding?.overlayBottomSheet?.setPurchaseStickerText(true)
    }

    private fun bindData() {
        // Each LiveData is handed to a binding variable. With lifecycleOwner set in onCreateView,
        // the layout follows them without observers in this class.
        binding?.let {
            it.progress = videoViewModel.editingProgress
            it.video = videoViewModel.video
            it.draft = videoViewModel.draft
            it.previousDrafts = videoViewModel.previousDrafts
            it.nextDrafts = videoViewModel.nextDrafts
            it.rotation = videoViewModel.degree
            it.viewModel = videoEditViewModel
            it.videoViewModel = videoViewModel
            it.saving = videoViewModel.saving
            it.playerState = videoEditViewModel.playerState
            it.concatProgress = videoEditViewModel.progress
            it.downloadProgress = stockViewModel.downloadProgress
            it.overlayModal = videoEditViewModel.overlayModal
            it.downloadTrackProgress = categoriesViewModel.trackDownloadingProgress
            it.insertModal = videoEditViewModel.insertModal
        }
    }

    private fun setPlaylist(playlist: Playlist) {
        this.playlist = playlist
        videoEditViewModel.playlist = playlist
        // The saved position is read before the player is reloaded, so the overlay layer can be
        // sent the old position afterwards.
        val positionMs = videoEditViewModel.positionMs.value ?: 0L
        binding?.let {
            it.playerView.loadThumbnail(playlist)
            it.playerView.setPlaylist(playlist)
        }

        binding?.multiOverlayView?.setSeekTo(
            videoEditViewModel.positionMs.value ?: 0L
        )
        // The overlay view is tied to the player instance with !!, so playerView must already hold
        // a player. setUpUI and onResume make sure of this.
        binding?.multiOverlayView?.init(playlist, binding?.playerView?.player!!)

        // A no-argument Handler posts to the current thread's looper, which is the main thread in
        // this observer. After 250 ms the overlay timeline is sent the position captured above.
        Handler().postDelayed({
            binding?.multiOverlayView?.timelineListener?.invoke(positionMs)
        }, 250L)
        binding?.timelineView?.initialize(playlist)
        // Posting the seek puts it after the current message, so the player and timeline finish
        // loading the playlist before positionMs is applied.
        Handler().post {
            seekPlayer()
        }
    }

    private fun showToastNearItem(errorMessage: String) {
        val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
        // NO_GRAVITY with zero offsets replaces the toast's default gravity.
        toast.setGravity(Gravity.NO_GRAVITY, 0, 0)
        toast.show()
    }

    private fun setCategoryItemToCategoriesAdapter(musicCategories: MutableList<MusicCategory>) {
        musicCategoriesAdapter?.apply {
            submitCategories(musicCategories)
            // If purchased and a real category is selected, that category's tracks are submitted
            // again so the purchase state reaches the list. getOrNull covers a selected position
            // beyond the new category list.
            if (videoEditViewModel.isPurchased.value == true && selectPosition != 0 && selectPosition != 1) {
                val category = categories.getOrNull(selectPosition)
                category?.tracks?.let {
                    setDataMusicByCategoryAdapter(it)
                }
            }
        }
    }

    private fun observeData() {
        userViewModel.musicBack.observe(viewLifecycleOwner, {
            // Only when DeviceUtil.isChromeOS reports true is the music panel shown again at the
            // position saved in pointerSettingMusic, after layout via post. The value is then
            // cleared so it acts once. On other devices the value is left set.
            it?.let {
                if (DeviceUtil.isChromeOS(requireContext())) {
                    binding?.settingMusicView?.apply {
                        show()
                        post {
                            x = pointerSettingMusic.x
                            y = pointerSettingMusic.y
                        }
                    }
                    userViewModel.musicBack.value = null
                }
            }
        })

        userViewModel.sessionStockMusic.observe(viewLifecycleOwner, {
            categoriesViewModel.getMusicCategories(true) {}
        })

        // EventObserver delivers each purchase result once. The request code decides whether the
        // sticker or the stock photo flow reopens, and only if isPurchased is true when the
        // handler reads it.
        userViewModel.purchaseResult.observe(viewLifecycleOwner, EventObserver {
            videoEditViewModel.refreshSubscriptionStatus()
            when (it) {
                REQUEST_CODE_PURCHASE_STICKER -> {
                    if (videoEditViewModel.isPurchased.value == true) {
                        videoEditViewModel.currentSticker.value?.apply {
                            openSticker(this)
                        }
                    }
                }
                REQUEST_CODE_PURCHASE_STOCK -> {
                    if (videoEditViewModel.isPurchased.value == true) {
                        openPhotoStockLibrary()
                    }
                }
            }
        })

        categoriesViewModel.trackDownloadingProgress.observe(
            viewLifecycleOwner,
            Observer { percentage ->
                percentage?.let {
                    // A progress event with a null percent shows as 0.
                    binding?.savingProgressIndicator?.setProgress(it.percent ?: 0)

                }
            }
        )

        // A finished download hides the indicator, confirms the import and opens the editor with
        // the downloaded track.
        categoriesViewModel.trackDownloadingComplete.observe(viewLifecycleOwner, EventObserver {
            binding?.savingProgressIndicator?.gone()
            Snackbar.make(
                requireView(),
                resources.getText(R.string.successfully_imported),
                Snackbar.LENGTH_SHORT
            ).show()
            openEdit(it)
        })

        categoriesViewModel.trackDownloadingError.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show()
        })

        // The adapter is told which item failed so that row can reflect the error, and a network
        // toast is shown as well.
        categoriesViewModel.trackDownloadingStateError.observe(viewLifecycleOwner, EventObserver {
            binding?.savingProgressIndicator?.gone()
            showToastNearItem(getString(R.string.network_error))
            musicByCategoryAdapter?.setMusicDownloadingError(it)
        })

        // A null or empty list is ignored and the adapter keeps the old categories. Otherwise,
        // categories with no tracks are dropped before submitting.
        categoriesViewModel.categories.observe(viewLifecycleOwner, Observer { categories ->
            if (!categories.isNullOrEmpty()) {
                //remove empty category list
                val musicCategories = categories.toMutableList().filter { it.tracks.isNotEmpty() }
                setCategoryItemToCategoriesAdapter(musicCategories.toMutableList())
            }
        })

        categoriesViewModel.categoriesLoadingError.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
        })

        videoEditViewModel.updatePurchaseMenuItems()

        videoViewModel.draft.observe(viewLifecycleOwner, {
            it?.let {
                setPlaylist(it)
            }
        })

        videoViewModel.degree.observe(viewLifecycleOwner, Observer { degree ->
            if (videoViewModel.draft.value != null && degree != null) {
                val animate = videoEditViewModel.animateOnRotation.value ?: false
                setRotation(degree, animate)
                videoEditViewModel.animateOnRotation.value = true
            }
        })


        // The menu is filled from preferences right away, before any isPurchased emission. The !!
        // means both menu lists must already hold values.
        when (preferenceManager.isPurchased()) {
            true -> {
                normalMenuAdapter.insertMenuItems(videoEditViewModel._normalMenuItemsUnlock.value!!.toList())
            }

            false -> {
                normalMenuAdapter.insertMenuItems(videoEditViewModel._normalMenuItems.value!!.toList())
            }
        }


        // When shouldAnimateBottomNav is set, the menu jumps to its last item and then
        // smooth-scrolls back to the start after 300 ms. With 13 items, for example, it jumps to
        // index 12 and scrolls back to 0. The flag is cleared so this happens once.
        videoEditViewModel.normalMenuItems.observe(viewLifecycleOwner, { items ->
            if (videoViewModel.shouldAnimateBottomNav.value == true) {
                binding?.bottomNavNormal?.scrollToPosition(items!!.size - 1)
                binding?.bottomNavNormal?.postDelayed({
                    binding?.bottomNavNormal?.smoothScrollToPosition(0)
                }, 300)
                videoViewModel.shouldAnimateBottomNav.value = false
            }
        })

        // Each purchase change swaps the menu between the unlocked and locked lists. A null list
        // becomes an empty menu.
        videoEditViewModel.isPurchased.observe(viewLifecycleOwner, Observer { isPurchased ->
            val normalMenuItems =
                (if (isPurchased) videoEditViewModel._normalMenuItemsUnlock.value else videoEditViewModel._normalMenuItems.value)
                    ?: listOf()
            normalMenuAdapter.insertMenuItems(normalMenuItems)
            // && binds tighter than ||, so the sheet counts as purchased when isPurchased holds
            // along with one of the four account plans, or in guess mode alone. For example,
            // purchased with only the premier plan gives true, and not purchased in guess mode
            // also gives true.
            binding?.overlayBottomSheet?.isPurchased = (
                isPurchased &&
                    (
                        preferenceManager.isAddedAccountDeluxePlan() || preferenceManager.isAddedAccountPremierPlan()
                            || preferenceManager.isAddedAccountBusinessPlan() || preferenceManager.isAddedAccountEducationPlan()
                        )
                    || preferenceManager.isGuessMode()
            )
        })

        videoViewModel.modeBuilder.observe(viewLifecycleOwner, Observer {
            binding?.overlayBottomSheet?.setModeBuilder(it)
        })

        // The overlay sheet follows the overlayModal state set by toggleOverlayModal and
        // closeOverlayModal.
        videoEditViewModel.overlayModal.observe(viewLifecycleOwner, Observer {
            binding?.overlayBottomSheet?.overlayModal = it
        })


        stockViewModel.stockError.observe(viewLifecycleOwner, EventObserver { text ->
            text?.let {
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
        })

        // What happens to a downloaded stock image depends on currentRequestStockFor.
        // StockType.photo makes it an overlay image, and photoAndVideo inserts it into the video
        // as stock.
        stockViewModel.imageFile.observe(viewLifecycleOwner, EventObserver {
            if (stockViewModel.currentRequestStockFor == StockType.photo) {
                openOverlayStock(it!!)
            }
            if (stockViewModel.currentRequestStockFor == StockType.photoAndVideo) {
                openInsert(listOf(Uri.fromFile(it)), true)
            }
        })

        stockViewModel.videoFile.observe(viewLifecycleOwner, EventObserver {
            openInsert(listOf(Uri.fromFile(it)), true)
        })

        // Toggles the insert modal, then opens the insert screen with the picked files, marked as
        // not stock.
        videoViewModel.insertVideoOrImageFiles.observe(viewLifecycleOwner, EventObserver {
            videoEditViewModel.toggleInsertModal()
            openInsert(it, false)
        })

        // Cleared before observing, so an error left from an earlier save is not shown on this
        // view.
        videoViewModel.clearSaveErrorEvent()

        videoViewModel.onSaveErrorEvent.observe(viewLifecycleOwner, EventObserver {
            if (it == true) {
                // The msgId carried by the event picks the message. A null id falls back to the
                // generic exported_edits_error text.
                val msgId = videoViewModel.onSaveErrorEvent.value?.msgId
                if (msgId == null) {
                    DialogUtils.showWarning(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.exported_edits_error)
                    ) {}
                } else {
                    DialogUtils.showWarning(
                        requireContext(),
                        getString(R.string.error),
                        getString(msgId)
                    ) {}
                }
            }
        })

    }

    override fun onStop() {
        super.onStop()
        // Playback stops with the fragment, and the stored player state is set to Stopped to
        // match.
        videoEditViewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
    }

    private fun setUpEvents() {
        // Timeline events drive the player. Dragging the position marker also feeds the overlay
        // layer and the stored position, while a plain seek only moves the player.
        binding?.timelineView?.let { view ->
            view.onSeekChangedListener = {
                handleSeek(it)
            }
            view.onMarkerStartDraggingListener = {
                handleStartDraggingMarker()
            }
            view.onMarkerDragging = {
                binding?.multiOverlayView?.timelineListener?.invoke(it)
                handleDraggingPositionMarker(it)
            }
            view.onMarkerEndDragging = {
            }
            view.onExtremeChangedListener = { extreme, side ->
                binding?.playerView?.setExtreme(extreme, extremeSide = side)
            }
        }

        binding?.insertVideosButton?.setOnClickListener { openInsertModal() }
        // Player position updates flow the other way, to the overlay layer, the timeline and
        // videoEditViewModel.positionMs.
        binding?.playerView?.let { view ->
            view.onPositionChangedListener = {
                binding?.multiOverlayView?.timelineListener?.invoke(it)
                handlePlayerPositionChanged(it)
            }
            view.onPlayerStateChangedListener = {
                videoEditViewModel.setPlayerState(it)
            }
        }
        // Clicks are launched on Dispatchers.IO in the view lifecycle scope. menuItemClicked
        // switches to the main thread for the actual work.
        normalMenuAdapter.setItemClickListener { (item, point) ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { menuItemClicked(item, point) }
        }

        binding?.saveButton?.setOnClickListener {
            handleSave()
        }

        binding?.backButton?.setOnClickListener {
            cancel()
        }


        // View.tooltipText exists from API 26 (Build.VERSION_CODES.O), so older devices get no
        // tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.undoButton?.tooltipText = getString(R.string.undo_video_tooltip)
            binding?.redoButton?.tooltipText = getString(R.string.redo_video_tooltip)
        }

        binding?.undoButton?.setOnClickListener { undo() }
        binding?.redoButton?.setOnClickListener { redo() }
        listOf(binding?.undoButton, binding?.redoButton).forEach {
            ViewCompat.setAccessibilityDelegate(it ?: return@forEach, object : AccessibilityDelegateCompat() {})
        }

        // For 90 and 270 degrees the overlay gets width and height swapped. For example, 270 / 90
        // = 3 is odd, so a 1920x1080 player sizes the overlay as 1080x1920, while 180 / 90 = 2
        // keeps 1920x1080. A size with zero width or height is skipped.
        binding?.playerView?.onPlayerSizeChangedListener = {
            binding?.let {
                val rotation = videoViewModel.degree.value?.toFloat() ?: 0F

                val playerWidth = it.playerView.scaledPlayerSize.width.toInt()
                val playerHeight = it.playerView.scaledPlayerSize.height.toInt()
                if (playerWidth != 0 && playerHeight != 0) {
                    if ((rotation.toInt() / 90) % 2 == 1) {
                        binding?.multiOverlayView?.resizeOverlayView(playerHeight, playerWidth, rotation)
                    } else {
                        binding?.multiOverlayView?.resizeOverlayView(playerWidth, playerHeight, rotation)
                    }
                }
            }
        }

        binding?.overlayBottomSheet?.callback = object : OverlayBottomSheet.Callback {
            override fun onClose() {
                videoEditViewModel.closeOverlayModal()
            }

            override fun onOpenMyImages() {
                FilePicker.pickSingleImage(this@VideoEditFragment, REQUEST_CODE_PICK_IMAGE)
            }

            override fun onOpenStickerLibrary() {
                videoEditViewModel.openLibraryStickers()
            }

            override fun onOpenStockLibrary() {
                openPhotoStockLibrary()
            }

            // The sticker is treated as purchased when the user has purchased or when it belongs
            // to the SMILE category, so those stickers stay free.
            override fun onSelectSticker(sticker: Emoji) {
                videoEditViewModel.currentSticker.value = sticker
                openSticker(sticker, videoEditViewModel.isPurchased.value == true || sticker.category == OverlayLibraryItem.SMILE)
            }

            override fun onOpenPurchaseSticker() {
                openInAppPurchase(-1, UpSellType.Sticker)
            }
        }

        binding?.insertBottomSheet?.setCallback(object : InsertBottomSheet.Callback {
            override fun onClose() {
                videoEditViewModel.toggleInsertModal()
            }

            override fun onOpenCameraRoll() {
                openCameraRoll()
            }

            override fun onOpenExistingRecording() {
                openExistingRecordings()
            }

            override fun onOpenStockLibrary() {
                openStockLibrary()
            }
        })

        // throttleFirst lets the first tap through and drops the rest for 500 ms. Taps at 0, 200
        // and 600 ms rotate twice, at 0 and 600. observeOn moves the rotation and the
        // accessibility announcement to the main thread.
        limitEventDataSource.throttleFirst(ROTATE_THROTTLE_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                videoViewModel.setRotation()
                binding?.let {
                    it.playerView.announceForAccessibility(getString(R.string.video_rotated_clockwise_90_accessibility))
                }
            }, {

            }).let(disposable::add)

        // A second modeBuilder observer, which shows or hides the stock entry in the insert sheet.
        videoViewModel.modeBuilder.observe(viewLifecycleOwner, Observer {

                binding?.let { view ->
                    view.insertBottomSheet?.setHideStock(it)
                }

         })


    }

    private suspend fun menuItemClicked(menuItem: MenuItem, view: Point) {
        // menu clicks arrive on the IO dispatcher; UI work runs on the main thread
        withContext(Dispatchers.Main) {
            // MUSIC does nothing in guess mode. Types not listed fall through to Unit.
            when (menuItem.type) {
                EditMenuItemType.ROTATE -> limitEventDataSource.onNext(Unit)
                EditMenuItemType.MUSIC -> if (!preferenceManager.isGuessMode()) showMusic()
                EditMenuItemType.NARRATE -> openNarrate()
                EditMenuItemType.SPEED -> openSpeed()
                EditMenuItemType.ANNOTATE -> openOverlay()
                EditMenuItemType.EFFECTS -> openEffects()
                EditMenuItemType.ADJUSTMENTS -> openAdjustments()
                EditMenuItemType.FILTER -> openFilter()
                EditMenuItemType.CROP -> openCrop()
                EditMenuItemType.TRIM -> openTrim()
                EditMenuItemType.CUT -> openCut()
                EditMenuItemType.TEXT -> openText()
                EditMenuItemType.BLUR -> openBlur()
                else -> Unit
            }
        }
    }


    private fun openPhotoStockLibrary() {
        // Results come back through the imageFile observer as a photo overlay.
        stockViewModel.requestStock(StockType.photo)
    }

    private fun openStockLibrary() {
        // The insert modal is toggled before requesting, and the imageFile and videoFile observers
        // insert the results as stock.
        videoEditViewModel.toggleInsertModal()
        stockViewModel.requestStock(StockType.photoAndVideo)
    }

    private fun showMusic() {
        val location = intArrayOf(0, 0)
        // Takes the window location of menu item 1 to anchor the music panel. If that item is not
        // laid out, the location stays at (0, 0).
        binding?.bottomNavNormal?.findViewHolderForPosition(1)?.itemView?.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]

        // When DeviceUtil.isChromeOS reports true, the music panel shows or hides in place. On
        // other devices the music screen opens instead.
        if (DeviceUtil.isChromeOS(requireContext())) {
            binding?.settingMusicView?.let {
                if (it.visibility == View.GONE) {
                    binding?.settingMusicView?.show()
                    binding?.settingMusicView?.apply {
                        // Posted so width and height are measured before the panel is positioned.
                        // It sits above the button and is shifted left by half its width plus
                        // dp_225, no further than the screen's left edge, and the result is kept in
                        // pointerSettingMusic.
                        post {
                            // For example, with the button at x = 500, a panel 400 px wide and
                            // dp_225 resolving to 300 px, 500 - 200 - 300 = 0, so the panel's left
                            // edge is at 0.
                            setX(maxOf(0f, x - width / 2 - this@VideoEditFragment.resources.getDimension(R.dimen.dp_225)))
                            setY((y - height).toFloat())
                            pointerSettingMusic.x = this.x
                            pointerSettingMusic.y = this.y
                        }
                    }
                } else {
                    binding?.settingMusicView?.gone()
                }
            }
        } else {
            openMusic()
        }
    }

    fun openFilter() {
        navigate(VideoEditFragmentDirections.filterFragment())
    }

    fun openEffects() {
        navigate(VideoEditFragmentDirections.effectsFragment())
    }

    fun openAdjustments() {
        navigate(VideoEditFragmentDirections.adjustmentsFragment())
    }

    fun openBlur() {
        navigate(VideoEditFragmentDirections.blurFragment())
    }

    fun openOverlay() {
        videoEditViewModel.toggleOverlayModal()
    }

    private fun handlePlayerPositionChanged(position: Long) {
        // Keeps the timeline and the stored position in step with playback. setPlaylist and
        // seekPlayer restore positionMs later.
        binding?.timelineView?.seekTo(position)
        videoEditViewModel.setPositionMs(position)
    }

    private fun setTrackInfo() {
        // The bold span covers the text from the colon to the end.
        val trackInfo =
            "$trackCategoryName: $trackName"
        val spannable = SpannableStringBuilder(trackInfo)

        val startSpan = spannable.indexOf(":", ignoreCase = true)
        val endSpan = spannable.length
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startSpan,
            endSpan,
            0
        )
    }

    private fun handleStartDraggingMarker() {
        // Playback stops while the marker is dragged, so the player does not fight the drag.
        binding?.playerView?.stopPlayer()
    }

    private fun handleDraggingPositionMarker(position: Long) {
        binding?.playerView?.seekTo(position)
        videoEditViewModel.setPositionMs(position)
    }

    private fun openInsertModal() {
        videoEditViewModel.toggleInsertModal()
    }

    private fun openInsert(uris: List<Uri>, isStock: Boolean) {
        // An empty uri list returns before navigating.
        if (uris.isEmpty()) return
        // Every stock item is tagged with the last id in stockUsedIds. With ids [7, 12], each uri
        // gets 12. With no ids, or for non-stock items, the tag is null.
        val lastStockId = stockViewModel.stockUsedIds.size
        val afterUris: MutableList<InsertMediaItem> = mutableListOf()
        uris.forEach {
            afterUris.add(
                InsertMediaItem(
                    it,
                    isStock,
                    if (isStock && lastStockId > 0) stockViewModel.stockUsedIds[lastStockId - 1] else null
                )
            )
        }

        navigate(
            VideoEditFragmentDirections.insertVideosAction(
                afterUris.toTypedArray()
            )
        )
    }

    private fun openCameraRoll() {
        navigate(VideoEditFragmentDirections.videosSelectionAction())
    }

    private fun openExistingRecordings() {
        navigate(VideoEditFragmentDirections.existingRecordingsAction())
    }

    private fun handleSeek(position: Long) {
        binding?.playerView?.seekTo(position)
    }

    private fun handleClickPlayButton() {
        if (videoEditViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    private fun handleSave() {
        // Returns at once while isHideLoading is true.
        if (isHideLoading) return
        // The upsell runs only when the draft has stock video and either the draft exceeds the
        // stock maximum without the premier plan, or the user has not purchased. The upsell type
        // is Stock when the draft is over the maximum, otherwise Sticker.
        val isLoseSticker = videoViewModel.draft.value?.haveUpMaxStock == true && !preferenceManager.isAddedAccountPremierPlan()
        val isLoseStock =
            preferenceManager.isPurchased().not() && videoViewModel.draft.value?.haveStockVideo == true
        if (videoViewModel.draft.value?.haveStockVideo == true && (isLoseSticker || isLoseStock)) {
            openInAppPurchase(-1, if (videoViewModel.draft.value?.haveUpMaxStock == true) UpSellType.Stock else UpSellType.Sticker)
            return
        }
        // Without overlays, the saving dialog opens directly. With overlays, loading is shown and
        // updatePathOverlay runs with the current degree. Its callback hides loading and only then
        // checks storage and opens the dialog.
        when (this.playlist!!.overlays.isEmpty()) {
            true -> openSavingDialogIfCan()
            false -> {
                showLoading()
                binding?.multiOverlayView?.callback = {
                    hideLoading()
                    openSavingDialogIfCan()
                }
                binding?.multiOverlayView?.updatePathOverlay(videoViewModel.degree.value ?: 0)
            }
        }
    }

    private fun enoughStorageForSaving(): Boolean {
        // The storage check needs more than 1.8 times the summed segment sizes. For example,
        // segments totalling 1,000 MB pass only with over 1,800 MB free. Without a playlist the
        // total is 0, so any positive free space passes.
        val totalBytes = playlist?.segments?.map { segment ->
            segment.video.getVideoLengthInByte(requireContext())
        }?.toLongArray()?.sum() ?: 0L
        val availableBytes = Storage.availableStorage()
        val ratio = 0.8
        val totalBytesWithRatio = totalBytes + (totalBytes * ratio)
        val isEnoughStorage = availableBytes > totalBytesWithRatio
        if (isEnoughStorage.not()) {
            DialogUtils.showWarning(
                requireContext(),
                getString(R.string.error),
                getString(R.string.storage_not_enough_for_edit_message)
            ) {}
        }
        return isEnoughStorage
    }

    private fun undo() {
        // forceInitialize makes the player rebuild from the restored draft, and the position
        // restarts at 0 because the old one may not exist in it.
        binding?.playerView?.forceInitialize = true
        videoEditViewModel.setPositionMs(0L)
        videoViewModel.undo()
    }

    private fun redo() {
        binding?.playerView?.forceInitialize = true
        videoEditViewModel.setPositionMs(0L)
        videoViewModel.redo()
    }

    /**
     * popBackStack with inclusive false returns to the preview destination when
     * DeviceUtil.isChromeOS reports true, otherwise to the pager, and keeps that destination on
     * the stack.
     */
    private fun openVideoDetail() {
        videoViewModel.resetRotation()
        when (DeviceUtil.isChromeOS(requireContext())) {
            true -> {
                findNavController().popBackStack(
                    R.id.videoPreviewChromeFragment,
                    false
                )
            }
            false -> {
                findNavController().popBackStack(
                    R.id.videoPagerFragment,
                    false
                )
            }
        }
    }

    private fun openSavingDialogIfCan() {
        // Nothing happens after the warning when storage is short.
        if (enoughStorageForSaving().not()) return
        // The used stock ids are handed to videoViewModel for logging before the saving dialog
        // opens.
        videoViewModel.stockIdsForLog = stockViewModel.stockUsedIds
        val action = VideoEditFragmentDirections.confirmSavingDialogAction(
            false
        )
        navigate(action)
    }

    private fun setRotation(degree: Int, animate: Boolean) {
        // The overlay layer is rotated in the callback passed to rotate, using the player's scaled
        // size at that moment.
        binding?.playerView?.rotate(
            degree.toFloat(),
            animate = animate
        ) {
            binding?.let {
                val playerWidth = it.playerView.scaledPlayerSize.width.toInt()
                val playerHeight = it.playerView.scaledPlayerSize.height.toInt()
                it.multiOverlayView.rotateOverlayView(playerWidth, playerHeight, degree, true)
            }
        }
    }

    fun openTrim() {
        navigate(VideoEditFragmentDirections.trimAction())
    }

    fun openCut() {
        navigate(VideoEditFragmentDirections.chromeosTrimAction())
    }

    fun openNarrate() {
        // The editor opens only after the audio recording permission is granted. A refusal shows a
        // short toast.
        requestNarratePermission { success ->
            if (success) {
                val action = VideoEditFragmentDirections.narrateAction()
                videoViewModel.applyRotate()
                navigate(action)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Audio recording permissions must be granted to record narrate.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun openSpeed() {
        navigate(VideoEditFragmentDirections.speedAction())
    }

    fun openCrop() {
        navigate(VideoEditFragmentDirections.cropAction())
    }

    /**
     * Opens the music editor directly when the draft already has a valid local track,
     * otherwise opens the music browser.
     */
    fun openMusic() {
        // A draft whose music has a valid local file opens the music editor on that track. A
        // missing category name becomes the import_title string. Anything else opens the music
        // browser.
        val music = videoViewModel.draft.value?.music
        val track = music?.track
        val filePath = track?.localUri

        videoViewModel.applyRotate()

        if (track != null && filePath != null && fileManager.checkValidAudio(filePath)) {
            with(videoViewModel.selectedTrack) {
                value = track
            }

            navigate(
                VideoEditFragmentDirections.editMusicOnMobileAction(
                    track.copy(
                        categoryName = track.categoryName ?: getString(R.string.import_title)
                    )
            )
            )
        } else {
            navigate(VideoEditFragmentDirections.musicAction())
        }
    }

    fun openText() {
        // Opens the overlay editor with no emoji, an empty path and name, and isPureEmoji set to
        // false.
        navigate(VideoEditFragmentDirections.overlayFragment(null, "", "", false))
    }

    private fun handleDuplicateVideo() {
        // Each selected segment is followed by an unselected copy typed Sibling. For example, [A,
        // B*, C] becomes [A, B*, B', C]. Assigning the clone to draft triggers setPlaylist through
        // the draft observer.
        videoViewModel.draft.value?.let { playlist ->
            val segments = playlist.segments
            val newSegments: MutableList<VideoSegment> = mutableListOf()
            segments.forEach {
                if (it.selected) {
                    newSegments.addAll(
                        listOf(
                            it,
                            it.copy(type = SegmentType.Sibling, selected = false)
                        )
                    )
                } else {
                    newSegments.add(it)
                }
            }
            videoViewModel.draft.value = playlist.clone(newSegments)
        }
    }

    private fun handleDeleteVideo() {
        // Keeps only unselected segments. For example, [A*, B] becomes [B], and selecting all
        // gives an empty list. The position resets to 0 because the old one may be past the new
        // end.
        videoViewModel.draft.value?.let { playlist ->
            val segments = playlist.segments
            val newSegments: MutableList<VideoSegment> = mutableListOf()
            segments.forEach {
                if (!it.selected) {
                    newSegments.add(it)
                }
            }
            videoEditViewModel.setPositionMs(0L)
            videoViewModel.draft.value = playlist.clone(newSegments)
        }
    }

    private fun seekPlayer() {
        // A null stored position leaves both the player and the timeline where they are.
        videoEditViewModel.positionMs.value?.let { position ->
            binding?.playerView?.seekTo(position)
            binding?.timelineView?.seekTo(position)
        }
    }

    private fun requestNarratePermission(callback: (Boolean) -> Unit) {
        requireActivity().requestAudioRecordingPermission { callback(it) }
    }

    private fun unlockOrientation() {
        if (DeviceUtil.isTablet(requireContext())) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    private fun openInAppPurchase(requestCode: Int, upsellType: UpSellType, chromeOSCallback: () -> Unit = {}) {
        val fragment = InAppPurchaseDialogFragment.newInstance(
            requestCode,
            upsellType
        )
        // The dialog is shown in childFragmentManager, tagged with its class name.
        fragment.show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
    }

    fun setStock(stock: Stock) {
        // The stock image arrives later through the imageFile observer.
        stockViewModel.getImageUrl(stock)
    }

    private fun openOverlayStock(imageFile: File) {
        // The stock overlay opens only while the current video's uri still exists. Otherwise the
        // file-not-found dialog is shown, and its action runs cancelInsert.
        videoViewModel.video.value?.let {
            if (FileUtil.exists(
                    requireContext(),
                    it.uri
                )
            ) {
                // The stock purchase flag comes from prefManager.haveStockPermission().
                openOverlayImageFragment(emoji = null, isPureEmoji = false, absolutePath = imageFile.absolutePath, name = imageFile.nameWithoutExtension, isPurchasedStock = prefManager.haveStockPermission())
                return
            }
        }

        DialogUtils.showDialogFileNotFound(requireContext()) {
            cancelInsert()
        }
    }

    private fun openSticker(sticker: Emoji, isPurchasedSticker: Boolean = true) {
        // A sticker is passed by name with an empty path. isPurchasedSticker defaults to true
        // unless onSelectSticker says otherwise.
        openOverlayImageFragment(emoji = sticker.name, isPureEmoji = true, absolutePath = "", name = null, isPurchasedSticker = isPurchasedSticker)
    }

    private fun openOverlayImageFragment(emoji: String?, isPureEmoji: Boolean, absolutePath: String, name: String? = null, isPurchasedSticker: Boolean = true, isPurchasedStock: Boolean = true) {

        // The overlay modal is toggled before navigating, and applyRotate runs after navigate is
        // called.
        videoEditViewModel.toggleOverlayModal()
        val action =
            VideoEditFragmentDirections.overlayFragment(emoji, absolutePath, name, isPureEmoji, isPurchasedSticker, isPurchasedStock)
        navigate(action)
        videoViewModel.applyRotate()
    }
}
