/*
 * Binds a playlist into a row that holds a horizontal segment strip and an overlay range view, and
 * reports every user edit as a cloned Playlist through Callback. It never changes the bound
 * playlist itself. A single PlaylistTimelineAdapter instance serves the segment strip of every
 * holder. The RecyclerView captured on attach supplies the row width and the overlay view for
 * toStart and toEnd. bind runs its setup steps in a fixed order: the strip gets its adapter before
 * new diff data arrives, and header padding and overlay placement are computed last from the same
 * playlist.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemThumbnailsViewContainerBinding
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.extension.modifyAt
import com.lorromex.app.extension.safePost
import com.lorromex.app.extension.show
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import kotlin.math.ceil

/**
 * shouldCollapse selects between collapsible segments with a per-segment overlay (true) and a
 * non-collapsing strip with a full-width overlay (false).
 */
class ScrollableContainerAdapter(private val shouldCollapse: Boolean, ) : ListAdapter<Playlist, ScrollableContainerAdapter.ViewHolder>(
    DiffCallback(),
) {
    interface Callback {
        fun onPlaylistChanged(playlist: Playlist)
        fun onCollapseOrExpandPlaylistChanged(playlist: Playlist)
        fun onSegmentSelected(playlist: Playlist, idx: Int)
        fun onExtremeSideSelected(side: ExtremeSide, position: Float)
        fun onOverlayExtremeChanged(extreme: Extreme)
        fun onImageVideoDurationChanged()
    }

    class DiffCallback : DiffUtil.ItemCallback<Playlist>() {
        override fun areItemsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
            // Any old and new playlist count as the same item, so a new list rebinds the existing
            // row rather than removing and inserting it.
            return true
        }

        override fun areContentsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
            return oldItem.segments == newItem.segments
        }
    }

    /**
     * Receives the cloned playlists produced by clicks, drags and overlay moves; while null, those
     * events are dropped.
     */
    var callback: ScrollableContainerAdapter.Callback? = null

    /**
     * Null until the adapter is attached, so width and getSupplementalView fall back to 0 and null
     * before that.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Created once per container adapter and shared by every holder's segment list.
     */
    private val playlistTimelineAdapter = PlaylistTimelineAdapter(shouldCollapse)

    private val isFullSupplemental = !shouldCollapse

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemThumbnailsViewContainerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val playlist = getItem(position)
        holder.bind(playlist)
    }

    /**
     * Width of the attached RecyclerView, or 0 before attachment, which makes the header padding
     * in setUpHeaderFooter 0.
     */
    val width: Int get() { recyclerView?.let {
        return it.width
    }; return 0 }

    fun toStart() {
        getSupplementalView()?.toStart()
    }

    fun toEnd() {
        getSupplementalView()?.toEnd()
    }

    /**
     * findViewById searches the RecyclerView's descendants and returns the first match, so with
     * several rows only one overlay is reached.
     */
    private fun getSupplementalView(): OverlayTimelineSupplementalView? =
        recyclerView?.findViewById(R.id.supplementalView)

    inner class ViewHolder(val binding: ItemThumbnailsViewContainerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(playlist: Playlist) {
            // Collapsed mode needs both the adapter flag and at least one collapsed segment, e.g.
            // shouldCollapse=false always yields false.
            val isFullyCollapsed = playlist.segments.any { it.collapsed } && shouldCollapse

            setUpSegmentsView()
            setUpEvents(playlist)
            setNewDiffData(playlist)
            setUpDragDrop(playlist, isFullyCollapsed)
            setUpHeaderFooter(playlist, isFullyCollapsed)
            setUpSupplementalView(playlist, isFullyCollapsed)
        }

        // Lazy so each holder builds one horizontal manager, and only when its strip is first set
        // up.
        private val layuutManager by lazy {
            val lm = LinearLayoutManager(binding.root.context)
            lm.orientation = LinearLayoutManager.HORIZONTAL
            lm.reverseLayout = false
            lm
        }

        private fun setUpSegmentsView() {
            binding.segmentsView.apply {
                // The null-adapter check makes this setup run once per view, even though bind runs
                // on every rebind.
                if (adapter == null) {
                    layoutManager = layuutManager
                    adapter = playlistTimelineAdapter
                    itemAnimator = null
                    // Deferred with post, so that the handler and font-colour views can be looked
                    // up in the root view after this pass; it places the strip between them in
                    // accessibility traversal order.
                    post {
                        rootView.findViewById<View>(R.id.rightHandler)?.let {
                            setAccessibilityTraversalAfter(it.id)
                        }

                        rootView.findViewById<View>(R.id.tvFontColor)?.let {
                            setAccessibilityTraversalBefore(it.id)
                        }
                    }

                    // While touch exploration is on, swallow single-finger moves so the list doesn't scroll
                    setOnTouchListener { view, event ->
                        val accessibilityManager = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                        // Returning true consumes the event. This happens only for single-pointer
                        // moves under touch exploration. A missing AccessibilityManager yields
                        // false and normal scrolling.
                        accessibilityManager?.let {
                            it.isEnabled
                                    && it.isTouchExplorationEnabled
                                    && event.actionMasked == MotionEvent.ACTION_MOVE
                                    && event.pointerCount == 1
                        } == true
                    }
                }
            }
        }
        private fun setNewDiffData(playlist: Playlist) {
            playlistTimelineAdapter.setNewDiffData(PlaylistTimelineAdapter.DiffCallback(playlist.segments))
        }

        private fun setUpEvents(playlist: Playlist) {
            val segmentsAdapter = playlistTimelineAdapter
            segmentsAdapter.apply {
                // The new collapse state is the opposite of the pressed segment's state and is
                // applied to all segments. Pressing an expanded segment collapses the whole
                // playlist. The press is consumed even when collapsing is globally disabled.
                setOnItemLongClickHandler { baseQuickAdapter, _, pos ->
                    if (ScrollablePlaylistTimelineView.disableCollapseOrExpanded) return@setOnItemLongClickHandler true
                    val lineSegment = playlist.segments.getOrNull(pos)
                    lineSegment?.let {
                        val newCollapse = !it.collapsed
                        val newPlaylist =
                            playlist.clone(
                                playlist.segments.map { segment ->
                                    segment.copy(collapsed = newCollapse)
                                }
                            )
                        this@ScrollableContainerAdapter.callback?.onCollapseOrExpandPlaylistChanged(newPlaylist)
                    }
                    true
                }
                // Toggles the tapped segment and deselects the rest. Tapping an already selected
                // segment leaves none selected.
                setOnItemClickHandler { _, _, pos ->
                    val newPlaylist = playlist.clone(
                        playlist.segments.mapIndexed { index, segment ->
                            if (index == pos) segment.copy(selected = !segment.selected)
                            else segment.copy(selected = false)
                        }
                    )
                    this@ScrollableContainerAdapter.callback?.onPlaylistChanged(newPlaylist)
                    this@ScrollableContainerAdapter.callback?.onSegmentSelected(newPlaylist, pos)
                }
                // Moves one segment by shifting those in between. Example: [A,B,C,D] with from=1,
                // to=3 becomes [A,C,D,B].
                setOnItemDraggedHandler { from, to ->
                    val segments = playlist.segments.toMutableList()
                    val fromSegment = segments[from]
                    if (from < to) for (i in from until to) {
                        segments[i] = segments[i + 1]
                    } else for (i in from downTo to + 1) {
                        segments[i] = segments[i - 1]
                    }
                    segments[to] = fromSegment
                    val newPlaylist = playlist.clone(segments)
                    this@ScrollableContainerAdapter.callback?.onPlaylistChanged(newPlaylist)
                }
                // In non-collapsing mode, the overlay shrinks to the summed segment widths once
                // the strip animation ends.
                setOnAnimationEndedListener {
                    if (this@ScrollableContainerAdapter.shouldCollapse.not()) {
                        var totalWidth = 0f
                        playlist.segments.forEach { segment ->
                            totalWidth += segment.width
                        }
                        binding.supplementalView.reduceSize(totalWidth)
                    }
                }
            }

            binding.supplementalView.apply {
                callback =
                    object : OverlayTimelineSupplementalView.Callback {
                        // Both edges are converted to milliseconds first. The listener therefore
                        // always gets an Extreme in time units, whatever mode is active.
                        override fun onExtremeChanged(leftX: Float, rightX: Float, isDragging: Boolean, side: ExtremeSide?) {
                            val startTime = pxToMs(playlist, leftX)
                            val endTime = pxToMs(playlist, rightX)
                            binding.supplementalView.updateHandlerAccessibility(startTime, endTime, isDragging, side)
                            this@ScrollableContainerAdapter.callback?.onOverlayExtremeChanged(Extreme(startTime, endTime))

                            if (isFullSupplemental.not()) {
                                // In per-segment mode only the selected segment is updated. Its
                                // extreme is rebased to start at 0 with the new length.
                                val segmentIdx = playlist.segments.indexOfFirst { it.selected }
                                if (segmentIdx == -1) return
                                val segment = playlist.segmentAt(segmentIdx) ?: return
                                val duration = endTime - startTime
                                // The playlist is committed only when dragging stops, so
                                // intermediate drag positions never reach onPlaylistChanged.
                                if (isDragging.not()) {
                                    val updatedSegment = segment.copy(
                                        extreme = Extreme(0L, duration)
                                    )
                                    val segments = playlist.segments.modifyAt(segmentIdx) {
                                        updatedSegment
                                    }
                                    val newPlaylist = playlist.clone(segments)

                                    this@ScrollableContainerAdapter.callback?.onPlaylistChanged(newPlaylist)
                                    this@ScrollableContainerAdapter.callback?.onImageVideoDurationChanged()
                                }

                                // The duration label appears only while an edge handle is being
                                // dragged.
                                if (isDragging && side != null) showDuration(duration) else hideDuration()
                            }
                        }

                        override fun onExtremeSideSelected(side: ExtremeSide, position: Float) {
                            this@ScrollableContainerAdapter.callback?.onExtremeSideSelected(side, position)
                        }
                    }
            }
        }

        private fun setUpDragDrop(playlist: Playlist, isFullyCollapsed: Boolean) {
            // Reordering is enabled only for a collapsed playlist with at least two segments.
            if (isFullyCollapsed && playlist.segments.count() >= 2) playlistTimelineAdapter.enableDrag()
            else playlistTimelineAdapter.disableDrag()
        }

        // Pads the content so the segments start (and end) centered in the visible width
        private fun setUpHeaderFooter(playlist: Playlist, isFullyCollapsed: Boolean) {
            binding.root.safePost {
                val segments = playlist.segments
                if (segments.isEmpty()) {
                    // An empty playlist is only logged. Padding still proceeds, with a thumbnail
                    // width of 0.
                    CrashlyticsHelper.d(Exception("Segments is empty"))
                }
                val thumbnailWidth = segments.firstOrNull()?.thumbnails?.size?.width ?: 0

                val padding: Number = if (isFullyCollapsed) {
                    val totalMargins = PlaylistTimelineAdapter.getCollapsedSegmentMargin(binding.root.context) * segments.size * 2
                    // Centres the collapsed thumbnails. Example: width 1000, 4 segments of 100 px
                    // and a margin of 10 give totalMargins 80 and padding (1000-400-80)/2 = 260. A
                    // negative result is clamped to 0.
                    val centered = (this@ScrollableContainerAdapter.width - segments.size * thumbnailWidth - totalMargins) / 2f
                    if (centered >= 0f) centered else 0f
                } else {
                    // Expanded mode pads by half the width, so the first and last segments can
                    // scroll to the centre.
                    this@ScrollableContainerAdapter.width / 2
                }
                binding.thumbnailsViewContent.setPadding(padding.toInt(), 0, padding.toInt(), 0)
            }
        }

        private fun setUpSupplementalView(playlist: Playlist, isFullyCollapsed: Boolean) {
            // In full mode the overlay spans everything, with no offsets.
            if (isFullSupplemental) {
                with (binding.supplementalView) {
                    show()
                    placeAt(0, 0)
                }
            } else {
                // The overlay is shown only for a selected segment that comes from an image.
                val segmentIdx = playlist.segments.indexOfFirst { it.fromImage && it.selected }
                if (isFullyCollapsed || segmentIdx == -1) hideSupplementalView()
                else showSupplementalView(playlist, segmentIdx)
            }
        }

        private fun showSupplementalView(playlist: Playlist, idx: Int) {
            // The offsets are the summed widths on each side. Example: widths [50,80,40] with idx
            // 1 give placeAt(50, 40).
            val beforeSegments = playlist.segments.subList(0, idx)
            val afterSegments = playlist.segments.subList(idx + 1, playlist.segments.size)
            var beforeWidth = 0f
            var afterWidth = 0f
            beforeSegments.forEach {
                beforeWidth += it.width
            }
            afterSegments.forEach {
                afterWidth += it.width
            }
            with (binding.supplementalView) {
                setDurationMs(playlist.clippingDurationMs())
                show()
                placeAt(beforeWidth.toInt(), afterWidth.toInt())
            }
        }

        private fun hideSupplementalView() {
            binding.supplementalView.placeAt(0, 0)
            // INVISIBLE keeps the overlay's layout space, unlike GONE.
            binding.supplementalView.visibility = View.INVISIBLE
        }

        // Maps a pixel position to a time proportional to the total segment width. Example: 10000
        // ms over 500 px at px 123 gives ceil(2460.0) = 2460. The result is capped at the total
        // duration.
        fun pxToMs(playlist: Playlist, px: Float): Long {
            val totalDurationMs = playlist.clippingDurationMs()
            var totalWidths = 0f
            playlist.segments.forEach {
                totalWidths += it.width
            }

            // If the widths sum to 0, the float division yields Infinity, which the cap turns into
            // totalDurationMs. When px is also 0 it yields NaN, which becomes 0.
            val ret = ceil(px * totalDurationMs / totalWidths).toLong()
            return if (ret > totalDurationMs) totalDurationMs else ret
        }
    }
}
