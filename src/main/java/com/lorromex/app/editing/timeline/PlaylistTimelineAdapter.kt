/*
 * Binds a horizontal timeline of video segments, where each row holds a nested thumbnails
 * RecyclerView plus a collapse width, a selection highlight and a duration label. Dragging runs
 * through an ItemTouchHelper on the row overlay, and the drag callbacks also turn an unmoved hold
 * into a long click and a short unmoved drag into a click. The RecyclerView captured in
 * onAttachedToRecyclerView must be set before enableDrag or the expand path of bindCollapsed run.
 * An accessibility delegate on each thumbnails list sends scroll actions to other screen views
 * while touch exploration is on and a one-finger move happened recently.
 */
package com.lorromex.app.editing.timeline

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemSegmentThumbnailsBinding
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.show
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.apache.commons.lang3.time.DurationFormatUtils

class PlaylistTimelineAdapter(
        private val shouldCollapse: Boolean
) : BaseItemDraggableAdapter<VideoSegment, BaseViewHolder>(
        R.layout.item_segment_thumbnails,
        emptyList()
) {

    /**
     * Lateinit, assigned only in onAttachedToRecyclerView; enableDrag and the direct-resize path
     * of bindCollapsed read it, so reaching them before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var segmentRecyclerView: RecyclerView
    /**
     * Holds only the most recent pending long-click check; a new drag start overwrites it and
     * onItemDragEnd disposes it.
     */
    private var longClickTimerDisposable: Disposable? = null
    /**
     * Uptime of the last one-finger ACTION_MOVE on any row's thumbnails list, shared by all rows;
     * 0 marks it cleared by a two-finger touch.
     */
    private var lastSingleFingerMoveAtMs: Long = 0L

    /**
     * Defaults are no-ops, so the emit methods and drag callbacks can call these without null
     * checks.
     */
    private var onItemClickHandler: (adapter: PlaylistTimelineAdapter, view: View, position: Int) -> Unit = { _, _, _ -> }
    private var onItemLongClickHandler: (adapter: PlaylistTimelineAdapter, view: View, position: Int) -> Boolean = { _, _, _ -> false }
    private var onItemDraggedHandler: (from: Int, to: Int) -> Unit = { _, _ -> }
    private var onAnimationEnded: (segment: VideoSegment) -> Unit = { _ -> }

    /**
     * -1 means no drag is being tracked; onItemDragStart sets it and onItemDragEnd resets it.
     */
    private var startDraggingPos: Int = -1

    /**
     * 是否可以选中视频片段
     */
    private val canSelect = shouldCollapse

    companion object {
        /**
         * A drag released within 400 ms at exactly its start position counts as a click.
         */
        private const val ON_CLICK_DURATION_MS = 400L
        private const val LONG_CLICK_DELAY_MS = 500L
        /**
         * Pixel tolerance on each axis of itemView x/y for the long-click check.
         */
        private const val LONG_CLICK_DISTANCE_THRESHOLD = 10
        /**
         * Scroll actions are redirected only if a one-finger move was seen within this many
         * milliseconds.
         */
        private const val SINGLE_FINGER_GESTURE_WINDOW_MS = 800L

        // collapsed segment 的 margin
        fun getCollapsedSegmentMargin(context: Context): Int {
            // getDimension returns float pixels, and toInt truncates, so 7.9 px becomes 7.
            return context.resources.getDimension(R.dimen.gap_small).toInt()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        segmentRecyclerView = recyclerView
    }

    /**
     * A null item binds nothing, so a recycled view keeps whatever it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: VideoSegment?) {
        item?.let {
            bindThumbnails(holder, it)
            bindCollapsed(holder, it)
            bindSelected(holder, it)
            bindDuration(holder, it)
        }
    }

    fun setOnItemClickHandler(handler: (adapter: PlaylistTimelineAdapter, view: View, position: Int) -> Unit) {
        onItemClickHandler = handler
    }

    fun setOnItemLongClickHandler(handler: (adapter: PlaylistTimelineAdapter, view: View, position: Int) -> Boolean) {
        onItemLongClickHandler = handler
    }

    fun setOnItemDraggedHandler(handler: (from: Int, to: Int) -> Unit) {
        onItemDraggedHandler = handler
    }

    fun setOnAnimationEndedListener(listener: (segment: VideoSegment) -> Unit) {
        onAnimationEnded = listener
    }

    fun enableDrag() {
        if (canSelect) {
            val dragAndSwipeCallback =
                    ItemDragAndSwipeCallback(this).apply {
                        // Only horizontal drag is allowed, which suits a horizontal timeline.
                        setDragMoveFlags(ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT)
                    }
            val itemTouchHelper = ItemTouchHelper(dragAndSwipeCallback)
            itemTouchHelper.attachToRecyclerView(segmentRecyclerView)

            // Drag starts from the overlay view with the long-press flag off, which is why click
            // and long click are rebuilt from the drag callbacks below.
            enableDragItem(
                    itemTouchHelper,
                    R.id.dragThumbnailOverlayView,
                    false
            )

            setOnItemDragListener(object : OnItemDragListener {
                var startPoint: PointF? = null
                var startPointTime = 0L

                @SuppressLint("CheckResult")
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    // Kept so onItemDragEnd can report the move from this start position.
                    startDraggingPos = pos

                    // 记录起始拖放点
                    startPoint = PointF(viewHolder.itemView.x, viewHolder.itemView.y)
                    startPointTime = System.currentTimeMillis()
                    // 一定时间后判断是否相对拖拽起始点移动过, 没有的话, 触发 onLongClick
                    longClickTimerDisposable = Observable.just(startPoint)
                            .delay(LONG_CLICK_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .filter { previousPoint ->
                                val p = PointF(viewHolder.itemView.x, viewHolder.itemView.y)
                                // Runs 500 ms later on the computation thread: if the row has
                                // shifted more than 10 px on either axis (say 12 px in x) nothing
                                // is emitted, otherwise a long click fires on the main thread.
                                abs(previousPoint.x - p.x) <= LONG_CLICK_DISTANCE_THRESHOLD && abs(previousPoint.y - p.y) <= LONG_CLICK_DISTANCE_THRESHOLD
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Reports the holder's bindingAdapterPosition at the moment the
                                // timer fires, not the position where the drag began.
                                emitLongClickEvent(viewHolder)
                            }
                }

                // Reordering is reported only once, at drag end, not on each swap.
                override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    // Reports one move from start to drop, so dragging from 2 to 5 calls the
                    // handler with (2, 5); dropping where it started calls nothing.
                    startDraggingPos.takeIf { it != -1 }?.let { p ->
                        if (p != pos) {
                            onItemDraggedHandler(p, pos)
                        }

                        startDraggingPos = -1
                    }

                    // 如果起始点和结束点都一样, 说明是 ON_CLICK
                    if (System.currentTimeMillis() - startPointTime < ON_CLICK_DURATION_MS) {
                        // PointF equality compares the exact float coordinates, so any movement at
                        // all, even under the long-click tolerance, stops the click.
                        if (PointF(viewHolder.itemView.x, viewHolder.itemView.y) == startPoint) {
                            emitOnClickEvent(viewHolder)
                        }
                    }

                    // 停止 onLongClick 事件计时
                    longClickTimerDisposable?.dispose()
                }
            })
        }
    }

    // 禁用拖放行为
    fun disableDrag() {
        if (canSelect) {
            // Gated by canSelect, matching enableDrag.
            disableDragItem()
        }
    }

    // 绑定片段列举
    private fun bindThumbnails(holder: BaseViewHolder, segment: VideoSegment) {
        // A segment without thumbnails leaves the nested list untouched.
        segment.thumbnails?.let { thumbnails ->
            val thumbnailsView = getThumbnailsView(holder)

            // The nested adapter is created once per row view and reused on rebind; its listeners
            // forward to the emit methods through the holder, so they report its current position.
            if (thumbnailsView.adapter == null) {
                val thumbnailsAdapter = ThumbnailsAdapter()
                thumbnailsAdapter.setOnItemClickListener { _, _, _ -> emitOnClickEvent(holder) }
                thumbnailsAdapter.setOnItemLongClickListener { _, _, _ ->
                    emitLongClickEvent(holder)

                    true
                }

                thumbnailsView.adapter = thumbnailsAdapter
            }

            (thumbnailsView.adapter as ThumbnailsAdapter).segments = listOf(segment)
        }
    }

    // 绑定片段折叠
    private fun bindCollapsed(holder: BaseViewHolder, segment: VideoSegment) {
        val binding = ItemSegmentThumbnailsBinding.bind(holder.itemView)

        segment.thumbnails?.let { thumbnails ->
            getThumbnailsView(holder).apply {

                // Shadows the constructor property: a segment collapses only if it is flagged and
                // the adapter allows collapsing.
                val shouldCollapse =
                        segment.collapsed &&
                                this@PlaylistTimelineAdapter.shouldCollapse

                // Skips the animator when expanding a row that is already wider than its collapsed
                // width; e.g. collapsed 120, current 300, not collapsing: the width is set
                // directly to segment.width.
                val noNeedToCollapse = !shouldCollapse && width > thumbnails.size.width

                // 直接设置片段的真实宽度
                if (noNeedToCollapse) {
                    layoutParams = layoutParams.apply { width = segment.width.toInt() }
                    requestLayout()

                    // post 到布局之后再回调
                    segmentRecyclerView.post {
                        onAnimationEnded(segment)
                    }

                    // Leaves early, so this path changes neither the margin nor the overlay's
                    // touch settings.
                    return
                }

                // 起始值: 当前实际宽度
                val fromValue = width
                // 结束值: 需要折叠, 去折叠状态的宽度; 需要展开, 去片段的真实宽度
                val toValue = if (shouldCollapse) thumbnails.size.width else segment.width.toInt()

                // With zero duration the width jumps straight to toValue (e.g. 300 to 120 when
                // collapsing) through the update listener, and onAnimationEnded still fires from
                // the end listener.
                ValueAnimator.ofInt(fromValue, toValue).apply {
                    duration = 0
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        layoutParams = layoutParams.apply { width = it.animatedValue as Int }
                        requestLayout()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationEnded(segment)
                        }
                    })
                    start()
                }

                // Collapsed rows get a small horizontal margin; expanded rows get none.
                setSegmentMargin(holder, shouldCollapse)

                // 展开的时候, 禁用覆盖层的手势拦截
                if (!shouldCollapse) {
                    // When expanded, the overlay gives up click, focus and long click, and its
                    // touch listener returns false, so touches go through to the views below.
                    binding.dragThumbnailOverlayView.apply {
                        isClickable = false
                        isFocusable = false
                        isLongClickable = false
                        setOnTouchListener { _, _ ->
                            false
                        }
                    }
                }
            }
        }
    }

    // 绑定片段选中
    private fun bindSelected(holder: BaseViewHolder, segment: VideoSegment) {
        val binding = ItemSegmentThumbnailsBinding.bind(holder.itemView)

        // When selection is off, the highlight's visibility is left as it is.
        if (canSelect) {
            if (segment.selected) {
                binding.highlight.show()
            } else {
                binding.highlight.hide()
            }
        }
    }

    // 绑定片段时长
    private fun bindDuration(holder: BaseViewHolder, segment: VideoSegment) {
        val binding = ItemSegmentThumbnailsBinding.bind(holder.itemView)

        // The duration label shows only on collapsed rows.
        binding.durationTextWrapper.visibility = if (isSegmentCollapsed(segment)) View.VISIBLE else View.GONE
        // With no hour field all hours fold into minutes, so 75000 ms gives "01:15" and 3900000 ms
        // gives "65:00".
        binding.durationText.text = DurationFormatUtils.formatDuration(segment.clippingDurationMs, "mm:ss")
    }

    private fun getThumbnailsView(holder: BaseViewHolder): RecyclerView {
        // Runs on every bind from both bindThumbnails and bindCollapsed, so these settings and
        // listeners are set again each time.
        return (holder.getView<View>(R.id.thumbnailsView) as RecyclerView).apply {
            itemAnimator = null
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusable = true
            isFocusableInTouchMode = true
            // Blocking descendants makes the whole list one accessibility focus target instead of
            // one per thumbnail.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            // Remember the last single-finger move; a second finger clears it so that
            // two-finger gestures are not treated as accessibility scroll interception.
            setOnTouchListener { _, event ->
                when {
                    event.actionMasked == MotionEvent.ACTION_MOVE && event.pointerCount == 1 -> {
                        lastSingleFingerMoveAtMs = SystemClock.uptimeMillis()
                    }
                    event.pointerCount == 2 -> {
                        lastSingleFingerMoveAtMs = 0L
                    }
                }

                // Returning false lets the RecyclerView still handle the touch and scroll
                // normally.
                false
            }

            accessibilityDelegate =
                object : View.AccessibilityDelegate() {
                    override fun performAccessibilityAction(
                        host: View,
                        action: Int,
                        args: Bundle?
                    ): Boolean {
                        return when (action) {
                            // While interception applies, forward scroll moves focus to
                            // tvFontColor and backward scroll to rightHandler; true is returned
                            // even if the target view is not found.
                            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                                if (!canInterceptAccessibilityScroll(host)) {
                                    return super.performAccessibilityAction(host, action, args)
                                }

                                host.rootView
                                    .findViewById<View>(R.id.tvFontColor)
                                    ?.let { color ->
                                        color.requestFocus()
                                        color.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                    }
                                true
                            }

                            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                                if (!canInterceptAccessibilityScroll(host)) {
                                    return super.performAccessibilityAction(host, action, args)
                                }

                                host.rootView
                                    .findViewById<View>(R.id.rightHandler)
                                    ?.let { handler ->
                                        handler.requestFocus()
                                        handler.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                    }
                                true
                            }
                            else -> super.performAccessibilityAction(host, action, args)
                        }
                    }
                }

            // Accessibility order puts this list after doneButton and before tvFontColor, when
            // those views are in the same root.
            holder.itemView.rootView.findViewById<View>(R.id.doneButton)?.let { doneButton ->
                accessibilityTraversalAfter = doneButton.id
            }

            holder.itemView.rootView.findViewById<View>(R.id.tvFontColor)?.let { fontColor ->
                accessibilityTraversalBefore = fontColor.id
            }
        }
    }

    /**
     * Requires touch exploration and a recent one-finger move; e.g. last move at 10000 and now
     * 10500 gives 500, inside 0..800, so true; a cleared value of 0 gives a large gap and false.
     */
    private fun canInterceptAccessibilityScroll(host: View): Boolean {
        val accessibilityManager =
            host.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                ?: return false
        if (!accessibilityManager.isEnabled || !accessibilityManager.isTouchExplorationEnabled) {
            return false
        }

        val elapsedSinceLastSingleFingerMove = SystemClock.uptimeMillis() - lastSingleFingerMoveAtMs
        return elapsedSinceLastSingleFingerMove in 0..SINGLE_FINGER_GESTURE_WINDOW_MS
    }

    private fun emitLongClickEvent(viewHolder: RecyclerView.ViewHolder) {
        // Clicks and long clicks only reach the handlers when selection is allowed.
        if (canSelect) {
            onItemLongClickHandler(this, viewHolder.itemView, viewHolder.bindingAdapterPosition)
        }
    }

    private fun emitOnClickEvent(viewHolder: RecyclerView.ViewHolder) {
        if (canSelect) {
            onItemClickHandler(this, viewHolder.itemView, viewHolder.bindingAdapterPosition)
        }
    }

    // 设置片段的 margin
    private fun setSegmentMargin(holder: RecyclerView.ViewHolder, collapsed: Boolean) {
        // The same margin is applied on left and right, with none on top or bottom.
        val margin = if (collapsed) {
            getCollapsedSegmentMargin(holder.itemView.context)
        } else {
            0
        }

        holder.itemView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, 0, margin, 0)
            // The params are changed in place, and assigning them back makes the view apply the
            // new margins.
            layoutParams = layoutParams
        }
    }

    // 片段是否处于折叠状态
    private fun isSegmentCollapsed(segment: VideoSegment): Boolean {
        return shouldCollapse && segment.collapsed
    }

    /**
     * Rows match by id, and contents match by the segment's equals, so any changed field rebinds
     * the row.
     */
    class DiffCallback(segments: List<VideoSegment>) : BaseQuickDiffCallback<VideoSegment>(segments) {

        override fun areItemsTheSame(oldItem: VideoSegment, newItem: VideoSegment): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VideoSegment, newItem: VideoSegment): Boolean {
            return oldItem == newItem
        }

    }

}
