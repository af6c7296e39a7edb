/*
 * Builds a playlist from media items passed in the navigation arguments, plus files added later
 * from the device, existing recordings or a stock library. The user can preview, trim, duplicate
 * or delete that playlist, then hand it back to the shared VideoViewModel. InsertVideosViewModel
 * owns the working playlist, play position and player state. The player view and the scrollable
 * timeline both write position changes into it, and both are redrawn from its playlist LiveData.
 * Order matters: onCreate seeds the playlist and starts video creation, onActivityCreated wires
 * views, listeners, bindings and observers, and onResume restores the player at the stored
 * position.
 */
package com.lorromex.app.editing.insert

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentInsertVideosBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.EditingMenuAdapter
import com.lorromex.app.editing.MenuItem
import com.lorromex.app.editing.VideoEditFragmentDirections
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.timeline.ScrollablePlaylistTimelineView
import com.lorromex.app.extension.safePost
import com.lorromex.app.model.Playlist
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.VideoPlayerLifecycleObserver
import com.lorromex.app.videos.VideoViewModel
import javax.inject.Inject

class InsertVideosFragment : AbstractEditFragment<FragmentInsertVideosBinding>() {

    @Inject
    lateinit var fileManager: FileManager

    /**
     * The three activity-scoped models are shared with other screens, so the draft and
     * stockUsedIds outlive this fragment; only insertVideosViewModel is scoped to the fragment
     * itself.
     */
    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val stockViewModel by lazy { getActivityViewModel(StockViewModel::class.java) }
    private val insertVideosViewModel by lazy { getFragmentViewModel(InsertVideosViewModel::class.java) }

