/*
 * Shows a playlist as one horizontally scrolling row whose scroll offset stands for the playback
 * position, mapping milliseconds to pixels in proportion to the summed segment widths. initialize
 * stores a copy of the playlist that carries thumbnails, resubmits it to the adapter and then
 * re-seeks to currentPositionMs in a posted call. The scroll listener and adapter callbacks turn
 * the scroll offset back into milliseconds, report it through onMarkerDragging and announce it for
 * accessibility. When collapsing is enabled and the main segment is collapsed, seeks and scroll
 * reports are skipped.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ScrollablePlaylistTimelineBinding
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.safePost
import com.lorromex.app.extension.show
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.PlaylistChangedStatus
import com.lorromex.app.model.getPlaylistChangedStatus
import kotlin.math.ceil

class ScrollablePlaylistTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), TimelineView<Playlist> {

    override var onMarkerStartDraggingListener: () -> Unit = {}
    override var onMarkerEnd: () -> Unit = {}
    override var onMarkerDragging: (Long) -> Unit = {}
    override var onInsertVideo: () -> Unit = {}
    var onPlaylistChanged: (Playlist) -> Unit = {}
    var onCollapseOrExpandedPlaylistChanged: (Playlist) -> Unit = {}
    var onExtremeChanged: (Extreme) -> Unit = {}

    var onOverlayExtremeChanged: (Extreme) -> Unit = {}
    var onExtremeSideSelected: (ExtremeSide, Float) -> Unit = { _, _ -> }

    private val binding =
        ScrollablePlaylistTimelineBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var scrollableContainerAdapter: ScrollableContainerAdapter
    private val accessibilityManager: AccessibilityManager by lazy {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    var currentPositionMs: Long = 0
    private var shouldCollapse: Boolean = true

    private var playlist: Playlist? = null
    private var scrollByDragging = false

    init {
        configureStylesAttrs(attrs)
        setUpUI()
        setUpEvents()
    }

    /**
     * Frame cap passed to thumbnail generation: 500 when collapsing is enabled, 200 otherwise.
     */
    private fun getMaxNumberOfFrames(): Int = if (shouldCollapse) 500 else 200

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds from the stored playlist after the configuration change, then seeks again 1000
        // ms later to the last known position.
        playlist?.let {
            post {
                initializeInternal(it)
                postDelayed({ seekTo(currentPositionMs) }, 1000)
            }
        }
    }

    override fun initialize(mediaItem: Playlist) {
        try {
            // The stored playlist carries the thumbnails, but the layout below is built from it;
            // comparing the previous one with the incoming item decides whether to rewind to 0.
            val state = getPlaylistChangedStatus(playlist, mediaItem)
            playlist = mediaItem.clone(getScrollablePlaylistThumbnails(context, mediaItem, getMaxNumberOfFrames()))
            initializeInternal(mediaItem)
            // Only a removed video rewinds to 0; every other status keeps currentPositionMs
            // through the posted seek in initializeInternal.
            if (state == PlaylistChangedStatus.VideoRemoved) {
                seekTo(0)
            }
        } catch (e: Exception) {
        }
    }

    override fun seekTo(positionMs: Long) {
        // While collapsed there is no scroll position to map, so seek requests are ignored.
        if (isCollapsed()) return
        seekToInternal(positionMs)
    }

    fun toStart() {
        scrollableContainerAdapter.toStart()
    }

    fun toEnd() {
        scrollableContainerAdapter.toEnd()
    }

    private fun initializeInternal(mediaItem: Playlist) {
        updateAdapter()
        // The position marker is hidden only when collapsing is enabled and at least one segment
        // is collapsed.
        val collapsedSegment = shouldCollapse && mediaItem.segments.any { it.collapsed }
        updatePositionMarker(collapsedSegment)
        // Posted so the seek runs after the adapter has received the new list.
        safePost { seekTo(currentPositionMs) }
    }

    private fun seekToInternal(positionMs: Long) {
        val playlist = playlist ?: return

        val totalWidthPx = calculateTotalWidthPx()
        // A zero total width (no playlist laid out) would make the offset meaningless, so the seek
        // is dropped.
        if (totalWidthPx == 0f) return

        // Proportional mapping clamped to the row: with 2000 px total width and a 10000 ms clip,
        // 2500 ms gives a 500 px offset, and 12000 ms clamps to 2000 px.
        val scrollOffset = (positionMs * totalWidthPx / playlist.clippingDurationMs()).coerceIn(0f..totalWidthPx)

        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -scrollOffset.toInt())
        // Only an offset clamped to the full width, meaning a position at or past the clip end,
        // reports reaching the end.
        if (scrollOffset == totalWidthPx) onMarkerEnd()
    }

    private fun configureStylesAttrs(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.VideoTimelineView).apply {
            try {
                // Falls back to the current default of true when the attribute is absent; recycle
                // runs in finally even if reading fails.
                shouldCollapse = getBoolean(R.styleable.VideoTimelineView_shouldCollapse, shouldCollapse)
            } finally {
                recycle()
            }
        }
    }

    private fun setUpUI() {
        scrollableContainerAdapter = ScrollableContainerAdapter(shouldCollapse)
        binding.recyclerView.apply {
            adapter = scrollableContainerAdapter
            itemAnimator = null
            setHasFixedSize(true)
            // With touch exploration on, single-finger moves are consumed so they don't scroll the timeline
            setOnTouchListener { v, event ->
                val accessibilityManager = v.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                // Returning true consumes the event, so the RecyclerView never sees that move.
                accessibilityManager?.isEnabled == true &&
                        accessibilityManager.isTouchExplorationEnabled &&
                        event.actionMasked == MotionEvent.ACTION_MOVE &&
                        event.pointerCount == 1
            }
        }
    }

    private fun setUpEvents() {
        scrollableContainerAdapter.callback = object : ScrollableContainerAdapter.Callback {
            override fun onPlaylistChanged(playlist: Playlist) {
                this@ScrollablePlaylistTimelineView.onPlaylistChanged(playlist)
            }

            override fun onCollapseOrExpandPlaylistChanged(playlist: Playlist) {
                this@ScrollablePlaylistTimelineView.onCollapseOrExpandedPlaylistChanged(playlist)
            }

            override fun onImageVideoDurationChanged() {
                // A duration change alters segment widths, so the position is recomputed from the
                // unchanged scroll offset.
                handleMarkerDragging(pxToMs(calculateScrollOffset()))
            }

            override fun onOverlayExtremeChanged(extreme: Extreme) {
                this@ScrollablePlaylistTimelineView.onOverlayExtremeChanged(extreme)
            }

            override fun onExtremeSideSelected(extremeSide: ExtremeSide, position: Float) {
                this@ScrollablePlaylistTimelineView.onExtremeSideSelected.invoke(extremeSide, position)
            }

            override fun onSegmentSelected(playlist: Playlist, idx: Int) {
                // Acts only when every segment is collapsed.
                if (!playlist.segments.all { it.collapsed }) return
                // Jumps 500 ms into the chosen segment: with durations 3000 and 4000 ms and idx 2,
                // the offset is 7000 and the time 7500 ms.
                val offset = playlist.segments.subList(0, idx).sumOf { it.clippingDurationMs }
                val timeMs = offset + 500
                seekTo(timeMs)
                onMarkerDragging(timeMs)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (isCollapsed()) return
                // True only during a finger drag; flinging and settling reset it, so onScrolled
                // reports only drag movement.
                scrollByDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                if (scrollByDragging) onMarkerStartDraggingListener()
                // On idle the position is reported at once and again 500 ms later, from whatever
                // offset the list then has.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleMarkerDragging(pxToMs(calculateScrollOffset()))
                    Handler().postDelayed({
                        handleMarkerDragging(pxToMs(calculateScrollOffset()))
                    }, 500)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (scrollByDragging && !isCollapsed()) {
                    handleMarkerDragging(pxToMs(calculateScrollOffset()))
                }
            }
        })
    }

    private fun updateAdapter() {
        // The adapter always receives a single-item list holding the whole playlist.
        playlist?.let { scrollableContainerAdapter.submitList(listOf(it)) }
    }

    private fun updatePositionMarker(shouldCollapse: Boolean) {
        if (shouldCollapse) binding.positionMarkerGroup.hide() else binding.positionMarkerGroup.show()
    }

    private fun calculateScrollOffset(): Float {
        return binding.recyclerView.computeHorizontalScrollOffset().toFloat()
    }

    private fun handleMarkerDragging(positionMs: Long) {
        // Negative positions are clamped to 0 before reporting and announcing.
        val position = positionMs.coerceAtLeast(0)
        onMarkerDragging(position)
        announceTimelinePosition(position)
    }

    private fun announceTimelinePosition(positionMs: Long) {
        // Milliseconds become seconds with one decimal, e.g. 12345 ms is announced as 12.3.
        val position = positionMs / 1000f
        announceForAccessibility("${context.getString(R.string.timeline_name)} ${context.getString(R.string.positionSecond, "%.1f".format(position.coerceAtLeast(0f)))}")
    }

    private fun pxToMs(px: Float): Long {
        return playlist?.let {
            val clippingDuration = it.clippingDurationMs()
            (ceil(px * clippingDuration / calculateTotalWidthPx())).toLong().let { ms ->
                return if (ms > clippingDuration) clippingDuration else ms
            }
        } ?: 0
    }

    private fun calculateTotalWidthPx(): Float {
        // Each segment width is truncated to Int before summing; no playlist gives 0.
        return playlist?.segments?.sumOf { it.width.toInt() }?.toFloat() ?: 0f
    }

    private fun isCollapsed(): Boolean {
        // Both the main segment being collapsed and collapsing being enabled are required.
        return playlist?.mainSegment?.collapsed == true && shouldCollapse
    }

    companion object {
        var disableCollapseOrExpanded = false
    }
}
