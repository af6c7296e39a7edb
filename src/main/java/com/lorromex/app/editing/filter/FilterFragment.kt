/*
 * Lets the user preview the draft video with one color filter at a time and commit the choice as a
 * FILTER overlay. When the activity's draft playlist arrives, setPlaylist loads the player and
 * overlay view, checks on an IO coroutine that the main video file exists, and grabs a frame to
 * build the horizontal filter list. Tapping an item rebuilds the GL filter chain for the preview
 * and enables the done button. Done either opens the purchase dialog or runs filterChoice, which
 * checks the file again, applies the overlay and leaves through the view model's navigateBack
 * event. Player state goes from playerView into filterViewModel, whose LiveData drives the play
 * button's toggle and accessibility label.
 */
package com.lorromex.app.editing.filter

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.FragmentFilterBinding
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.overlay.FilterCategory
import com.lorromex.app.editing.overlay.MultiOverlay
import com.lorromex.app.editing.overlay.OverlayState.FILTER
import com.lorromex.app.extension.observeOnce
import com.lorromex.app.model.Playlist
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.FileUtil
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.VideoViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterFragment : BaseFragment<FragmentFilterBinding>() {

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Read from preferences on every access, so a purchase made while the dialog is open is seen
     * when purchaseResult is delivered.
     */
    private val isPurchase: Boolean get() = preferenceManager.isPurchased()

    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    internal val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val filterViewModel by lazy { getFragmentViewModel(FilterViewModel::class.java) }
    private val disposable = CompositeDisposable()
    /**
     * Null until the user taps an item; filterChoice passes this same value as both filterCategory
     * and glFilter of the new overlay.
     */
    private var filterCategory: FilterCategory? = null
    private var filterLayoutManager: LinearLayoutManager? = null
    /**
     * Stays zero until initFilterAdapter runs, which makes announceFilterScroll return early
     * before the list exists.
     */
    private var filterTotalCount: Int = 0
    /**
     * Null until the first player state is observed, so the first state only sets the content
     * description and announces nothing.
     */
    private var lastStartButtonIsPlaying: Boolean? = null

    private var dataSource: PublishSubject<Unit> = PublishSubject.create()

    private var playlist: Playlist? = null
    /**
     * Index of the last tapped filter, 0 by default; the done button compares it with the paid
     * threshold.
     */
    private var position = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFilterBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@FilterFragment
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        bindEvents()
        bindData()
    }

    override fun onStop() {
        super.onStop()
        filterViewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
    }

    private fun initFilterAdapter(bitmap: Bitmap) {
        // Preselects the category of the last FILTER overlay already in the playlist, falling back
        // to 0 when there is none or its category is null. The playlist is stored in setPlaylist
        // before this runs.
        val selectedFilterCategoryId = if (playlist?.overlays?.filter { it.state == FILTER }!!
                .isNotEmpty()) playlist?.overlays?.last { it.state == FILTER }?.filterCategory?.id
                ?: 0 else 0
        val adapter = FilterAdapter(
            requireContext(),
            bitmap,
            selectedFilterCategoryId,
            isPurchase
        )
        filterLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding?.recyclerViewFilter?.layoutManager = filterLayoutManager
        binding?.recyclerViewFilter?.adapter = adapter
        binding?.recyclerViewFilter?.isNestedScrollingEnabled = true
        binding?.recyclerViewFilter?.setHasFixedSize(true)

        // The list holds every Filter enum value in declaration order, and its size becomes the
        // total used in scroll announcements.
        val filterList = Filter.values().toList()
        filterTotalCount = filterList.size
        adapter.submitList(filterList)

        // Announces only when scrolling settles, giving one message per scroll gesture rather than
        // one per frame.
        binding?.recyclerViewFilter?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    announceFilterScroll()
                }
            }
        })

        adapter.filterListener = {
            // the selected position matches the FilterCategory ordinal, so it is used as the index
            val filterCategory = FilterCategory.values()[it]
            this.filterCategory = filterCategory
            position = it
            setFilterVideo(filterCategory.getGlFilter())
            enabled()
        }
    }

    private fun announceFilterScroll() {
        if (filterTotalCount <= 0) return

        val view = binding?.recyclerViewFilter ?: return
        val layoutManager = filterLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return

        // Layout positions are 0-based but spoken positions are 1-based: first visible 0 and last
        // visible 3 out of 20 pass 1, 4 and 20. The coercion keeps last at or above first and both
        // within the total.
        val safeFirst = (firstVisible + 1).coerceIn(1, filterTotalCount)
        val safeLast = (lastVisible + 1).coerceIn(safeFirst, filterTotalCount)
        val message = getString(
            R.string.filter_position_announcement,
            "Filters",
            safeFirst,
            safeLast,
            filterTotalCount
        )
        view.announceForAccessibility(message)
    }

    /**
     * Rebuilds the preview chain: filters from the non-FILTER overlays, created for the main
     * video's size, then the candidate filter, then the playlist's blur filter last. Earlier
     * FILTER overlays are left out so the preview replaces the current choice instead of stacking
     * on it.
     */
    private fun setFilterVideo(newFilter: GlFilter) {
        val playlist = playlist ?: return
        val glFilterList = mutableListOf<GlFilter>()

        val size = playlist.mainVideo.getSize()
        playlist.overlays.filter { it.state != FILTER }.forEach { overlay ->
            overlay.glFilter?.let { glFilterList.add(it.getGlFilter(size.width, size.height)) }
        }

        glFilterList.add(newFilter)
        glFilterList.add(playlist.glBlurFilter)

        binding?.multiOverlayView?.setFilter(GlFilterGroup(glFilterList))
    }

    override fun onDestroyView() {
        // Releases the overlay renderer and player and drops subscriptions before the view is torn
        // down.
        binding?.multiOverlayView?.release()
        binding?.playerView?.destroy()
        disposable.clear()
        super.onDestroyView()
    }

    private fun filterChoice() {
        // The file check runs on IO; the loading indicator and every view or navigation call
        // switch to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // With no video loaded, the file is treated as missing.
            val isFileExist = videoViewModel.video.value?.let {
                FileUtil.exists(requireContext(), it.uri)
            } ?: false
            withContext(Dispatchers.Main) {
                hideLoading()
                // The video is read again on Main, so the overlay is applied only if a video is
                // still loaded and its file was found.
                if (videoViewModel.video.value != null && isFileExist) {
                    videoViewModel.applyFilterOverlay(
                        MultiOverlay(
                            state = FILTER,
                            filterCategory = filterCategory,
                            glFilter = filterCategory
                        )
                    )
                    // back goes through the view model; navigateBack, observed in observeData,
                    // pops the back stack.
                    back()
                } else {
                    DialogUtils.showDialogFileNotFound(requireContext()) {
                        back()
                    }
                }
            }
        }
    }

    private fun enabled() {
        binding?.doneButton?.isEnabled = true
        binding?.doneButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.setting_title
            )
        )
    }

    private fun disabled() {
        binding?.doneButton?.isEnabled = false
        binding?.doneButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryLight
            )
        )
    }

    private fun bindData() {
        binding?.playerState = filterViewModel.playerState
        binding?.progress = filterViewModel.progress
        binding?.viewmodel = filterViewModel
    }

    private fun bindEvents() {
        binding?.cancelButton?.setOnClickListener {
            back()
        }

        // The player reports each state change to the view model, whose value is what
        // handleClickPlayButton and the accessibility label read.
        binding?.playerView?.onPlayerStateChangedListener = {
            filterViewModel.setPlayerState(it)
        }

        binding?.doneButton?.setOnClickListener {
            // filters from index 4 on need a purchase
            if (position >= 4 && !isPurchase) {
                purchaseFilter()
                return@setOnClickListener
            }
            filterChoice()
        }

        binding?.startButton?.setOnClickListener { handleClickPlayButton() }

        binding?.playerView?.onPositionChangedListener = {
            binding?.multiOverlayView?.timelineListener?.invoke(it)
        }

        // Playback errors show a snackbar anchored to anchorMessageF instead of closing the
        // screen.
        binding?.playerView?.setErrorcallback {
            DialogUtils.showSnackBar(
                requireContext(),
                getString(R.string.video_not_support),
                binding!!.anchorMessageF
            )
        }

        binding?.filterPrevButton?.setOnClickListener {
            binding?.recyclerViewFilter?.let { recyclerView ->
                val itemWidth = recyclerView.getChildAt(0)?.width ?: recyclerView.width / 4
                recyclerView.smoothScrollBy(-itemWidth, 0)
            }
        }

        binding?.filterNextButton?.setOnClickListener {
            binding?.recyclerViewFilter?.let { recyclerView ->
                val itemWidth = recyclerView.getChildAt(0)?.width ?: recyclerView.width / 4
                recyclerView.smoothScrollBy(itemWidth, 0)
            }
        }
    }

    private fun handleClickPlayButton() {
        // Toggles by the view model's last reported state, not by querying the player directly.
        if (filterViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    private fun updateStartButtonA11y(playerState: PlayerState) {
        val isPlaying = playerState == PlayerState.Playing
        val labelRes = if (isPlaying) R.string.pause else R.string.play
        val label = getString(labelRes)
        binding?.startButton?.contentDescription = label
        val previousState = lastStartButtonIsPlaying
        // Announces only on a real change between playing and paused, so repeated states do not
        // repeat the label.
        if (previousState != null && previousState != isPlaying) {
            binding?.startButton?.announceForAccessibility(label)
        }
        lastStartButtonIsPlaying = isPlaying
    }

    private fun setPlaylist(playlist: Playlist) {
        binding?.playerView?.loadThumbnail(playlist)
        binding?.playerView?.setPlaylist(playlist)
        this.playlist = playlist
        // The overlay view is bound to the player only when the player already exists.
        binding?.playerView?.player?.let {
            binding?.multiOverlayView?.init(
                playlist,
                it
            )
        }
        // The existence check may touch storage, so it runs on IO before switching back to Main
        // for the UI.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val isExist = FileUtil.exists(requireContext(), playlist.mainVideo.uri)
            withContext(Dispatchers.Main) {
                // An empty uri is treated like a missing file and shows the not-found dialog,
                // whose dismissal navigates back.
                if (playlist.mainVideo.uri.isNotEmpty() && isExist) {
                    // The filter list is built only when a frame is returned; with no frame the
                    // list is never populated.
                    fileManager.getFrameAtTime(playlist.mainVideo.uri, 1000)
                        .observeOnce({
                            if (it.isPresent) initFilterAdapter(it.get())
                        })
                } else {
                    DialogUtils.showDialogFileNotFound(requireContext()) {
                        back()
                    }
                }
            }
        }
    }

    private fun resizeCropOverlayView(width: Int, height: Int, degree: Float) {
        // Posting queues the resize on the view's message queue, so it runs after the current size
        // callback has finished.
        binding?.multiOverlayView?.post {
            binding?.multiOverlayView?.resizeOverlayView(width, height, degree)
        }
        Handler(Looper.getMainLooper()).postDelayed({
        }, 50)
    }

    private fun back() {
        filterViewModel.back()
    }

    private fun observeData() {
        // Each non-null draft emission reloads the player and rebuilds the filter list.
        videoViewModel.draft.observe(viewLifecycleOwner) { playlist ->
            playlist?.let {
                setPlaylist(it)
            }
        }
        filterViewModel.playerState.observe(viewLifecycleOwner) {
            updateStartButtonA11y(it)
        }
        filterViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        // Uses the player's scaled size and skips resizing while either side is still zero.
        binding?.playerView?.onPlayerSizeChangedListener = {
            val width = binding!!.playerView.scaledPlayerSize.width.toInt()
            val height = binding!!.playerView.scaledPlayerSize.height.toInt()

            if (width != 0 && height != 0) {
                val degree = videoViewModel.degree.value
                // a rotation of 90 or 270 degrees swaps width and height
                if (degree != null && degree / 90 % 2 == 1) {
                    resizeCropOverlayView(height, width, degree.toFloat())
                } else {
                    resizeCropOverlayView(width, height, degree!!.toFloat())
                }
            }
            dataSource.onNext(Unit)
        }

        // Continues the commit only for this screen's request code and only if the purchase is now
        // recorded in preferences.
        userViewModel.purchaseResult.observe(viewLifecycleOwner, EventObserver {
            if (it == REQUEST_CODE_PURCHASE_FILTER && isPurchase) {
                filterChoice()
            }
        })
    }

    private fun purchaseFilter() {
        // The request code passed here comes back in purchaseResult, which is how the observer
        // knows the result belongs to this screen.
        val fragment = InAppPurchaseDialogFragment.newInstance(
            REQUEST_CODE_PURCHASE_FILTER,
            UpSellType.Filter
        )
        fragment.show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
    }


    companion object {
        /**
         * Ties the purchase dialog's result to this screen's filter purchase.
         */
        private const val REQUEST_CODE_PURCHASE_FILTER = 198
    }
}