    private val insertMenuAdapter = EditingMenuAdapter()
    private val args: InsertVideosFragmentArgs by navArgs()
    private val items: Array<InsertMediaItem>
        get() = args.items
    private lateinit var lifecycleObserver: LifecycleObserver
    /**
     * Stays null until the first player state arrives, so the first update sets the description
     * without announcing it.
     */
    private var lastPlayButtonIsPlaying: Boolean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no draft, no playlist is seeded here, but createVideos below still runs.
        videoViewModel.draft.value?.let {
            insertVideosViewModel.setPlaylist(it)
        }
        // The flag is true only when no item is non-stock, so it is also true for an empty items
        // array.
        insertVideosViewModel.createVideos(items.toList(), items.none { !it.isStock })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Using viewLifecycleOwner means the LiveData bound in bindData updates the layout only
        // while this view exists.
        _binding = FragmentInsertVideosBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerView = binding!!.playerView
        // Kept in a field so onDestroyView can remove the same instance; onDestroyView relies on
        // this having run, because the field is lateinit.
        lifecycleObserver = VideoPlayerLifecycleObserver(playerView)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setUpEvents runs before observeData, so the timeline and player listeners are attached
        // before any playlist observed there is loaded into them.
        setUpUI()
        setUpEvents()
        bindData()
        observeData()
    }

    override fun onResume() {
        super.onResume()

        binding?.playerView?.apply {
            // The error callback is set again on every resume and shows a snackbar anchored to
            // anchorMessage1.
            setErrorcallback {
                DialogUtils.showSnackBar(requireContext(), getString(R.string.video_not_support), binding!!.anchorMessage1)
            }
        }

        // Reinitialises the editor only when the view holds no player; seekPlayer then restores
        // the position kept in the view model.
        if (binding?.playerView?.player == null) {
            binding?.playerView?.reinitializeVideoEditor()
        }
        binding?.playerView?.focus()

        seekPlayer()
    }

    override fun onStop() {
        super.onStop()
        // Marks the state Stopped before stopping playback, so the play button binding and its
        // accessibility text show play when the user returns.
        insertVideosViewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding?.bottomNavInsert?.adapter = null
        binding?.playerView?.destroy()
        // This flag is static, so every timeline shares it; the collapse handler sets it, and
        // clearing it here stops a later screen from inheriting true.
        ScrollablePlaylistTimelineView.disableCollapseOrExpanded = false
        lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    /**
     * Drops the newest stock id (the observers below read ids from the end of the list) and does
     * nothing when the list is empty.
     */
    private fun stockTruncateIds() {
        val length = stockViewModel.stockUsedIds.size
        if (length > 0) {
            stockViewModel.stockUsedIds.removeAt(length - 1)
        }
    }

    override fun cancel() {
        // Clears every recorded stock id in the shared model, so discarded stock media no longer
        // counts in the unlock check in bindData or the purchase check in handleDone.
        stockViewModel.stockUsedIds.clear()
        back()
    }

    private fun setUpUI() {
        binding?.bottomNavInsert?.adapter = insertMenuAdapter
        binding?.purchaseStockText?.isSelected = true
        binding?.playerView?.enableClickToPlay()
    }

    private fun seekPlayer() {
        // Falls back to 0 when no position has been stored yet.
        binding?.playerView?.seekTo(insertVideosViewModel.positionMs.value ?: 0L)
    }

    private fun observeData() {
        // Each non-null playlist reloads the player and rebuilds the timeline through setPlaylist.
        insertVideosViewModel.playlist.observe(viewLifecycleOwner, Observer {
            it?.let(this::setPlaylist)
        })
        insertVideosViewModel.playerState.observe(viewLifecycleOwner, Observer {
            updatePlayButtonA11y(it)
        })
        insertVideosViewModel.insertMenuItems.observe(viewLifecycleOwner, Observer {
            insertMenuAdapter.insertMenuItems(it)
        })
        // Tags a downloaded stock video with the last id in stockUsedIds, or null when the list is
        // empty, and creates it with the stock flag set.
        stockViewModel.videoFile.observe(viewLifecycleOwner,
                EventObserver {
                    val length = stockViewModel.stockUsedIds.size
                    val stockItem = InsertMediaItem(Uri.fromFile(it), true, if (length > 0) stockViewModel.stockUsedIds[length - 1] else null)
                    insertVideosViewModel.createVideos(listOf(stockItem), true)
                }
        )
        // Handles stock images the same way as stock videos above.
        stockViewModel.imageFile.observe(viewLifecycleOwner,
                EventObserver {
                    val length = stockViewModel.stockUsedIds.size
                    val stockItem = InsertMediaItem(Uri.fromFile(it), true, if (length > 0) stockViewModel.stockUsedIds[length - 1] else null)
                    insertVideosViewModel.createVideos(listOf(stockItem), true)
                }
        )
        stockViewModel.stockError.observe(viewLifecycleOwner,
                EventObserver { errorMessage ->
                    errorMessage?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                })

        // Files picked on the device toggle the insert modal, then each Uri becomes a non-stock
        // item without an id.
        videoViewModel.insertVideoOrImageFiles.observe(viewLifecycleOwner, EventObserver {
            insertVideosViewModel.toggleInsertModal()
            insertVideosViewModel.createVideos(it.map { InsertMediaItem(it, false) }, false)
        })
    }

    private fun setUpEvents() {
        binding?.transparentView?.setOnClickListener {
            binding?.playerView?.playVideo()
        }

        binding?.scrollableTimelineView?.let {
            // Playback stops when a drag starts; each drag position then seeks the player and
            // stores the position, the reverse of the player-to-timeline path set further down.
            it.onMarkerStartDraggingListener = {
                handleStartDraggingMarker()
            }
            it.onMarkerDragging = { positionMs ->
                handleDraggingPositionMarker(positionMs)
            }
            // Collapsing or expanding sets the shared flag, forces the player to reinitialise for
            // the new playlist, and shows ivPrevious and the drag hint; the ivPrevious click
            // undoes these.
            it.onCollapseOrExpandedPlaylistChanged = { playlist ->
                ScrollablePlaylistTimelineView.disableCollapseOrExpanded = true
                binding?.playerView?.forceInitialize = true
                insertVideosViewModel.setPlaylist(playlist)
                binding?.ivPrevious?.visibility = View.VISIBLE
                binding?.dragAndHold?.visibility = View.VISIBLE
            }
            it.onPlaylistChanged = { playlist ->
                binding?.playerView?.forceInitialize = true
                insertVideosViewModel.setPlaylist(playlist)
            }
            it.onExtremeChanged = { extreme ->
                insertVideosViewModel.changeDuration(extreme)
            }
        }

        binding?.playerView?.let {
            // Player progress is mirrored onto the timeline and stored, and onResume and
            // setPlaylist later seek back to that stored value.
            it.onPositionChangedListener = {
                handlePlayerPositionChanged(it)
            }
            it.onPlayerStateChangedListener = {
                insertVideosViewModel.setPlayerState(it)
            }
        }

        // For each segment of the current list, every segment is copied with the negation of that
        // segment's collapsed flag, and the clone is applied. For example, a single collapsed
        // segment yields a playlist whose segments are all expanded.
        binding?.ivPrevious?.setOnClickListener {
            ScrollablePlaylistTimelineView.disableCollapseOrExpanded = false
            insertVideosViewModel.playlist.value?.segments?.map { segment ->
                val collapsed = segment.collapsed.not()
                insertVideosViewModel.playlist.value?.clone(insertVideosViewModel.playlist.value?.segments?.map { it.copy(collapsed = collapsed) })
                        ?.let {
                            insertVideosViewModel.setPlaylist(it)
                        }
            }
            binding?.ivPrevious?.visibility = View.GONE
            binding?.insertButton?.visibility = View.VISIBLE
            binding?.dragAndHold?.visibility = View.GONE
        }

        // Menu clicks are matched by itemName; items other than duplicate and delete are ignored.
        insertMenuAdapter.setItemClickListener {
            when (it.first.itemName) {
                MenuItem.duplicate.itemName -> {
                    insertVideosViewModel.duplicate()
                }

                MenuItem.delete.itemName -> {
                    // The callback receives an id string, and only a non-empty one is removed from
                    // the shared stock id list.
                    insertVideosViewModel.delete {
                        if (it.isNotEmpty()) {
                            stockViewModel.stockUsedIds.remove(it)
                        }
                    }
                }
            }
        }

        binding?.controlsView?.playButton?.setOnClickListener {
            handleClickPlayButton()
        }

        binding?.insertButton?.setOnClickListener {
            insertVideosViewModel.toggleInsertModal()
        }

        binding?.controlsView?.cancelButton?.setOnClickListener { cancel() }
        binding?.controlsView?.doneButton?.setOnClickListener { handleDone() }
        // Camera roll and existing recordings navigate away, the stock library toggles the modal
        // and requests stock, and close only toggles the modal.
        binding?.insertBottomSheet?.setCallback(object : InsertBottomSheet.Callback {
            override fun onOpenCameraRoll() {
                val actionItemToVideosSelectionFragment = VideoEditFragmentDirections.videosSelectionAction()
                navigate(actionItemToVideosSelectionFragment)
            }

            override fun onOpenExistingRecording() {
                openExistingRecordings()
            }

            override fun onOpenStockLibrary() {
                openStockLibrary()
            }

            override fun onClose() {
                insertVideosViewModel.toggleInsertModal()
            }
        })

        binding?.purchaseView?.setOnClickListener {
            openInAppPurchase(UpSellType.Sticker)
        }
    }

    private fun bindData() {
        binding?.video = videoViewModel.video
        binding?.draft = videoViewModel.draft
        binding?.viewModel = insertVideosViewModel
        binding?.videoViewModel = videoViewModel
        binding?.playerState = insertVideosViewModel.playerState
        binding?.insertModal = insertVideosViewModel.insertModal
        binding?.downloadProgress = stockViewModel.downloadProgress
        binding?.createVideosProgress = insertVideosViewModel.createVideosProgress
        // The isUnlocked value is computed once, into a new MutableLiveData, so later changes to
        // isPurchased or stockUsedIds do not update it. For example, with no purchase and one
        // stock item in the arguments, it is false.
        val stockUsedEmpty = stockViewModel.stockUsedIds.isEmpty()
        // Unlocked when purchased, or when no stock media is involved at all
        binding?.isUnlocked = MutableLiveData(userViewModel.isPurchased.value == true || (items.none { it.isStock } && stockUsedEmpty))
        binding?.positionMs = insertVideosViewModel.positionMs
    }

    private fun setPlaylist(playlist: Playlist) {
        binding?.playerView?.apply {
            loadThumbnail(playlist)
            setPlaylist(playlist)
            // The seek is deferred with safePost so it follows loading the new playlist, restoring
            // the stored position or 0.
            safePost {
                binding?.playerView?.seekTo(insertVideosViewModel.positionMs.value ?: 0)
            }
        }
        binding?.scrollableTimelineView?.initialize(playlist)
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        binding?.scrollableTimelineView?.seekTo(positionMs)
        insertVideosViewModel.setPositionMs(positionMs)
    }

    private fun handleStartDraggingMarker() {
        binding?.playerView?.stopPlayer()
    }

    private fun handleDraggingPositionMarker(positionMs: Long) {
        binding?.playerView?.seekTo(positionMs)
        insertVideosViewModel.setPositionMs(positionMs)
    }

    private fun handleClickPlayButton() {
        // Toggles on the stored state, which the player's state listener keeps current.
        if (insertVideosViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    private fun updatePlayButtonA11y(playerState: PlayerState) {
        val isPlaying = playerState == PlayerState.Playing
        val playButtonDescription = getString(if (isPlaying) R.string.pause else R.string.play)
        binding?.controlsView?.playButton?.contentDescription = playButtonDescription

        // Announces only when the playing state differs from the previous update, so repeated
        // states stay silent.
        lastPlayButtonIsPlaying?.let { lastPlayButtonIsPlaying ->
            if (lastPlayButtonIsPlaying != isPlaying) {
                binding?.controlsView?.playButton?.announceForAccessibility(playButtonDescription)
            }
        }
        lastPlayButtonIsPlaying = isPlaying
    }


    private fun handleDone() {
        // Only a value of exactly true counts as premier below, so null behaves like false.
        val isPremierPlan = userViewModel.isPremierPlan().value

        // hasFireworks is true when any recorded stock id starts with "f".
        val stockIds = stockViewModel.stockUsedIds.firstOrNull { it.startsWith("f") }
        val hasFireworks = stockIds != null

        // Both playlist and segments are asserted non-null, and last() throws on an empty segment
        // list.
        val isStock = insertVideosViewModel.playlist.value!!.segments!!.any { it.isStock }
        with(
                insertVideosViewModel.playlist.value!!.segments!!.last()
        ) {
            // The last segment gets Stock when hasFireworks, otherwise Sticker when any stock id
            // exists, otherwise null.
            stockType = when {
                hasFireworks -> UpSellType.Stock
                stockViewModel.stockUsedIds.isNotEmpty() -> UpSellType.Sticker
                else -> null
            }
        }

        // The flag is false only when hasFireworks is true and the premier plan is true.
        val isPurchaseOrHasFireworks = !hasFireworks || isPremierPlan != true

        // The dialog opens only for a playlist with a stock segment, that flag true, and either
        // hasFireworks or no deluxe plan in prefManager. For example, premier with hasFireworks
        // skips the dialog, and a deluxe account without hasFireworks applies directly.
        if (isStock && isPurchaseOrHasFireworks && (!prefManager.isAddedAccountDeluxePlan() || hasFireworks)) {

            openInAppPurchase(if (hasFireworks) UpSellType.Stock else UpSellType.Sticker) {
                handleDone()
            }

        } else {
            applyInsert()
        }
    }

    private fun applyInsert() {
        // Refreshes the unlock status, then passes the current playlist, which may be null, to
        // VideoViewModel before popping this screen.
        insertVideosViewModel.refreshUnlockedStatus()
        videoViewModel.applyInsert(insertVideosViewModel.playlist.value)
        back()
    }

    private fun back() {
        findNavController().popBackStack()
    }

    private fun openExistingRecordings() {
        val actionItemToExistingRecordings = InsertVideosFragmentDirections.existingRecordingsAction()
        navigate(actionItemToExistingRecordings)
    }

    private fun openStockLibrary() {
        insertVideosViewModel.toggleInsertModal()
        stockViewModel.requestStock(StockType.photoAndVideo)
    }

    /**
     * Shows the purchase dialog on the child fragment manager, tagged with the dialog's class
     * name.
     */
    private fun openInAppPurchase(upSellType: UpSellType, chromeOsCallback: () -> Unit = {}) {
        InAppPurchaseDialogFragment
                .newInstance(
                        -1,
                        upSellType
                ).show(
                        childFragmentManager,
                        InAppPurchaseDialogFragment::class.java.name
                )
    }
}
