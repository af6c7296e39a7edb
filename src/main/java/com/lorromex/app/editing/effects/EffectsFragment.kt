/*
 * Lets the user preview video effects on the current draft and commit one as an effect overlay.
 * Once the draft arrives from the shared VideoViewModel, setPlaylist loads the player, checks off
 * the main thread that the main video exists, grabs a frame at 1000 ms and builds the horizontal
 * effect list from it. Tapping an effect rebuilds the GL filter group on the overlay view, centers
 * the item and enables Done. Done either commits through effectChoice or, for paid positions
 * without a purchase, opens the purchase dialog, whose result can re-enter effectChoice. Leaving
 * always goes through FilterViewModel.back, and the navigateBack observer then pops the back
 * stack.
 */
package com.lorromex.app.editing.effects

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
import com.lorromex.app.databinding.FragmentEffectsBinding
import com.lorromex.app.editing.filter.FilterViewModel
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.overlay.MultiOverlay
import com.lorromex.app.editing.overlay.OverlayState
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

class EffectsFragment : BaseFragment<FragmentEffectsBinding>() {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Read from preferences on every access rather than cached, so a purchase finished while this
     * screen is open is seen by the next Done tap and by the purchase-result observer.
     */
    private val isPurchase: Boolean
        get() = preferenceManager.isPurchased()

    @Inject
    lateinit var fileManager: FileManager

    /**
     * Video and user view models are activity-scoped, so the draft, video, rotation degree and
     * purchase result are shared with other screens; the filter view model belongs to this
     * fragment and owns player state, progress and back navigation.
     */
    private val videoViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val userViewModel: UserViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    private val filterViewModel: FilterViewModel by lazy { getFragmentViewModel(FilterViewModel::class.java) }
    private val disposable = CompositeDisposable()

    /**
     * Set by setPlaylist when the draft arrives; setFilterVideo does nothing while it is null.
     */
    private var playlist: Playlist? = null
    private var effect: Effect? = null

