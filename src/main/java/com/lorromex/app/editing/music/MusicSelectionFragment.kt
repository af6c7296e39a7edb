/*
 * Shows the tracks of one music category so the user can pick a soundtrack, previews a tapped
 * track with ExoPlayer, and on Add either opens the music editor or downloads the track first. The
 * category is matched by name from the navigation argument against the activity-scoped categories
 * list, and the categories observer refreshes the rows whenever that list reloads, for example
 * after a purchase or a session change. The chosen track lives in viewModel.track, which the Add
 * button and openEditMusic read. At most one preview player exists, and it is released before each
 * new preview, before Add, on stop and when the view is destroyed.
 */
package com.lorromex.app.editing.music

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.FragmentMusicSelectionBinding
import com.lorromex.app.editing.music.model.MusicCategory
import com.lorromex.app.editing.music.model.MusicState
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import com.lorromex.app.sync.NetworkUtils
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.videos.VideoViewModel
import java.io.File
import javax.inject.Inject

class MusicSelectionFragment :
    BaseFragment<FragmentMusicSelectionBinding>(), SongsAdapter.SongListener,
    MediaPlayer.OnPreparedListener {

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private val videoViewModel: VideoViewModel by lazy {
        getActivityViewModel(
            VideoViewModel::class.java
        )
    }

    private val userViewModel: UserViewModel by lazy {
        getActivityViewModel(
            UserViewModel::class.java
        )
    }

    private val viewModel: MusicCategoriesViewModel by lazy {
        getActivityViewModel(
            MusicCategoriesViewModel::class.java
        )
    }

    private val args: MusicSelectionFragmentArgs by navArgs()
    private lateinit var category: MusicCategory
    private lateinit var songsAdapter: SongsAdapter
    /**
     * Null means no preview is playing; playAudio releases and nulls it so initializePlayer always
     * builds a new one.
     */
    private var simplePlayer: SimpleExoPlayer? = null
    var mediaPlayer: MediaPlayer? = null

    /**
     * Read from preferences on every access, so the purchase observer hands the adapter the
     * current value.
     */
    private val isPurchase
        get() = preferenceManager.isPurchased()

    private val bandwidthMeter: DefaultBandwidthMeter? by lazy { context?.let { DefaultBandwidthMeter.getSingletonInstance(it) } }
    private val adaptiveTrackSelectionFactory: AdaptiveTrackSelection.Factory by lazy { AdaptiveTrackSelection.Factory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no category in the already-loaded list matches the nav argument (the screen restored
        // before the list is loaded), it starts empty under that name and the categories are
        // loaded; the categories observer then fills in its tracks.
        category = viewModel.categories.value?.find { it.name == args.categoryName }
            ?: MusicCategory(args.categoryName).also { viewModel.getMusicCategories(true) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        FragmentMusicSelectionBinding.inflate(inflater, container, false).run {
            lifecycleOwner = viewLifecycleOwner
            // Kept in _binding so the binding accessor used everywhere else returns it; the root
            // view is returned.
            _binding = this
            binding?.root
        }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setUpUI must run before observableData, because the observers use the lateinit
        // songsAdapter and would throw if it were not yet assigned.
        configureUI()
        setUpUI()
        setUpEvents()
        observableData()
    }

    private fun showProgressView() {
        binding?.progressParentView?.show()
        // Screen readers announce the download because the progress view appears without focus
        // moving.
        binding?.progressParentView?.announceForAccessibility("downloading...")
    }

    private fun hideProgressView() {
        binding?.progressParentView?.gone()
    }

    private fun observableData() {
        viewModel.isLoading.observe(viewLifecycleOwner) { if (it == true) showLoading() else hideLoading() }
        userViewModel.sessionStockMusic.observe(viewLifecycleOwner) { viewModel.getMusicCategories(true) }
        userViewModel.purchaseResult.observe(viewLifecycleOwner, EventObserver {
            // The adapter's purchase flag is updated before the reload, so rebuilt rows use the
            // new state.
            songsAdapter.isPurchase = isPurchase
            viewModel.getMusicCategories(true)
        })
        viewModel.categories.observe(viewLifecycleOwner) {
            // Picks the entry with the same name from the new list, e.g. "Jazz" out of ["Pop",
            // "Jazz"]; if the list is null or has no match, the observer returns and keeps the
            // current category and rows.
            category = it?.filter { itCat -> category.name == itCat.name }?.getOrNull(0)
                ?: return@observe
            // In builder mode, tracks with a null or empty url are dropped and the filtered list
            // is written back, e.g. 5 tracks with 2 lacking urls leaves 3; the modeBuilder
            // observer below does the same when the mode switches on.
            if (videoViewModel.modeBuilder.value == true) category.tracks =
                category.tracks.filter { t -> !t.url.isNullOrEmpty() }
            songsAdapter.setData(category.tracks)
        }
        binding?.progressIndicator?.setDescription(getString(R.string.download))
        viewModel.trackDownloadingProgress.observe(viewLifecycleOwner) {
            // setProgress is skipped when the percent has not changed, and a null percent shows as
            // 0.
            if (it != null && binding?.progressIndicator?.mProgress != it.percent)
                binding?.progressIndicator?.setProgress(it.percent ?: 0)
        }
        viewModel.trackDownloadingComplete.observe(viewLifecycleOwner, EventObserver {
            hideProgressView()
            Snackbar.make(requireView(),
                resources.getText(R.string.successfully_imported), Snackbar.LENGTH_SHORT
            )
                .show()
            // viewModel.track still holds the downloaded track, so the editor opens with it.
            openEditMusic()
        })
        viewModel.trackDownloadingError.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT)
                .show()
        })
        viewModel.trackDownloadingStateError.observe(viewLifecycleOwner, EventObserver {
            hideProgressView()
            showToastNearItem(getString(R.string.network_error))
            // The error payload goes to the adapter so it can reset that row's download state.
            songsAdapter.setMusicDownloadingError(it)
        })
        videoViewModel.modeBuilder.observe(viewLifecycleOwner) {
            if (it) {
                category.tracks = category.tracks.filter { t -> !t.url.isNullOrEmpty() }
                songsAdapter.setData(category.tracks)
            }
        }
    }

    private fun showToastNearItem(errorMessage: String) {
        val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.NO_GRAVITY, 0, 0)
        toast.show()
    }

    private fun configureUI() {
        if (DeviceUtil.isChromeOS(requireContext())) {
            // INVISIBLE rather than GONE, so the button still takes up its space in the layout on
            // Chrome OS.
            binding?.cancelButton?.visibility = View.INVISIBLE
        } else {
            binding?.cancelButton?.visibility = View.VISIBLE
        }
    }

    private fun setUpEvents() {
        binding?.tvTitle?.text = "${category.name} ${requireContext().getString(R.string.tracks)}"
        binding?.tvTitle?.contentDescription =
            "${category.name} ${requireContext().getString(R.string.tracks)}"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding?.tvTitle?.isAccessibilityHeading = true
        }
        binding?.cancelButton?.setOnClickListener { onCancel() }
        binding?.addButton?.setOnClickListener {
            // Does nothing if no track is selected; otherwise it stops the preview and opens the
            // editor directly when the local file is valid audio, or starts a download.
            viewModel.track.value?.let {
                killMediaPlayer()
                if (fileManager.checkValidAudio(it.localUri)) openEditMusic() else downloadTrack(it)
            }
        }
        // Add stays hidden and disabled until selectTract enables it.
        binding?.addButton?.isEnabled = false
        binding?.addButton?.isVisible = false
    }

    private fun setUpUI() {
        songsAdapter = SongsAdapter(requireContext(), this, isPurchase)
        (binding?.rvSong?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding?.rvSong?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.rvSong?.isNestedScrollingEnabled = true
        binding?.rvSong?.setHasFixedSize(true)
        binding?.rvSong?.adapter = songsAdapter
        // This may be an empty list when the category was built only from its name; the categories
        // observer fills it in later.
        songsAdapter.setData(category.tracks)
    }

    private fun openEditMusic() {
        viewModel.track.value?.let {
            // The track is also stored in videoViewModel.selectedTrack before navigating, and
            // onCancel clears it.
            videoViewModel.selectedTrack.value = it
            navigate(MusicSelectionFragmentDirections.openEditMusic(it))
        }
    }

    private fun openInappPurchaseMusic() {
        InAppPurchaseDialogFragment.newInstance(
            -1, UpSellType.Music
        ).show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
    }

    override fun onClickItem(track: Track, position: Int) {
        // Looks for an already-stored file whose name without its extension equals the track name,
        // e.g. track "Sunrise" matches "Sunrise.mp3". The selected copy then carries that file's
        // Uri, so Add skips the download. If the directory cannot be listed, the track is selected
        // unchanged.
        val listFile: Array<File>? = fileManager.getInternalStockMusicDirectory(requireContext()).listFiles()
        val file = listFile?.toList()?.find { track.name == it.nameWithoutExtension }
        file?.let { selectTract(track.copy(localUri = Uri.fromFile(it))) } ?: kotlin.run { selectTract(track) }
    }

    /**
     * Unchecking a row changes neither the selection nor the Add button.
     */
    override fun onUnCheckItem(track: Track, position: Int) = Unit

    private fun selectTract(track: Track) {
        // Stored in the activity-scoped view model, which the Add button and openEditMusic read.
        viewModel.track.value = track
        activeAddButton()
    }

    private fun activeAddButton() {
        binding?.addButton?.isEnabled = true
        binding?.addButton?.isVisible = true
    }

    private fun inactiveAddButton() {
        binding?.addButton?.isEnabled = false
        binding?.addButton?.isVisible = false
    }

    override fun onClickPlayMusic(track: Track, position: Int) {
        val isExirts = fileManager.checkValidAudio(track.localUri)
        // Valid local audio plays from its file and the adapter marks the row as playing;
        // otherwise the track streams from its url, or from an empty string when url is null.
        if (isExirts) {
            track.localUri?.let {
                playAudio(it.toString())
                songsAdapter.setPlayingMusic(track)
            }
        } else playAudio(track.url ?: "")
        // A playMusicPosition of -1 means the adapter has no playing row, so the player is
        // released; otherwise the track becomes the selection and Add appears.
        if (songsAdapter.playMusicPosition == -1) killMediaPlayer() else selectTract(track)
    }

    private fun initializePlayer(url: String) {
        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(requireContext(), "userAgent")
        // The builder runs only when no player exists; prepare followed by playWhenReady starts
        // playback as soon as the media is buffered.
        if (simplePlayer == null) {
            simplePlayer = SimpleExoPlayer.Builder(requireContext()).build().apply {
                val mediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                setMediaSource(mediaSource)
                prepare()
                playWhenReady = true
            }
        }
    }

    private fun downloadTrack(track: Track) =
        if (viewModel.downloadMusicUrl(track)) {
            showProgressView()
            track.downloadState = MusicState.DOWNLOAD_STARTING
        } else Unit

    override fun onPrepared(mp: MediaPlayer?) {
        mediaPlayer?.start()
    }

    override fun onClickPurchase(position: Int) {
        // The purchase dialog opens only with a network connection; without one, a toast shows the
        // network error.
        if (NetworkUtils.isConnected(requireActivity())) {
            openInappPurchaseMusic()
        } else {
            Toast.makeText(requireActivity(), getString(R.string.network_error), Toast.LENGTH_LONG)
                .show()
        }
    }


    private fun playAudio(url: String) {
        // The old player is released first, so two previews never play at once.
        killMediaPlayer()
        initializePlayer(url)
    }

    private fun killMediaPlayer() {
        // Does nothing when no player exists, so the many callers need no checks.
        simplePlayer?.release()
        simplePlayer = null
    }

    override fun onStop() {
        super.onStop()
        // The preview stops as soon as the fragment is no longer visible.
        killMediaPlayer()
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the RecyclerView from holding it past the view's life; the
        // player is released before super tears down the view.
        binding?.rvSong?.adapter = null
        inactiveAddButton()
        killMediaPlayer()
        super.onDestroyView()
    }

    private fun onCancel() {
        requireActivity().onBackPressed()
        // Clearing the selection means a cancelled pick leaves no track behind in the shared
        // VideoViewModel.
        videoViewModel.selectedTrack.value = null
    }
}
