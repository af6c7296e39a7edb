/*
 * Lets the user place a blurred rectangle over a chosen time range of the draft video, preview it
 * and apply it as an overlay. The draft playlist from VideoViewModel feeds the player, the
 * timeline and the multi-overlay view, which gets a single GlBlurPartialFilter. The filter's
 * rectangle follows the draggable box in singleView, and its radius follows the strength seek bar.
 * Player positions and timeline marker drags both pass through showTextInRange, which records the
 * position in BlurViewModel and hides the box outside the selected range. The done button either
 * applies the blur, after checking the video file still exists, or opens the purchase dialog; the
 * applied overlay then gets the box geometry and is handed to VideoViewModel.
 */
package com.lorromex.app.editing.overlay

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope

import com.daasuu.gpuv.egl.filter.GlBlurPartialFilter
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.FragmentBlurBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.VideoEditViewModel
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.extension.getScreenSize
import com.lorromex.app.extension.setSafeOnClickListener
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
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

/**
 * State kept across views lives in BlurViewModel (range, position, strength, player state); pair,
 * anglePoint, videoSizeCache and the last announced play state are plain fragment fields.
 */
class BlurFragment : AbstractEditFragment<FragmentBlurBinding>() {
    @Inject
    lateinit var fileManager: FileManager
    private var playlist: Playlist? = null
    /**
     * Activity-scoped view models are shared with other screens (draft, purchase result, the
     * cancel dialog's result); the fragment-scoped ones belong to this screen only.
     */
    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    private val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val videoEditViewModel by lazy { getFragmentViewModel(VideoEditViewModel::class.java) }
    private val blurViewModel by lazy { getFragmentViewModel(BlurViewModel::class.java) }
    /**
     * Cleared in onDestroyView.
     */
    private val disposable = CompositeDisposable()
    /**
     * Emits Unit each time the player size listener runs to its end, whether or not a resize
     * happened.
     */
    private var dataSource: PublishSubject<Unit> = PublishSubject.create()
    /**
     * The one blur filter for this screen: setRect follows the box and setRadius follows the
     * strength. A change alone does not redraw, so each change is followed by resumeGpuPlayerView.
     */
    private val blurPartialFilter = GlBlurPartialFilter()
    /**
     * Main-looper handler used to defer navigation and the first seek until the current message
     * has finished.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentBlurBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets the LiveData bound in bindData update the layout.
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        bindEvents()
        bindData()
        binding?.purchaseBlurText?.isSelected = true
    }

    private fun bindData() {
        // These LiveData values are read by the layout's binding expressions, not by this class.
        binding?.playerState = blurViewModel.playerState
        binding?.progress = blurViewModel.progress
        binding?.isPurchased = videoEditViewModel.isPurchased
        binding?.extremeSide = blurViewModel.extremeSide
        binding?.positionMs = blurViewModel.positionMs
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so coming back from a purchase flow updates the done button and
        // the banner.
        videoEditViewModel.isPurchased.value = prefManager.isPurchased()
    }

    private fun observeData() {
        // A null draft is ignored. Each non-null value re-runs setPlaylist, which sets up the
        // player, timeline and overlay again.
        videoViewModel.draft.observe(viewLifecycleOwner) { playlist ->
            playlist?.let {
                setPlaylist(playlist)
            }
        }
        // While playing, the box's edit handles are hidden so it cannot be moved mid-playback; a
        // null state counts as not playing and shows them.
        blurViewModel.playerState.observe(viewLifecycleOwner) {
            if (it == PlayerState.Playing) {
                binding?.singleView?.hideEditView()
            } else {
                binding?.singleView?.showEditView()
            }
            it?.let { state ->
                updateStartButtonA11y(state)
            }
        }
        // Any purchase result, successful or not, triggers a refresh of the subscription status.
        userViewModel.purchaseResult.observe(viewLifecycleOwner, EventObserver { _ ->
            videoEditViewModel.refreshSubscriptionStatus()
        })
    }

    private fun handleClickPlayButton() {
        // Toggles playback; any state other than Playing, including null, starts the player and
        // asks BlurViewModel to create the blur again.
        if (blurViewModel.playerState.value == PlayerState.Playing) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
            blurViewModel.createBlur()
        }
    }

    /**
     * Only the player is moved here, because the timeline is already at the dragged marker.
     */
    private fun handleDraggingPositionMarker(positionMs: Long) {
        binding?.playerView?.seekTo(positionMs)
    }