    /**
     * Receives a Unit after each player size change handled in observeData.
     */
    private var dataSource: PublishSubject<Unit> = PublishSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEffectsBinding.inflate(inflater, container, false)
        // Making the fragment the lifecycle owner lets the layout's data-bound LiveData from
        // bindData refresh the views.
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before events and bindings; observeData also installs the
        // player size listener, which needs the binding created in onCreateView.
        observeData()
        bindEvents()
        bindData()
    }

    override fun onStop() {
        super.onStop()
        // Marking the state Stopped keeps the start button and its accessibility label in step
        // with the halted player.
        filterViewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
    }

    /**
     * Builds the effect list around a video frame, preselecting the effect of the last EFFECT
     * overlay already in the playlist: if that overlay holds the effect at index 3, the adapter
     * starts at 3; with no effect overlay it starts at 0.
     */
    private fun initEffectsAdapter(thumb: Bitmap) {
        val hasEffect = playlist?.overlays?.filter { it.state == OverlayState.EFFECT }.let {
            it!!.isNotEmpty()
        }

        val unSelectPosition =
            if (hasEffect) {
                // last picks the most recently added effect overlay; a null effect falls back to
                // the index of NONE.
                Effect.values().indexOf(playlist?.overlays?.last { it.state == OverlayState.EFFECT }?.effect ?: Effect.NONE)
            } else 0
        // The purchase flag is read once, when the adapter is created.
        val effectsAdapter = EffectsAdapter(requireContext(), thumb, unSelectPosition, isPurchase)
        effectLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding?.recyclerViewFilter?.let {
            it.layoutManager = effectLayoutManager
            it.adapter = effectsAdapter
            it.isNestedScrollingEnabled = true
            it.setHasFixedSize(true)
        }
        val effectList = Effect.values().toList()
        // Kept for announceEffectScroll, which returns early while this is 0.
        effectTotalCount = effectList.size
        effectsAdapter.submitList(effectList)

        // Add scroll listener for accessibility announcements
        binding?.recyclerViewFilter?.clearOnScrollListeners()
        // Earlier listeners are cleared first so a re-emitted draft does not stack duplicates, and
        // announcing only at idle gives one announcement per scroll instead of one per frame.
        binding?.recyclerViewFilter?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    announceEffectScroll()
                }
            }
        })

        // Stores the tapped index for the Done purchase gate and the effect for effectChoice; the
        // preview filter is sized to the thumbnail, not the video resolution.
        effectsAdapter.effectListener = { position ->
            val effect = Effect.values()[position]
            this.effect = effect
            this.position = position
            effect.getGlFilter(thumb.width, thumb.height).let { newFilter ->
                setFilterVideo(newFilter)
            }
            scrollToCenter(position)
            enabled()
        }
    }

    /**
     * Offset is half the list width minus half the item width: a 1080 px list and a 200 px item
     * give 440, centering it; an item not laid out counts as width 0, giving 540.
     */
    private fun scrollToCenter(position: Int) {
        val layoutManager = binding?.recyclerViewFilter?.layoutManager ?: return
        val screenWidth = binding!!.recyclerViewFilter.width
        val currentView = layoutManager.findViewByPosition(position)
        val distance = screenWidth / 2 - (currentView?.width ?: 0) / 2
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, distance)
    }

    /**
     * Rebuilds the full filter chain: every non-effect overlay's filter at the main video's
     * resolution, then the candidate effect, then the blur filter last; existing EFFECT overlays
     * are left out so only the candidate shows.
     */
    private fun setFilterVideo(newFilter: GlFilter) {
        playlist?.let { item ->
            val filters = mutableListOf<GlFilter>()
            val resolution = item.mainVideo.getSize()
            item.overlays.filterNot { it.state == OverlayState.EFFECT }.forEach {
                it.glFilter?.let { glFilter ->
                    filters += glFilter.getGlFilter(resolution.width, resolution.height)
                }
            }
            filters += newFilter
            filters += item.glBlurFilter

            binding?.multiOverlayView?.setFilter(GlFilterGroup(filters))
        }
    }

    /**
     * Overlay view and player are released before super so the binding is still reachable.
     */
    override fun onDestroyView() {
        binding?.multiOverlayView?.release()
        binding?.playerView?.destroy()
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Shows loading, checks on the IO dispatcher that the video file exists, then on the main
     * thread either reports it missing or commits the selected effect.
     */
    private fun effectChoice() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { showLoading() }

            // A missing video counts as a missing file, so the check below shows the not-found
            // dialog.
            val isFileExisted = videoViewModel.video.value?.let { FileUtil.exists(requireContext(), it.uri) } ?: false

            withContext(Dispatchers.Main) {
                hideLoading()
                when {
                    // Dismissing the not-found dialog leaves the screen through back.
                    videoViewModel.video.value == null || isFileExisted.not() -> {
                        DialogUtils.showDialogFileNotFound(requireContext()) {
                            back()
                        }
                    }
                    else -> {
                        val resolution = playlist?.mainVideo?.getSize()
                        // The selected effect is passed as both effect and glFilter of the new
                        // overlay, and the screen closes right after.
                        videoViewModel.applyFilterOverlay(
                            MultiOverlay(
                                state = OverlayState.EFFECT,
                                effect = effect,
                                glFilter = effect
                            )
                        )
                        back()
                    }
                }
            }
        }
    }

    private fun enabled() {
        binding?.run {
            // Done stays inert until an effect has been tapped; the color change marks it active.
            doneButton.isEnabled = true
            doneButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.setting_title))
        }
    }

    private fun disabled() {
        binding?.run {
            doneButton.isEnabled = false
            doneButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight))
        }
    }

    private fun bindData() {
        // Hands the filter view model's LiveData to the layout for data binding.
        binding?.playerState = this.filterViewModel.playerState
        binding?.progress = this.filterViewModel.progress
        binding?.viewmodel = filterViewModel
    }

    private fun bindEvents() {
        // Playback errors appear as a snackbar anchored to anchorMessageE.
        binding?.playerView?.setErrorcallback {
            DialogUtils.showSnackBar(
                requireContext(),
                getString(R.string.video_not_support),
                binding!!.anchorMessageE
            )
        }
        binding?.cancelButton?.setOnClickListener {
            back()
        }

        // Player state flows into the view model, whose observer updates the start button's
        // accessibility label.
        binding?.playerView?.onPlayerStateChangedListener = {
            filterViewModel.setPlayerState(it)
        }

        binding?.doneButton?.setOnClickListener {
            // Positions 4 and above need a purchase: position 3 commits at once, while position 5
            // without a purchase opens the dialog; position starts at 0, so Done before any tap
            // commits directly.
            if (position >= 4 && !isPurchase) {
                purchaseFilter()
            } else {
                effectChoice()
            }
        }

        binding?.startButton?.setOnClickListener {
            handleClickPlayButton()
        }

        // Keeps overlay timing in step with playback position.
        binding?.playerView?.onPositionChangedListener = { position ->
            binding?.multiOverlayView?.timelineListener?.invoke(position)
        }

        binding?.effectPrevButton?.setOnClickListener {
            val itemView = binding?.recyclerViewFilter?.getChildAt(0)
            val scrollX = binding?.recyclerViewFilter?.width ?: 0
            // Scrolls by the width of the first visible item, or a quarter of the list width when
            // none is attached, e.g. 270 px for a 1080 px list.
            val scrollByWhich = itemView?.width ?: (scrollX / 4)
            binding?.recyclerViewFilter?.smoothScrollBy(-scrollByWhich, 0)
        }

        binding?.effectNextButton?.setOnClickListener {
            val itemView = binding?.recyclerViewFilter?.getChildAt(0)
            val scrollX = binding?.recyclerViewFilter?.width ?: 0
            val scrollByWhich = itemView?.width ?: (scrollX / 4)
            binding?.recyclerViewFilter?.smoothScrollBy(scrollByWhich, 0)
        }
    }

    private fun handleClickPlayButton() {
        // Decides from the view model's state rather than querying the player.
        if (filterViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    /**
     * Null until the first state arrives, so the first update sets the label without announcing.
     */
    private var lastStartButtonIsPlaying: Boolean? = null

    /**
     * Sets the start button's label to pause or play, and announces it only when the playing state
     * actually flips, e.g. Stopped then Playing.
     */
    private fun updateStartButtonA11y(playerState: PlayerState?) {
        val isPlaying = playerState == PlayerState.Playing
        val contentDescription = getString(if (isPlaying) R.string.pause else R.string.play).also {
            binding?.startButton?.contentDescription = it
        }

        // Announce state change.
        if (lastStartButtonIsPlaying != null && lastStartButtonIsPlaying != isPlaying) {
            binding?.startButton?.announceForAccessibility(contentDescription)
        }
        lastStartButtonIsPlaying = isPlaying
    }

    /**
     * Can run again whenever the draft re-emits, each time reloading the player and rebuilding the
     * effect list.
     */
    private fun setPlaylist(playlist: Playlist) {
        binding?.playerView?.loadThumbnail(playlist)
        binding?.playerView?.setPlaylist(playlist)
        this.playlist = playlist

        // The overlay view is bound to the player only when the player view already holds a player
        // instance.
        if (binding?.playerView != null &&
            binding?.playerView?.player != null
        ) {
            binding?.multiOverlayView?.init(
                playlist,
                binding!!.playerView.player!!
            )
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val isFileExisted = FileUtil.exists(requireContext(), playlist.mainVideo.uri)
            withContext(Dispatchers.Main) {
                when {
                    // An empty URI counts as missing, same as a file that is not found.
                    playlist.mainVideo.uri.isEmpty() || isFileExisted.not() ->
                        DialogUtils.showDialogFileNotFound(requireContext()) { back() }
                    else ->
                        fileManager.getFrameAtTime(playlist.mainVideo.uri, 1000L).observeOnce(
                            effectsAdapter@{ thumb ->
                                if (!thumb.isPresent) return@effectsAdapter
                                // The effects list is built only from a frame actually returned at
                                // the 1000 ms mark; an absent frame leaves it empty.
                                initEffectsAdapter(thumb.get())
                            }
                        )
                }
            }
        }
    }

    private fun resizeCropOverlayView(width: Int, height: Int, degree: Float) {
        // Posting defers the resize until the overlay view's pending layout has run.
        binding?.multiOverlayView?.post {
            binding?.multiOverlayView?.resizeOverlayView(width, height, degree)
        }
        Handler(Looper.getMainLooper()).postDelayed(
            {
            },
            50
        )
    }

    /**
     * Announces the visible range as 1-based positions: first 0 and last 3 of 12 become 1, 4 and
     * 12.
     */
    private fun announceEffectScroll() {
        if (effectTotalCount <= 0) return

        binding?.recyclerViewFilter?.let { recyclerView ->
            effectLayoutManager?.let { layoutManager ->
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                if (firstVisiblePosition != RecyclerView.NO_POSITION &&
                    lastVisiblePosition != RecyclerView.NO_POSITION
                ) {
                    // Clamping keeps start within 1 to total and end from start to total, so end
                    // never precedes start.
                    val startPosition = (firstVisiblePosition + 1).coerceIn(1, effectTotalCount)
                    val endPosition =
                        (lastVisiblePosition + 1).coerceIn(startPosition, effectTotalCount)

                    val announcement = getString(
                        R.string.filter_position_announcement,
                        "Effects",
                        startPosition,
                        endPosition,
                        effectTotalCount
                    )

                    recyclerView.announceForAccessibility(announcement)
                }
            }
        }
    }

    internal fun back() {
        // Navigation itself happens in the navigateBack observer registered in observeData.
        filterViewModel.back()
    }

    private fun observeData() {
        videoViewModel.draft.observe(viewLifecycleOwner) {
            if (it != null) {
                setPlaylist(it)
            }
        }
        filterViewModel.playerState.observe(viewLifecycleOwner) { updateStartButtonA11y(it) }
        filterViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver { findNavController().popBackStack() })

        binding?.playerView?.let { playerView ->
            playerView.onPlayerSizeChangedListener = {
                val width = playerView.scaledPlayerSize.width.toInt()
                val height = playerView.scaledPlayerSize.height.toInt()

                if (width != 0 && height != 0) {
                    val degree = videoViewModel.degree.value
                    // Odd multiples of 90 swap dimensions: 90 gives 90/90 = 1, odd, so a 1080x608
                    // player resizes to 608x1080; 180 gives 2, even, no swap.
                    if (degree != null && (degree / 90) % 2 == 1) {
                        resizeCropOverlayView(height, width, degree.toFloat())
                    } else {
                        resizeCropOverlayView(width, height, degree!!.toFloat())
                    }
                }
                dataSource.onNext(Unit)
            }
        }

        userViewModel.purchaseResult.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                // Only results carrying this screen's request code are handled, and they commit
                // only if the preference now reports a purchase.
                REQUEST_CODE_PURCHASE_FILTER -> {
                    if (isPurchase) {
                        effectChoice()
                    }
                }
            }
        })
    }

    private fun purchaseFilter() {
        // The request code travels with the dialog so its result reaches the purchaseResult
        // observer above.
        val fragment = InAppPurchaseDialogFragment.newInstance(
            REQUEST_CODE_PURCHASE_FILTER,
            UpSellType.Effect
        )
        fragment.show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
    }

    /**
     * Index of the last tapped effect; 0 until a tap.
     */
    private var position: Int = 0
    private var effectTotalCount: Int = 0
    /**
     * Created in initEffectsAdapter; announceEffectScroll skips while it is null.
     */
    private var effectLayoutManager: LinearLayoutManager? = null

    companion object {
        private const val REQUEST_CODE_PURCHASE_FILTER = 198
    }
}
