/*
 * Renders a trim-and-cut timeline for a Playlist. Two draggable handles bound the kept range, a
 * position marker shows and sets the playback time, and pairs of cut markers mark spans inside
 * that range. Time and x map linearly over the view width minus both handle widths, so every
 * conversion depends on width and durationMs. initialize must run once the view has a width: it
 * posts its work, loads thumbnails off the main thread, resets handles and covers, and one post
 * later re-seeks and re-places the cut markers. Touch, D-pad and public calls share the same
 * clamping helpers and report changes through the listener properties.
 */
package com.lorromex.app.editing.timeline

import android.annotation.SuppressLint
import android.animation.TimeAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.CutTimeLineBinding
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.extension.show
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.Metrics
import com.lorromex.app.util.ViewUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class CutTimelineView : ConstraintLayout, TimelineView<Playlist> {
    /**
     * Holds the thumbnail-loading subscription; onDestroy clears it, disposing a pending load so
     * its result is never delivered.
     */
    protected val disposable = CompositeDisposable()

    /**
     * Gates the thumbnail-strip touch handler; while false, touches there neither move the
     * position marker nor notify listeners.
     */
    private var isDragToSeekEnabled = true
    private var playlist: Playlist? = null
    /**
     * Clipped duration of the playlist; it is zero until initialize sets it and is the ms side of
     * every ms/px conversion.
     */
    private var durationMs = 0L

    /**
     * One handle width is taken off at each end, so the usable track is width minus twice this
     * value.
     */
    private val handleWidthPx: Float = context.resources.getDimension(R.dimen.handle_width)
    private val positionMarkerWidthPx: Float by lazy { context.resources.getDimension(R.dimen.position_marker_width) }
    private val positionMarkerBackgroundWidthPx: Float by lazy { context.resources.getDimension(R.dimen.gap_fairy_large) }
    /**
     * Smallest pixel gap kept between the handles while dragging, 16dp in pixels, so a trim cannot
     * shrink the kept range below it.
     */
    private val minimumDurationPx: Float by lazy { Metrics.convertDpToPixel(16f, context) }
    /**
     * Pixels moved per animation frame while a D-pad key is held; the speed in ms therefore grows
     * with duration over track width.
     */
    private val dpadSeekingSpeed: Int = 3

    /**
     * Cuts added by startCutAt and not cancelled; stopCut shifts the later ones and
     * repositionCutMarkers re-places all of them after relayout.
     */
    private val markerPairs = mutableListOf<MarkerPair>()
    /**
     * The cut being edited or last clicked; most cut operations do nothing while it is null.
     */
    var currentMarkerPair: MarkerPair? = null

    private var positionMarkerColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)
    private var thumbnailsAdapter: ThumbnailsAdapter? = null

    private var isDragging = false
    /**
     * Last known playback time, updated by seekTo, thumbnail drags and handle moves; initialize
     * and configuration changes re-seek to it after relayout.
     */
    private var currentPositionMs: Long = 0
    /**
     * Non-null only while a D-pad key is held; the null checks in the down handlers keep key
     * repeats from starting a second animator.
     */
    private var dpadTimeAnimator: TimeAnimator? = null
    /**
     * Cut marker the D-pad moves while the position marker is hidden; cutLeft and cutRight set it.
     */
    private var dpadCutMarker: CutPositionMarker? = null

    var isCutting = false

    /**
     * The listeners default to no-ops so they can be invoked without null checks; release resets
     * several of them to no-ops again.
     */
    var onExtremeChangedListener: (extreme: Extreme, extremeSide: ExtremeSide) -> Unit = { _, _ -> }
    var onSeekChangedListener: (position: Long) -> Unit = {}
    var onCutting: (markerPair: MarkerPair, cutMarker: CutPositionMarker, isTrimming: Boolean) -> Unit =
        { _, _, _ -> }
    var onStopDragToCut: () -> Unit = {}
    var onClickCutMarker: (markerPair: MarkerPair) -> Unit = { _ -> }

    var onPostConfigurationChange: () -> Unit = {}
    override var onMarkerStartDraggingListener: () -> Unit = {}
    override var onMarkerEnd: () -> Unit = {}
    override var onMarkerDragging: (position: Long) -> Unit = {}
    override var onInsertVideo: () -> Unit = {}

    private val binding: CutTimeLineBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflation must come first because every later step reads binding; the handle touch listeners
     * are attached before the marker is first placed.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CutTimeLineBinding.inflate(LayoutInflater.from(context), this, true)
        draggingOnThumbnailsView()

        configureStyleAttrs(attrs)

        binding.positionMarker.setBackgroundColor(positionMarkerColor)

        moveLeftHandle()
        moveRightHandle()
        // Re-applies the marker's layout x so that the background is centred behind it from the
        // start.
        setPositionMarkerPosition(binding.positionMarker.x)
    }

    private fun configureStyleAttrs(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.VideoTimelineView).apply {
            try {
                positionMarkerColor = getColor(R.styleable.VideoTimelineView_positionMarkerColor, positionMarkerColor)
            } finally {
                recycle()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration change may change the width of the timeline and
        // consequently the seek position and cut markers.
        playlist?.let {
            initialize(it)
            // Runs after initialize's first post but before the post that one schedules, so this
            // seek and cover placement happen first and initialize's nested post seeks again
            // afterwards.
            post {
                seekTo(currentPositionMs)
                currentMarkerPair?.let { pair ->
                    repositionCutCover(pair.startPositionMs, pair.endPositionMs)
                }
                onPostConfigurationChange()
            }
        }
    }

    /**
     * Stores the playlist and duration at once but defers all width-dependent work with post;
     * thumbnails are computed on the computation scheduler and the adapter is attached on the main
     * thread.
     */
    override fun initialize(mediaItem: Playlist) {
        playlist = mediaItem
        durationMs = mediaItem.clippingDurationMs()
        post {
            disposable.add(Single.create<List<VideoSegment>> { emitter ->
                emitter.onSuccess(getThumbnails(mediaItem))
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thumbnails ->
                    thumbnailsAdapter = ThumbnailsAdapter()
                    thumbnailsAdapter?.segments = thumbnails
                    binding.thumbnailsView.setHasFixedSize(true)
                    binding.thumbnailsView.adapter = thumbnailsAdapter
                })
            // Handles go back to the track ends, so any earlier trim is discarded on each
            // initialize, including after a configuration change.
            resetHandlesPosition()
            repositionCovers()
            // A second post lets the handle and cover changes lay out first, since msToPx clamps
            // against the handles' x.
            post {
                seekTo(currentPositionMs)
                repositionCutMarkers()
            }
        }
    }

    /**
     * Ignored until a playlist is set; otherwise it stores the time, moves the marker unless a
     * handle is being dragged, and shows the marker again if cut editing hid it.
     */
    override fun seekTo(position: Long) {
        playlist?.let {
            currentPositionMs = position
            seekToInternal(position)
            showPositionMarker()
        }
    }

    fun onDestroy() {
        disposable.clear()
        binding.thumbnailsView.adapter = null
        thumbnailsAdapter = null
    }

    /**
     * Builds a full-height cut marker with a generated view id; x comes from msToPx and is
     * therefore clamped between the handles, while positionMs keeps the requested time.
     */
    private fun createMarker(positionMs: Long): CutPositionMarker {
        return CutPositionMarker(context).apply {
            id = ViewUtil.createID()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            x = msToPx(positionMs)
            show()
            this.positionMs = positionMs
        }
    }

    /**
     * Both markers start at the same time, so a new cut is empty. The pair gets one drag listener
     * that moves whichever marker was touched, and lifting the finger only calls onStopDragToCut.
     */
    fun startCutAt(positionMs: Long) {
        isCutting = true
        createMarker(positionMs).let { firstMarker ->
            createMarker(positionMs).let { secondMarker ->
                val markerPair = MarkerPair(firstMarker, secondMarker)
                markerPairs.add(markerPair)
                currentMarkerPair = markerPair
                binding.cutMarkerContainer.addView(firstMarker)
                binding.cutMarkerContainer.addView(secondMarker)

                // Shared by both markers of the pair; ACTION_DOWN resets it, so a delta never
                // spans two gestures.
                val lastTouch = PointF()
                currentMarkerPair?.setOnTouchListener { marker, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> lastTouch.x = event.rawX
                        MotionEvent.ACTION_MOVE -> {
                            // Raw screen x is used because event.x is relative to the marker,
                            // which moves with every step. Example: marker at 200, previous raw
                            // 500, now 512 gives 212.
                            val x = marker.x + (event.rawX - lastTouch.x)
                            updateCutMarkerPositionTo(marker, x)
                            lastTouch.x = event.rawX
                        }
                        MotionEvent.ACTION_UP -> onStopDragToCut()
                    }
                    true
                }
            }
        }
    }

    /**
     * Ends editing of the current cut: its pair switches from dragging to clicking, and a later
     * click makes it current again and reports it.
     */
    fun stopCut() {
        isCutting = false
        currentMarkerPair?.apply {
            setOnClickListener {
                currentMarkerPair = it
                onClickCutMarker(it)
            }
            removeOnTouchListener()
        }

        // Shift the cuts after the current one back by the length it removes.
        currentMarkerPair?.let { currentCut ->
            markerPairs.filterNot { it == currentMarkerPair }
                .forEach { aMarkerPair ->
                    if (aMarkerPair.startPositionMs > currentCut.startPositionMs) {
                        // Example: current cut 1000..3000 and another at 5000..6000 gives
                        // min(3000, 5000) = 3000 and distance 2000, so the other becomes
                        // 3000..4000. Another starting at 2000 gives min = 2000 and distance 1000.
                        val distance =
                            abs(currentCut.startPositionMs - min(currentCut.endPositionMs, aMarkerPair.startPositionMs))
                        aMarkerPair.endPositionMs -= distance
                        aMarkerPair.startPositionMs -= distance
                    }
                }
        }

        binding.cutCover.gone()
    }

    /**
     * Discards the current cut entirely: the pair leaves the list, and both of its views leave the
     * container.
     */
    fun cancelCut() {
        isCutting = false
        markerPairs.remove(currentMarkerPair)
        binding.cutMarkerContainer.removeView(currentMarkerPair?.firstMarker)
        binding.cutMarkerContainer.removeView(currentMarkerPair?.secondMarker)
        currentMarkerPair?.removeOnTouchListener()
        currentMarkerPair = null
        binding.cutCover.gone()
    }

    fun removeCut() = cancelCut()

    /**
     * Moves one end of the current cut to positionMs. If the time is inside the cut it becomes the
     * end; if it is before the cut it becomes the start; if it is after the cut nothing moves.
     * Example: cut 2000..6000 with 4000 gives 2000..4000, focused on the second marker; with 1000
     * it gives 1000..6000, focused on the first.
     */
    fun cutLeft(positionMs: Long) {
        currentMarkerPair?.apply {
            val currentRemove = this
            val (start, end, focusedMarker) = when {
                currentRemove.endPositionMs >= positionMs && currentRemove.startPositionMs <= positionMs -> Triple(
                    currentRemove.startPositionMs,
                    positionMs, currentRemove.secondMarker
                )
                positionMs < currentRemove.startPositionMs -> Triple(
                    positionMs,
                    currentRemove.endPositionMs,
                    currentRemove.firstMarker
                )
                else -> Triple(
                    currentRemove.startPositionMs,
                    currentRemove.endPositionMs,
                    currentRemove.firstMarker
                )
            }

            placeCutPair(start, end)
            onCutting(this, focusedMarker, false)
            hidePositionMarker()
            // With the position marker hidden, handleDpadSeeking now moves this cut marker
            // instead.
            dpadCutMarker = cutMarkerAt(currentPositionMs)
        }
    }

    /**
     * Mirror of cutLeft. If the time is inside the cut it becomes the start; if it is after the
     * cut it becomes the end; if it is before the cut nothing moves. Example: cut 2000..6000 with
     * 4000 gives 4000..6000, focused on the first marker; with 8000 it gives 2000..8000, focused
     * on the second.
     */
    fun cutRight(positionMs: Long) {
        currentMarkerPair?.apply {
            val currentRemove = this
            val (start, end, focusedMarker) = when {
                currentRemove.endPositionMs >= positionMs && currentRemove.startPositionMs <= positionMs -> Triple(
                    positionMs,
                    currentRemove.endPositionMs,
                    currentRemove.firstMarker
                )
                positionMs > currentRemove.endPositionMs -> Triple(
                    currentRemove.startPositionMs,
                    positionMs,
                    currentRemove.secondMarker
                )
                else -> Triple(
                    currentRemove.startPositionMs,
                    currentRemove.endPositionMs,
                    currentRemove.firstMarker
                )
            }

            placeCutPair(start, end)
            onCutting(this, focusedMarker, false)
            hidePositionMarker()
            dpadCutMarker = cutMarkerAt(currentPositionMs)
        }
    }

    /**
     * TimeAnimator calls the listener every animation frame until cancelled, moving the target
     * dpadSeekingSpeed pixels left per frame.
     */
    fun onDpadLeftDown() {
        if (dpadTimeAnimator == null) {
            dpadTimeAnimator = TimeAnimator().apply {
                setTimeListener { _, _, _ ->
                    this@CutTimelineView.handleDpadSeeking(-dpadSeekingSpeed)
                }
                start()
            }
        }
    }

    fun onDpadLeftUp() {
        stopDpadTimeAnimator()
    }

    fun onDpadRightDown() {
        if (dpadTimeAnimator == null) {
            dpadTimeAnimator = TimeAnimator().apply {
                setTimeListener { _, _, _ ->
                    this@CutTimelineView.handleDpadSeeking(dpadSeekingSpeed)
                }
                start()
            }
        }
    }

    /**
     * The position marker's visibility chooses the target: the marker when visible, otherwise the
     * cut marker chosen by cutLeft or cutRight.
     */
    private fun handleDpadSeeking(unit: Int) {
        if (binding.positionMarker.visibility == VISIBLE) {
            updatePositionMarkerTo(binding.positionMarker.x + unit.toFloat())
        } else {
            dpadCutMarker?.let { m ->
                updateCutMarkerPositionTo(m, m.x + unit.toFloat())
            }
        }
    }

    fun onDpadRightUp() {
        stopDpadTimeAnimator()
    }

    private fun stopDpadTimeAnimator() {
        dpadTimeAnimator?.cancel()
        dpadTimeAnimator = null
    }

    /**
     * Places both markers from times, the first always at start and the second at end, and shows
     * the cut cover over that span.
     */
    private fun placeCutPair(start: Long, end: Long) {
        currentMarkerPair?.apply {
            val startPx = msToPx(start)
            val endPx = msToPx(end)
            firstMarker.apply {
                x = startPx
                positionMs = start
            }
            secondMarker.apply {
                x = endPx
                positionMs = end
            }
            binding.cutCover.show()
            repositionCutCover(start, end)
        }
    }

    /**
     * The cover spans startPx..endPx through its margins. Example: width 1000, start 200px and end
     * 600px give a left margin of 200 and a right margin of 400.
     */
    private fun repositionCutCover(startMs: Long, endMs: Long) {
        val startPx = msToPx(startMs)
        val endPx = msToPx(endMs)

        binding.cutCover.let { view ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.setMargins(startPx.toInt(), 0, (getTimelineWidth() - endPx).toInt(), 0)
                view.layoutParams = params
            }
        }
    }

    /**
     * Example: width 1000, handle 20, duration 96000 gives a 960px track at 100 ms per px, so
     * 30000 ms maps to 300 + 20 = 320, which is then clamped between the trim limits.
     */
    private fun msToPx(position: Long): Float =
        clamp(
            position.toFloat() / (durationMs.toFloat() / (getTimelineWidth().toFloat() - handleWidthPx * 2)) + handleWidthPx + computeTimelineMargin(),
            getTrimMarkerMinX(),
            getTrimMarkerMaxX()
        )

    /**
     * Skipped while a handle is dragged, so seeks cannot pull the marker away from the handle
     * under the finger; the minX <= maxX check skips placement when the handles leave no room.
     */
    private fun seekToInternal(position: Long) {
        if (!isDragging) {
            val minX = getTrimMarkerMinX()
            val maxX = getTrimMarkerMaxX()
            if (minX <= maxX) {
                setPositionMarkerPosition(
                    clamp(
                        position.toFloat() / (durationMs.toFloat() / (getTimelineWidth().toFloat() - (handleWidthPx * 2))) + handleWidthPx + computeTimelineMargin(),
                        minX,
                        maxX
                    )
                )
                // Exact float equality holds because clamp returns maxX itself at the right limit,
                // which is when onMarkerEnd fires.
                if (binding.positionMarker.x == maxX) {
                    onMarkerEnd()
                }
            }
        }
    }

    /**
     * The marker's left limit is just past the left handle's inner edge.
     */
    private fun getTrimMarkerMinX() = binding.leftHandle.x + handleWidthPx

    /**
     * The right limit keeps the marker's own width to the left of the right handle.
     */
    private fun getTrimMarkerMaxX() = binding.rightHandle.x - positionMarkerWidthPx

    /**
     * Parks the marker at the left trim limit and silences most listeners; the cut listeners stay
     * as they are.
     */
    fun release() {
        setPositionMarkerPosition(getTrimMarkerMinX())

        onExtremeChangedListener = { _, _ -> Unit }
        onSeekChangedListener = { _ -> Unit }
        onMarkerStartDraggingListener = {}
        onMarkerEnd = { Unit }
        onMarkerDragging = { _ -> Unit }
    }

    /**
     * Always zero, yet kept in every conversion so ms and px stay consistent with each other.
     */
    private fun computeTimelineMargin() = 0f

    /**
     * The limits are lambdas so they are re-read on each move, since the other handle may have
     * moved since the drag began.
     */
    private fun moveLeftHandle() {
        moveHandle(binding.leftHandle,
            { computeTimelineMargin() },
            { binding.rightHandle.x - handleWidthPx - minimumDurationPx }, ExtremeSide.Left
        )
    }

    private fun moveRightHandle() {
        moveHandle(binding.rightHandle,
            { binding.leftHandle.x + handleWidthPx + minimumDurationPx },
            { getTimelineWidth() - handleWidthPx }, ExtremeSide.Right
        )
    }

    /**
     * requestDisallowInterceptTouchEvent keeps parent scroll containers from taking the gesture,
     * and returning true consumes every event; ACTION_UP is not handled, so no end callback fires
     * here.
     */
    private fun draggingOnThumbnailsView() {
        with(binding) {
            thumbnailsViewTouchable.setOnTouchListener { view, motionEvent ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (isDragToSeekEnabled) {
                            onMarkerStartDraggingListener()
                            updatePositionMarker(motionEvent)
                            showPositionMarker()
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isDragToSeekEnabled) updatePositionMarker(motionEvent)
                    }
                }

                true
            }
        }
    }

    private fun updatePositionMarker(motionEvent: MotionEvent) {
        updatePositionMarkerTo(motionEvent.x)
    }

    /**
     * Converts the clamped marker x back to ms after subtracting the left handle width, mirroring
     * the offset msToPx adds.
     */
    private fun updatePositionMarkerTo(x: Float) {
        val minX = getTrimMarkerMinX()
        val maxX = getTrimMarkerMaxX()
        if (minX <= maxX) {
            setPositionMarkerPosition(clamp(x, minX, maxX))
            handleMarkerDragging(pxToMs(binding.positionMarker.x - handleWidthPx - computeTimelineMargin().toInt()))
        }
    }

    /**
     * Moves a cut marker only when x lies between the left handle's inner edge and the right
     * handle; moves out of range are dropped, not clamped, so a fast drag can stop short of the
     * edge.
     */
    private fun updateCutMarkerPositionTo(marker: CutPositionMarker, x: Float) {
        currentMarkerPair?.apply {
            val minX = binding.leftHandle.x + handleWidthPx
            val maxX = binding.rightHandle.x
            if (x in minX..maxX) {
                marker.apply {
                    this.x = x
                    // The handle width and margin are removed from x, as for the position marker.
                    positionMs = pxToMs(this.x - handleWidthPx - computeTimelineMargin())
                }
                binding.cutCover.show()
                binding.cutCover.let { view ->
                    (view.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                        val (left, right) = if (firstMarker.x <= secondMarker.x) {
                            firstMarker.x to getTimelineWidth() - secondMarker.x
                        } else {
                            secondMarker.x to getTimelineWidth() - firstMarker.x
                        }
                        params.setMargins(left.toInt(), 0, right.toInt(), 0)
                        view.layoutParams = params
                    }
                }

                onCutting(this, marker, true)
            }
        }
    }

    /**
     * Stores the dragged time before notifying, so later seeks and re-initialization restore this
     * position.
     */
    private fun handleMarkerDragging(position: Long) {
        currentPositionMs = position
        onMarkerDragging(currentPositionMs)
    }

    /**
     * The dX captured on ACTION_DOWN keeps the grab point under the finger, so the handle does not
     * jump to align its left edge with the touch.
     */
    private fun moveHandle(
        handle: View,
        minX: () -> Float,
        maxX: () -> Float,
        extremeSide: ExtremeSide
    ) {
        var dX = 0f
        handle.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dX = view.x - event.rawX
                    isDragging = true
                    onMarkerStartDraggingListener.invoke()
                }
                MotionEvent.ACTION_MOVE -> {
                    // When the other handle leaves less than the minimum gap, the range is empty
                    // and the move is ignored.
                    if (minX() <= maxX()) {
                        view.x = clamp(event.rawX + dX, minX(), maxX())
                        // Read after the handle moves, so the covers, cut clamping and seek all
                        // see the new trim range.
                        val extremeMs = getExtremeMs()
                        repositionCovers()
                        updateCutWhileTrimming(extremeMs)
                        if (isLeftHandle(view)) {
                            setPositionMarkerPosition(view.x + handleWidthPx)
                            handleSeekChange(extremeMs.startMs)
                            // The shadows follow the handle; the left one starts at the handle's
                            // right edge and the right one sits half a handle width before it.
                            binding.shadowLeft.x = handle.x + handle.width
                        } else {
                            setPositionMarkerPosition(view.x - positionMarkerWidthPx)
                            handleSeekChange(extremeMs.endMs)
                            binding.shadowRight.x = handle.x - handle.width / 2
                        }

                        setPositionMarkerPosition(if (isLeftHandle(view)) getTrimMarkerMinX() else getTrimMarkerMaxX())
                        onExtremeChangedListener.invoke(getExtremeMs(), extremeSide)
                        invalidate()
                    }

                }
                // Clearing isDragging lets seekTo move the position marker again.
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Handles are told apart by their tag matching this string resource, so the layout must tag
     * the left handle with it.
     */
    private fun isLeftHandle(view: View) = view.tag == context.getString(R.string.left_handle)

    private fun handleSeekChange(position: Long) {
        currentPositionMs = position
        onSeekChangedListener.invoke(currentPositionMs)
    }

    private fun setPositionMarkerPosition(x: Float) {
        binding.positionMarker.x = x
        // Centres the wider background on the marker. Example: background 24px, marker 4px, x 100
        // gives 100 - 12 + 2 = 90.
        binding.positionMarkerBackground.x =
            x - positionMarkerBackgroundWidthPx / 2 + positionMarkerWidthPx / 2
    }

    private fun hidePositionMarker() {
        if (binding.positionMarker.visibility == VISIBLE) {
            binding.positionMarker.hide()
            binding.positionMarkerBackground.hide()
        }
    }

    private fun showPositionMarker() {
        if (binding.positionMarker.visibility == VISIBLE) return
        binding.positionMarker.show()
        binding.positionMarkerBackground.show()
    }

    private fun clamp(value: Float, min: Float, max: Float) = value.safeCoerceIn(min, max)

    /**
     * The start comes from the left handle's x and the end from the right handle's x minus one
     * handle width, both converted over the track width.
     */
    private fun getExtremeMs(): Extreme {
        val startHandleX = binding.leftHandle.x
        val endHandleX = binding.rightHandle.x - handleWidthPx
        return Extreme(pxToMs(startHandleX), pxToMs(endHandleX))
    }

    private fun pxToMs(px: Float): Long = pxToMs(px, getTimelineWidth() - (handleWidthPx * 2), durationMs)
    private fun getTimelineWidth(): Int = width

    /**
     * Needs a measured width, which is why initialize calls it inside a post.
     */
    private fun resetHandlesPosition() {
        binding.leftHandle.x = 0f
        binding.shadowLeft.x = binding.leftHandle.x + binding.leftHandle.width
        binding.rightHandle.x = getTimelineWidth() - handleWidthPx
        binding.shadowRight.x = binding.rightHandle.x - binding.rightHandle.width / 2
    }

    /**
     * The left cover's right margin leaves it spanning 0 to the left handle's x; the right cover
     * starts at the middle of the right handle.
     */
    private fun repositionCovers() {
        binding.leftCover.let { view ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.setMargins(
                    0,
                    0,
                    (getTimelineWidth() - binding.leftHandle.x).toInt(),
                    0
                )
                view.layoutParams = params
            }
        }
        binding.rightCover.let { view ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.setMargins(
                    (binding.rightHandle.x + handleWidthPx / 2).toInt(), 0, 0, 0
                )
                view.layoutParams = params
            }
        }
    }

    /**
     * Unlike the cut cover, which is repositioned only for the current pair, every pair's markers
     * are placed here from their stored times.
     */
    private fun repositionCutMarkers() {
        markerPairs.forEach {
            // Places each marker of the pair at its own time after a relayout.
            it.firstMarker.x = msToPx(it.firstMarker.positionMs)
            it.secondMarker.x = msToPx(it.secondMarker.positionMs)
        }
    }

    /**
     * Pulls the current cut inside a new trim range and reports the moved end. Example: trim
     * 3000..9000 and cut 2000..5000 give 3000..5000, and since the start changed, the marker is
     * looked up at 2000.
     */
    private fun updateCutWhileTrimming(extreme: Extreme) {
        currentMarkerPair?.apply {
            val newStartMs = if (startPositionMs < extreme.startMs) extreme.startMs else startPositionMs
            val newEndMs = if (endPositionMs > extreme.endMs) extreme.endMs else endPositionMs
            val updatedMarker = when {
                newStartMs != startPositionMs -> cutMarkerAt(startPositionMs)
                newEndMs != endPositionMs -> cutMarkerAt(endPositionMs)
                else -> null
            }
            updatedMarker?.let {
                placeCutPair(newStartMs, newEndMs)
                onCutting(this, it, true)
            }
        }
    }

    /**
     * Runs on the computation scheduler and reads width there, so it relies on initialize having
     * waited for layout.
     */
    private fun getThumbnails(playlist: Playlist): List<VideoSegment> =
        getPlaylistThumbnails(context, playlist, getTimelineWidth())
}