    override fun onPause() {
        super.onPause()
        binding?.singleView?.hidePinchTooltip()
    }

    override fun onStop() {
        super.onStop()
        // The state is set to Stopped directly, so the view model does not keep Playing while the
        // screen is hidden.
        blurViewModel.setPlayerState(PlayerState.Stopped)
        binding?.playerView?.stopPlayer()
    }

    /**
     * Last player size reported to the size listener; null until the first report.
     */
    private var videoSizeCache: Size? = null
    private fun bindEvents() {

        binding?.playerView?.setErrorcallback {
            DialogUtils.showSnackBar(
                requireContext(),
                getString(R.string.video_not_support),
                binding!!.anchorMessageB
            )
        }
        // Done stays disabled until setPlaylist calls enabled().
        disabled()
        // Playback is started only through startButton.
        binding?.playerView?.disableClickToPlay()
        binding?.doneButton?.setSafeOnClickListener {
            if (videoEditViewModel.isPurchased.value == true) {
                applyBlur()
            } else {
                openInAppPurchase(UpSellType.Blur)
            }
        }
        binding?.purchaseBlurBanner?.setSafeOnClickListener {
            openInAppPurchase(UpSellType.Blur)
        }
        binding?.startButton?.setOnClickListener {
            handleClickPlayButton()
        }
        binding?.cancelButton?.setOnClickListener {
            cancel()
        }
        // Dragging stops playback so that player position updates do not fight the drag.
        binding?.timelineView?.onMarkerStartDraggingListener = {
            binding?.playerView?.stopPlayer()
        }
        // Same steps as the player position listener, except that a drag moves the player while
        // playback moves the timeline.
        binding?.timelineView?.onMarkerDragging = { positionMs ->
            binding?.multiOverlayView?.timelineListener?.invoke(positionMs)
            showTextInRange(positionMs)
            handleDraggingPositionMarker(positionMs)
        }
        // The new range is stored in pair, and the current position is checked against it again so
        // the box shows or hides without waiting for a position change.
        binding?.timelineView?.onOverlayExtremeChanged = {
            pair = it
            blurViewModel.setStartMs(it.startMs)
            blurViewModel.setEndMs(it.endMs)
            val curPos = blurViewModel.positionMs.value ?: 0L
            showTextInRange(curPos)
        }
        binding?.timelineView?.onExtremeSideSelected = { side: ExtremeSide, position: Float ->
            handleExtremeSideSelected(side, position)
        }

        binding?.playerView?.onPlayerStateChangedListener = {
            blurViewModel.setPlayerState(it)
        }
        binding?.playerView?.onPositionChangedListener = { positionMs ->
            binding?.multiOverlayView?.timelineListener?.invoke(positionMs)
            showTextInRange(positionMs)
            handlePlayerPositionChanged(positionMs)
        }


        // The initial strength is set before the listener below exists, so it does not fire for
        // it; the view model and filter are therefore updated by hand just after.
        binding?.strengthSeekBar?.progress = 11
        binding?.strengthSeekBar?.contentDescription =
            getString(R.string.blur_strength)
        ViewCompat.setStateDescription(
            binding!!.strengthSeekBar,
            formatBlurStrengthPercent(
                binding!!.strengthSeekBar.progress,
                binding!!.strengthSeekBar.max
            )
        )
        blurViewModel.setBlurStrength(binding!!.strengthSeekBar.progress)
        applyBlurView(binding!!.strengthSeekBar.progress)
        // Buttons step by one; the new progress fires onProgressChanged, which updates the view
        // model and the filter.
        binding?.decreaseBlurButton?.setOnClickListener {
            adjustBlurStrength(-1)
        }
        binding?.increaseBlurButton?.setOnClickListener {
            adjustBlurStrength(1)
        }
        binding?.strengthSeekBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            var progressChangedValue = 0

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            // Runs for user drags and programmatic changes alike, since fromUser is ignored.
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                progressChangedValue = progress
                seekBar?.let { bar ->
                    ViewCompat.setStateDescription(
                        bar,
                        formatBlurStrengthPercent(progress, bar.max)
                    )
                }
                blurViewModel.setBlurStrength(progressChangedValue)
                applyBlurView(progressChangedValue)
            }
        })

        // The latest angle point reported by the box is kept in anglePoint.
        binding?.singleView?.anglePointListener = {
            anglePoint = it
        }

        // A strength pushed from the view model reaches the filter only; the seek bar does not
        // move.
        blurViewModel.updateBlurValue.observe(viewLifecycleOwner) {
            applyBlurView(it.toInt())
        }

        // The applied blur keeps where the blur box sits in its container, then joins the draft.
        blurViewModel.appliedBlur.observe(viewLifecycleOwner, EventObserver { overlay ->
            binding?.singleView?.let { singleView ->
                val lp = singleView.mView.layoutParams as FrameLayout.LayoutParams
                overlay.blur?.blurViewSize = Size(lp.width, lp.height)
                overlay.blur?.blurViewPosition = PointF(lp.leftMargin.toFloat(), lp.topMargin.toFloat())
                overlay.blur?.blurViewContainerSize = Size(singleView.width, singleView.height)
            }
            // The overlay joins the draft before back() is called.
            videoViewModel.applyOverlay(overlay)
            back()
        })

        blurViewModel.navigateBack.observe(viewLifecycleOwner) {
            // Navigation is posted so it runs after the current LiveData dispatch has finished.
            handler.post {
                navigate(BlurFragmentDirections.actionBlurFragmentToEditingFragment(null, null))
            }
        }

        // The last reported size is cached. A later call is skipped only when it matches that
        // size, so any other size still re-runs the resize and emits on dataSource.
        binding?.playerView?.onPlayerSizeChangedListener = sizeChanged@{
            val playerSize = videoSizeCache
            if (playerSize == null) {
                videoSizeCache = Size(it.width.toInt(), it.height.toInt())
            } else if (playerSize.width == it.width.toInt() && playerSize.height == it.height.toInt()) {
                return@sizeChanged
            } else {
                videoSizeCache = Size(it.width.toInt(), it.height.toInt())
            }
            // The resize uses the player's scaled size, not the reported size. If either side is
            // zero, no resize happens but dataSource still emits.
            val playerWidth = binding!!.playerView.scaledPlayerSize.width.toInt()
            val playerHeight = binding!!.playerView.scaledPlayerSize.height.toInt()
            if (playerWidth != 0 && playerHeight != 0) {
                val degree = videoViewModel.degree.value
                // Quarter-turn check: 270 / 90 = 3 and 3 % 2 = 1, so width and height are swapped;
                // 180 gives 2 % 2 = 0 and no swap.
                if (degree != null && degree / 90 % 2 == 1) {
                    resizeCropOverlayView(playerHeight, playerWidth, degree.toFloat())
                } else {
                    resizeCropOverlayView(playerWidth, playerHeight, degree!!.toFloat())
                }
            }
            dataSource.onNext(Unit)
        }

        // Setting isChecked again in updateFadeButtonA11y to the same value does not fire this
        // listener again, because a CompoundButton notifies only on a change.
        binding?.fadeIn?.setOnCheckedChangeListener { _, isChecked ->
            blurViewModel.fadeIn.value = isChecked
            binding?.fadeIn?.setBackgroundResource(
                if (isChecked) R.drawable.bg_fadein_select else R.drawable.bg_fadein_unselect
            )
            updateFadeButtonA11y(binding?.fadeIn, getString(R.string.fade_in_desc), isChecked)
            // Spoken as "<fade in label>, <ticked or unticked label>".
            binding?.fadeIn?.announceForAccessibility(
                buildFadeCheckboxAnnouncement(R.string.fade_in_desc, isChecked)
            )
        }
        binding?.fadeOut?.setOnCheckedChangeListener { _, isChecked ->
            blurViewModel.fadeOut.value = isChecked
            binding?.fadeOut?.setBackgroundResource(
                if (isChecked) R.drawable.bg_fade_select else R.drawable.bg_fade_unselect
            )
            updateFadeButtonA11y(binding?.fadeOut, getString(R.string.fade_out_desc), isChecked)
            binding?.fadeOut?.announceForAccessibility(
                buildFadeCheckboxAnnouncement(R.string.fade_out_desc, isChecked)
            )
        }
        // TalkBack speaks the given role text for these views in place of their default role.
        setRole(binding?.fadeIn, "CheckBox")
        setRole(binding?.fadeOut, "CheckBox")

        // The filter rectangle spans the box's margins plus its size: margins 40,60 and size
        // 200x100 give Rect(40, 60, 240, 160).
        binding?.singleView?.onViewChange = { view ->
            val v = view.layoutParams as FrameLayout.LayoutParams
            val startInX = v.leftMargin
            val startInY = v.topMargin
            blurPartialFilter.setRect(
                Rect(
                    startInX,
                    startInY,
                    (startInX + v.width),
                    (startInY + v.height)
                )
            )
            binding?.multiOverlayView?.resumeGpuPlayerView()
        }
        // Each jump button clears the selected extreme side first; toStartButton and toEndButton
        // then move the timeline.
        binding?.toStartButton?.setOnClickListener {
            blurViewModel.deselectExtremeSide()
            binding?.timelineView?.toStart()
        }
        binding?.toEndButton?.setOnClickListener {
            blurViewModel.deselectExtremeSide()
            binding?.timelineView?.toEnd()
        }
        binding?.toExtremeOverlay?.setOnClickListener {
            blurViewModel.deselectExtremeSide()
        }
    }

    override fun cancel() {
        // The confirm dialog reports its result through videoViewModel.navigateBack.
        val dialogFragment = BlurFragmentDirections.actionBlurFragmentToConfirmCancelDialogFragment()
        navigate(dialogFragment)
        // Each cancel replaces the observer for the dialog's result. The flag is reset to false
        // after going back so the same value does not trigger back() again.
        videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
        videoViewModel.navigateBack.observe(viewLifecycleOwner) {
            if (it == true) {
                back()
                videoViewModel.navigateBack.postValue(false)
            }
        }
    }

    /**
     * Replaces any accessibility delegate already set on the view; the role text is applied each
     * time node info is built.
     */
    fun setRole(view: View?, roleText: String) {
        view?.let {
            ViewCompat.setAccessibilityDelegate(it, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = roleText
                }
            })
        }
    }

    /**
     * Selected time range; null until setPlaylist or the timeline reports a range.
     */
    private var pair: Extreme? = null
    private var anglePoint: Point? = null

    internal fun back() {
        blurViewModel.back()
    }


    private fun applyBlurView(r: Int) {
        // Called with 0 when the position leaves the selected range.
        blurPartialFilter.setRadius(r)
        binding?.multiOverlayView?.resumeGpuPlayerView()
    }

    private fun showTextInRange(positionMs: Long) {
        // The position is recorded even while pair is null; only visibility depends on the range.
        blurViewModel.setPositionMs(positionMs)
        pair?.let {
            val start = it.startMs
            val end = it.endMs
            // The range is inclusive: with 1000..5000, position 5000 shows the box and 5001 hides
            // it and sets the radius to 0.
            if (positionMs in start..end) {
                binding?.singleView?.visibility = View.VISIBLE
            } else {
                binding?.singleView?.visibility = View.GONE
                applyBlurView(0)
            }
        }
    }

    private fun handlePlayerPositionChanged(positionMs: Long) {
        binding?.timelineView?.seekTo(positionMs)
    }

    private fun adjustBlurStrength(delta: Int) {
        binding?.strengthSeekBar?.let { seekBar ->
            seekBar.progress = (seekBar.progress + delta).coerceIn(0, seekBar.max)
            seekBar.announceForAccessibility(
                getString(R.string.blur_strength) +
                    ", " +
                    formatBlurStrengthPercent(seekBar.progress, seekBar.max)
            )
        }
    }

    private fun seekPlayer() {
        // Does nothing if no position has been recorded; otherwise it aligns both the player and
        // the timeline with it.
        blurViewModel.positionMs.value?.let { positionMs ->
            binding?.playerView?.seekTo(positionMs)
            binding?.timelineView?.seekTo(positionMs)
        }
    }

    /**
     * Null until the first state arrives, so the first state sets the description without an
     * announcement.
     */
    private var lastStartButtonIsPlaying: Boolean? = null

    private fun updateStartButtonA11y(playerState: PlayerState) {
        val isPlaying = playerState == PlayerState.Playing
        val str = getString(if (isPlaying) R.string.pause else R.string.play).toString()
        binding?.startButton?.contentDescription = str
        val last = lastStartButtonIsPlaying
        // Only a real change between playing and not playing is announced, not a repeated state.
        if (last != null && last != isPlaying) {
            binding?.startButton?.announceForAccessibility(str)
        }
        lastStartButtonIsPlaying = isPlaying
    }

    private fun applyBlur() {
        // Strength is read on the main thread before the coroutine starts.
        val strength = binding?.strengthSeekBar?.progress ?: 0
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                binding?.playerView?.stopPlayer()
            }
            // The file check runs on the IO dispatcher; the player is stopped first and the result
            // is handled on Main.
            val exists =
                FileUtil.exists(requireContext(), videoViewModel.video.value!!.uri)
            withContext(Dispatchers.Main) {
                if (exists) {
                    blurViewModel.applyBlur(strength)
                } else {
                    DialogUtils.showSnackBar(
                        requireContext(),
                        getString(R.string.video_not_support),
                        binding!!.anchorMessageB
                    )
                }
            }
        }
    }

    private fun disabled() {
        binding?.doneButton?.isEnabled = false
        // The dimmed text colour marks the button as disabled.
        binding?.doneButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryLight
            )
        )
    }

    private fun enabled() {
        try {
            // Called from setPlaylist once a draft exists.
            binding?.doneButton?.isEnabled = true
            binding?.doneButton?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_title
                )
            )
        } catch (e: Exception) {
        }
    }


    private fun setPlaylist(playlist: Playlist) {
        blurViewModel.videoDuration.value = playlist.clippingDurationMs()
        // The range is set up only once, so a later draft update keeps the range the user chose.
        // An empty rectangle means no area is blurred until the box reports its position.
        if (pair == null) {
            pair = Extreme(0, playlist.clippingDurationMs())
            blurViewModel.setStartMs(0)
            blurViewModel.setEndMs(playlist.clippingDurationMs())
            blurPartialFilter.setRect(Rect())
        }
        this.playlist = playlist

        enabled()
        binding?.playerView?.loadThumbnail(playlist)
        binding?.playerView?.setPlaylist(playlist)
        binding?.timelineView?.initialize(playlist)
        // The multi-overlay view is bound to the player after setPlaylist, and the blur filter is
        // added to it.
        binding?.multiOverlayView?.init(playlist, binding?.playerView?.player!!)
        binding?.multiOverlayView?.addFilter(blurPartialFilter)
        blurViewModel.createBlur()
        // Posted so the seek runs after the player, timeline and overlay setup above has been
        // handled.
        handler.post { seekPlayer() }
    }

    override fun onDestroyView() {
        // The overlay and the player are released before super tears down the view.
        binding?.multiOverlayView?.release()
        binding?.playerView?.destroy()
        disposable.clear()
        super.onDestroyView()
    }

    private fun resizeCropOverlayView(width: Int, height: Int, degree: Float) {
        val widthC = width
        val heightC = height
        binding?.singleView?.setViewToAttr(widthC, heightC)

        // The overlay resize and the container sizing are posted to run after the current layout
        // pass.
        binding?.multiOverlayView?.post {
            binding?.multiOverlayView?.resizeOverlayView(width, height, degree)
        }
        binding?.collectionContainer?.post {
            binding?.collectionContainer?.let { panelFrame ->
                val params = binding?.collectionContainer?.layoutParams
                if (params != null) {
                    params.width = width
                    params.height = height
                }
                panelFrame.layoutParams = params
            }

            // Centres the container horizontally: a player view 1080 wide and a width of 720 give
            // x = 180.
            binding?.collectionContainer?.x = (binding!!.playerView.width - width) / 2.0f
        }
        // The container appears 50 ms later, after the posted resizes.
        binding?.multiOverlayView?.postDelayed({
            binding?.collectionContainer?.visibility = View.VISIBLE
        }, 50)
    }

    private fun openInAppPurchase(upSellType: UpSellType, chromeOSCallback: () -> Unit = {}) {
        // Shown through childFragmentManager, tagged with the dialog's class name.
        InAppPurchaseDialogFragment.newInstance(-1, UpSellType.Blur)
            .show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
    }

    private fun handleExtremeSideSelected(side: ExtremeSide, position: Float) {
        // The side is recorded in the view model before the matching jump button is placed on its
        // marker.
        blurViewModel.selectExtremeSide(side)
        if (side == ExtremeSide.Left) {
            //Left: center the start button on the marker, unless it would start off-screen
            var startT = position - binding!!.toStartButton.width / 2
            // Example: position 30 and a button width of 80 give 30 - 40 = -10, below 0, so x
            // becomes 30.
            if (startT < 0) {
                startT = position
            }
            binding?.toStartButton?.x = startT
        } else if (side == ExtremeSide.Right) {
            //Right: center the end button on the marker, unless it would end off-screen
            val screenWidth = requireContext().getScreenSize().width
            val maxX = screenWidth - binding!!.toEndButton.width

            var xTranslation = position - binding!!.toEndButton.width / 2

            // Align the button's right edge to the marker when centering overflows
            if (xTranslation > maxX) {
                // Example: a screen of 1080 and a button of 100 give maxX 980; position 1060 gives
                // 1010, above 980, so x becomes 960.
                xTranslation = position - binding!!.toEndButton.width
            }

            binding?.toEndButton?.x = xTranslation
        }
    }

    private fun formatBlurStrengthPercent(progress: Int, max: Int): String {
        // The denominator is at least 1, so a max of 0 cannot divide by zero. The percentage is
        // truncated: 11 of 20 gives 55%, and 1 of 3 gives 33%.
        val denom = max.coerceAtLeast(1)
        val pct = (progress * 100f / denom).toInt()
        return "$pct%"
    }

    private fun buildFadeCheckboxAnnouncement(@StringRes featureResId: Int, isChecked: Boolean): String {
        val status = getString(
            if (isChecked) R.string.ticked else R.string.untick,
        )
        val feature = getString(featureResId)
        // Joined as "feature, status", matching the announcement for the fade checkboxes.
        return "$feature, $status"
    }

    private fun updateFadeButtonA11y(button: CheckBox?, label: String, isChecked: Boolean) {
        // A missing view is ignored.
        if (button == null) {
            return
        }
        button.isChecked = isChecked
        val stateStr = getString(if (isChecked) R.string.ticked else R.string.untick)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, any state description is cleared and contentDescription is set
            // to the label.
            button.stateDescription = null
        }
        button.contentDescription = label
    }
}
