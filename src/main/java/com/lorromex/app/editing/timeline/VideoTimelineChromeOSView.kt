/*
 * Draws a video timeline with a thumbnail strip, a position marker and two draggable handles, and
 * converts between horizontal pixels and playlist milliseconds in both directions. initialize
 * stores the playlist and its clipping duration and builds thumbnails off the main thread. seekTo
 * then maps a time to a marker x, while touches on the strip or the handles map an x back to
 * milliseconds and report it through the public listener properties. The extreme mode, read from
 * XML or set by setExtremeMode, decides whether handles exist (None), whether the marker stays
 * between them (Trim) or outside them (Cut), and how the covers are tinted. All mappings share one
 * content width: getScreenWidth minus the optional insert margin minus two handle widths.
 */
package com.lorromex.app.editing.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.VideoTimelineChromeBinding
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.extension.show
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.Metrics
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Timeline view for ChromeOS
 */
class VideoTimelineChromeOSView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TimelineView<Playlist> {
    /**
     * Milliseconds of the playlist's clipping duration, 0 until initialize runs; every px/ms
     * conversion divides by or scales with it.
     */
    private var durationMs = 0L

    /**
     * Called from setHandlePosition after every handle move, with the freshly computed start/end
     * milliseconds and the side that moved.
     */
    var onExtremeChangedListener = { _: Extreme, _: ExtremeSide -> }

    var onSeekChangedListener: (Long) -> Unit = {}

    override var onMarkerStartDraggingListener: () -> Unit = {}

    override var onMarkerEnd: () -> Unit = {}

    override var onMarkerDragging: (Long) -> Unit = {}

    /**
     * Receives currentPositionMs when a finger lifts from the thumbnail strip; release leaves this
     * listener in place.
     */
    var onMarkerEndDragging: (Long) -> Unit = {}

    override var onInsertVideo:() -> Unit = {}

    var onOverlayExtremeChanged: (Extreme) -> Unit = {}

    var onConfigurationChangeUpdated: () -> Unit = {}

    private val positionMarkerWidthPx by lazy {
        context.resources.getDimension(R.dimen.position_marker_width)
    }
    private val positionMarkerBackgroundWidthPx by lazy {
        context.resources.getDimension(R.dimen.gap_fairy_large)
    }
    /**
     * Read fresh on each access because extremeMode can change; returning 0 in None mode drops the
     * handle terms from every x and ms formula.
     */
    private val handleWidthPx: Float // Will be 0 if in None mode
        get() {
            return if (shouldShowExtreme()) {
                context.resources.getDimension(R.dimen.handle_width)
            } else {
                0f
            }
        }

    /**
     * Smallest gap in px (16 dp) that the handle drag bounds keep between the two handles.
     */
    private val minimumDurationPx by lazy {
        Metrics.convertDpToPixel(16f, context)
    }

    private val timelineMargin by lazy {
        context.resources.getDimension(R.dimen.timeline_margin)
    }


    val binding: VideoTimelineChromeBinding =
        VideoTimelineChromeBinding.inflate(LayoutInflater.from(context), this, true)

    private var playlist: Playlist? = null

    /**
     * Replaced during init by configureStyleAttrs, which applies the XML attribute through
     * setExtremeMode.
     */
    private var extremeMode: ExtremeMode = ExtremeMode.None

    @ColorInt
    private var positionMarkerColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)

    private var thumbnailsAdapter: ThumbnailsAdapter? = null

    protected val disposable = CompositeDisposable()

    /**
     * Gates only the thumbnail-strip touch listener; handle drags ignore it.
     */
    private var isDragToSeekEnabled = true

    /**
     * True only while a handle is held; seekToInternal returns without moving the marker
     * meanwhile, so external seeks cannot move it under the finger.
     */
    private var isDragging = false

    /**
     * Last known playhead time, kept so onConfigurationChanged can seek back to it and ACTION_UP
     * can report it.
     */
    private var currentPositionMs = 0L

    /**
     * Both default to false and are switched on only by XML attributes; enableInsertVideo also
     * shifts the timeline by timelineMargin through computeTimelineMargin.
     */
    private var enableInsertVideo = false
    private var enableOverlaySign = false

    init {
        draggingOnThumbnailsView()
        // Must run before the visibility checks below, because it is what reads enableInsertVideo
        // and enableOverlaySign from the attributes.
        configureStyleAttrs(attrs)
        binding.positionMarker.setBackgroundColor(positionMarkerColor)

        binding.thumbnailsViewTouchable.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.thumbnailsViewTouchable.isFocusable = true

        // Installs the drag listeners on both handles; their bounds are lambdas, so they are
        // evaluated on each move rather than now.
        moveLeftHandle()
        moveRightHandle()

        if (enableInsertVideo) {
            binding.insertOrRemoveButton.show()
        } else {
            binding.insertOrRemoveButton.gone()
        }

        binding.insertOrRemoveButton.setOnClickListener {
            onInsertVideo()
        }

        if (enableOverlaySign) {
            binding.overlaySign.show()
        } else {
            binding.overlaySign.hide()
        }

        // Converts the overlay's pair into an Extreme of Longs before forwarding it.
        binding.overlaySign.onExtremeChanged = { extreme ->
            onOverlayExtremeChanged(Extreme(extreme.first.toLong(), extreme.second.toLong()))
        }

        setPositionMarkerPosition(binding.positionMarker.x)
        updateTimelineAccessibilityDescription()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Without a stored playlist there is nothing to rebuild. Otherwise thumbnails are rebuilt
        // for the new width, and covers, the saved position and the listener call are deferred
        // with post so they run after this call returns.
        playlist?.let { item ->
            initialize(item)
            post {
                repositionCovers()
                seekTo(currentPositionMs)
                onConfigurationChangeUpdated()
            }
        }
    }

    private fun configureStyleAttrs(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VideoTimelineView)
        try {
            // ExtremeMode.fromInt receives 0 when the attribute is absent.
            setExtremeMode(
                ExtremeMode.fromInt(
                    ta.getInt(
                        R.styleable.VideoTimelineView_extremeMode,
                        0
                    )
                )
            )
            positionMarkerColor =
                ta.getColor(R.styleable.VideoTimelineView_positionMarkerColor, positionMarkerColor)
            enableInsertVideo =
                ta.getBoolean(R.styleable.VideoTimelineView_enableInsertVideo, enableInsertVideo)
            enableOverlaySign =
                ta.getBoolean(R.styleable.VideoTimelineView_enableOverlaySign, enableOverlaySign)
        } finally {
            // Recycled in finally so the TypedArray is returned even if a getter throws.
            ta.recycle()
        }
    }

    override fun initialize(mediaItem: Playlist) {
        this.playlist = mediaItem
        // Set before the accessibility text and the thumbnail work, both of which read durationMs.
        this.durationMs = mediaItem.clippingDurationMs()
        updateTimelineAccessibilityDescription()
        updateHandleAccessibilityDescriptions()
        binding.thumbnailsView.setHasFixedSize(true)
        // Thumbnails are computed on the computation scheduler and delivered on the main thread,
        // where a new adapter replaces any previous one; the subscription joins disposable so
        // onDestroy can cancel it.
        disposable.add(Single.create<List<VideoSegment>> { emitter ->
            val segments = getThumbnails(mediaItem)
            emitter.onSuccess(segments)
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { segments ->
                thumbnailsAdapter = ThumbnailsAdapter()
                binding.thumbnailsView.adapter = thumbnailsAdapter
                thumbnailsAdapter?.segments = segments
            })
    }

    override fun seekTo(positionMs: Long) {
        // Seeks before initialize are dropped entirely, so currentPositionMs is not updated
        // either.
        playlist ?: return //return early
        // Stored even when seekToInternal then returns early during a handle drag.
        currentPositionMs = positionMs
        seekToInternal(positionMs)
        updateTimelineAccessibilityDescription(positionMs)
    }

    fun resetExtreme() {
        // Puts the left handle at the timeline start and the right handle flush with the usable
        // width's end, each through setHandlePosition so covers, marker and listeners update.
        setHandlePosition(binding.leftHandle, computeTimelineMargin(), ExtremeSide.Left)
        setHandlePosition(binding.rightHandle, width - handleWidthPx, ExtremeSide.Right)
    }

    fun onDestroy() {
        // clear cancels pending thumbnail work while leaving the CompositeDisposable usable for a
        // later initialize.
        disposable.clear()
        binding.thumbnailsView.adapter = null
        thumbnailsAdapter = null
    }

    private var facecamSign: View? = null

    fun startRecording(positionMs: Long) {
        // Starts a zero-width bar in facecamSignLayout; seekToInternal widens it as the marker
        // advances.
        val facecamTrim = View(context)
        facecamTrim.setBackgroundColor(ContextCompat.getColor(context, R.color.facecam_sign))

        val facecamParams = FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)

        facecamTrim.layoutParams = facecamParams
        Timber.d("$positionMs $durationMs")
        // Starts at the marker when recording begins mid-timeline; a position of 0, or at or past
        // the duration, starts the bar at x 0.
        facecamTrim.x = if (positionMs < durationMs && positionMs != 0L) {
            binding.positionMarker.x
        } else {
            0f
        }
        facecamSign = facecamTrim
        binding.facecamSignLayout.addView(facecamSign)
    }

    fun stopRecording() {
        // Only drops the reference; the bar stays in facecamSignLayout at its last width, and
        // later seeks no longer resize it.
        facecamSign = null
    }

    private fun seekToInternal(positionMs: Long) {
        if (isDragging) return //return early

        // Trim and None keep the marker between the handles, or across the whole strip when there
        // are none.
        if (extremeMode != ExtremeMode.Cut) {
            val minX = getTrimMarkerMinX()
            val maxX = getTrimMarkerMaxX()

            if (minX > maxX) return //return early

            // Example: durationMs 10000, timeline width 1000, handle 20, margin 0 gives 960
            // content px, so 5000 ms maps to 5000 / (10000 / 960) + 20 = 500.
            val x = positionMs / (durationMs / (computeTimelineWidth() - handleWidthPx * 2)) +
                    handleWidthPx + computeTimelineMargin()
            val newPositionMarkerX = clamp(x, minX, maxX)
            setPositionMarkerPosition(newPositionMarkerX)

            // Exact float equality, so onMarkerEnd fires only when the clamp pinned the marker to
            // its maximum.
            if (binding.positionMarker.x == maxX) {
                onMarkerEnd()
            }
            // Width runs from the bar's start to the marker's right edge, e.g. bar x 100, marker x
            // 300, marker width 4 gives 204.
            facecamSign?.layoutParams = FrameLayout.LayoutParams(
                (binding.positionMarker.x - facecamSign!!.x + positionMarkerWidthPx).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            // In Cut mode the kept ranges lie outside the handles: a time up to the extreme start
            // maps into the left zone without a handle offset, and a later time is shifted by two
            // handle widths to land beyond the right handle.
            val (x, minX, maxX) =
                if (positionMs <= getExtremeMs().startMs) {
                    val x = positionMs / (durationMs / (computeTimelineWidth() - handleWidthPx * 2)) +
                            computeTimelineMargin()

                    Triple(x, getCutMarkerLeftMinX(), getCutMarkerLeftMaxX())
                } else { //Otherwise we add a portion when positionMs > getExtreme.left
                    val x = positionMs / (durationMs / (computeTimelineWidth() - handleWidthPx * 2)) +
                            handleWidthPx * 2 + computeTimelineMargin()

                    Triple(x, getCutMarkerRightMinX(), getCutMarkerRightMaxX())
                }

            if (minX > maxX) return //return early

            val newPositionMarkerX = clamp(x, minX, maxX)
            setPositionMarkerPosition(newPositionMarkerX)
        }
    }

    /**
     * Leftmost marker x: just right of the left handle when handles show, else the timeline start.
     */
    private fun getTrimMarkerMinX() = if (shouldShowExtreme()) {
        binding.leftHandle.x + handleWidthPx
    } else {
        computeTimelineMargin()
    }

    /**
     * Rightmost marker x: the marker's right edge touches the right handle, or the end of the
     * usable width.
     */
    private fun getTrimMarkerMaxX() = if (shouldShowExtreme()) {
        binding.rightHandle.x - positionMarkerWidthPx
    } else {
        getScreenWidth() - positionMarkerWidthPx
    }

    /**
     * Cut left zone runs from the timeline start to just before the left handle; the right zone
     * runs from just after the right handle to the end of the usable width.
     */
    private fun getCutMarkerLeftMinX() = computeTimelineMargin()

    private fun getCutMarkerLeftMaxX() = binding.leftHandle.x - positionMarkerWidthPx

    private fun getCutMarkerRightMinX() = binding.rightHandle.x + handleWidthPx

    private fun getCutMarkerRightMaxX() = getScreenWidth() - positionMarkerWidthPx

    fun release() {
        // Returns the marker to the start and swaps five listeners for no-ops;
        // onMarkerEndDragging, onInsertVideo, onOverlayExtremeChanged and
        // onConfigurationChangeUpdated keep their values.
        setPositionMarkerPosition(getTrimMarkerMinX())
        onExtremeChangedListener = { _, _ -> }
        onSeekChangedListener = {}
        onMarkerStartDraggingListener = {}
        onMarkerEnd = {}
        onMarkerDragging = {}
    }

    fun enableDragToSeek() {
        isDragToSeekEnabled = true
    }

    fun disableDragToSeek() {
        isDragToSeekEnabled = false
    }

    fun setExtremeMode(extremeMode: ExtremeMode) {
        this.extremeMode = extremeMode
        updateHandleAccessibilityDescriptions()
        // Handles are hidden in None mode, where handleWidthPx also reads 0.
        binding.leftHandle.visibility = if (extremeMode == ExtremeMode.None) View.GONE else View.VISIBLE
        binding.rightHandle.visibility = if (extremeMode == ExtremeMode.None) View.GONE else View.VISIBLE
        if (extremeMode != ExtremeMode.None) {
            val (innerHandleIcon, outerHandleIcon) = when (extremeMode) {
                ExtremeMode.Trim -> Pair(R.drawable.ic_handle_trim, R.drawable.ic_handle_trim)
                ExtremeMode.Cut -> Pair(
                    R.drawable.ic_left_handle_cut,
                    R.drawable.ic_right_handle_cut
                )
                else -> Pair(0, 0)
            }

            // Trim tints the left and right covers semi-transparent and the center transparent;
            // Cut reverses this. The side covers always get the first color and the center the
            // second.
            val (innerCoverColor, outerCoverColor) = when (extremeMode) {
                ExtremeMode.Trim -> Pair(
                    R.color.timeline_cover_semi_transparent,
                    R.color.timeline_cover_transparent
                )
                ExtremeMode.Cut -> Pair(
                    R.color.timeline_cover_transparent,
                    R.color.timeline_cover_semi_transparent
                )
                else -> Pair(0, 0)
            }

            binding.leftCover.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    innerCoverColor
                )
            )
            binding.rightCover.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    innerCoverColor
                )
            )
            binding.centerCover.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    outerCoverColor
                )
            )

            // Both blocks are posted, so marker placement and cover layout use handle positions as
            // they stand when the messages run rather than now.
            post {
                val x =
                    when (extremeMode) {
                        ExtremeMode.Trim -> getTrimMarkerMinX()
                        ExtremeMode.Cut -> getCutMarkerLeftMinX()
                        else -> 0f
                    }
                setPositionMarkerPosition(x)
            }
            post {
                binding.leftCover.show()
                binding.rightCover.show()
                binding.centerCover.show()
                repositionCovers()
                invalidate()
            }

            // Reports the new start at once: the left handle's time in Trim, 0 in Cut.
            if (extremeMode == ExtremeMode.Trim) {
                handleSeekChange(getExtremeMs().startMs)
            } else if (extremeMode == ExtremeMode.Cut) {
                handleSeekChange(0L)
            }
        } else {
            // In None mode all three covers are removed from layout.
            binding.leftCover.gone()
            binding.rightCover.gone()
            binding.centerCover.gone()
        }
    }

    private fun moveLeftHandle() {
        moveHandle(
            binding.leftHandle,
            { computeTimelineMargin() },
            { binding.rightHandle.x - handleWidthPx - minimumDurationPx },
            ExtremeSide.Left
        )
    }

    private fun moveRightHandle() {
        moveHandle(
            binding.rightHandle,
            { binding.leftHandle.x + handleWidthPx + minimumDurationPx },
            { getScreenWidth() - handleWidthPx },
            ExtremeSide.Right
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun draggingOnThumbnailsView() {
        // requestDisallowInterceptTouchEvent keeps ancestors from taking the gesture; the listener
        // returns true for every event, so the strip consumes touches even when drag-to-seek is
        // off.
        binding.thumbnailsViewTouchable.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (isDragToSeekEnabled) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onMarkerStartDraggingListener()
                        updatePositionMarker(event)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        updatePositionMarker(event)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Reports the time last stored by handleMarkerDragging during down or
                        // move.
                        onMarkerEndDragging(currentPositionMs)
                    }
                }
            }
            true
        }
    }

    private fun updatePositionMarker(motionEvent: MotionEvent) {
        if (extremeMode != ExtremeMode.Cut) {
            val minX = getTrimMarkerMinX()
            val maxX = getTrimMarkerMaxX()

            if (minX > maxX) return //return early

            val newPositionMarkerX = clamp(motionEvent.x, minX, maxX)
            setPositionMarkerPosition(newPositionMarkerX)

            // Content px is the marker x minus the left handle width and margin; with the numbers
            // above, a marker at 500 gives 480 px, i.e. 5000 ms.
            val ms = pxToMs(
                binding.positionMarker.x - handleWidthPx - computeTimelineMargin()
                    .toInt()
            )
            handleMarkerDragging(ms)
        } else {
            // The zone is chosen by the view-relative x, like the bounds. A touch between the two
            // handles matches neither branch and is ignored.
            if (motionEvent.x <= getCutMarkerLeftMaxX()) {
                val minX = getCutMarkerLeftMinX()
                val maxX = getCutMarkerLeftMaxX()

                if (minX > maxX) return //return early

                val newPositionMarkerX = clamp(motionEvent.x, minX, maxX)
                setPositionMarkerPosition(newPositionMarkerX)

                // Only the margin is removed here, the inverse of seekToInternal's left Cut
                // branch.
                val ms = pxToMs(
                    binding.positionMarker.x - computeTimelineMargin().toInt()
                )
                handleMarkerDragging(ms)

            } else if (motionEvent.x >= getCutMarkerRightMinX()) {
                val minX = getCutMarkerRightMinX()
                val maxX = getCutMarkerRightMaxX()

                if (minX > maxX) return //return early

                val newPositionMarkerX = clamp(motionEvent.x, minX, maxX)
                setPositionMarkerPosition(newPositionMarkerX)

                // Two handle widths are removed here, the inverse of seekToInternal's right Cut
                // branch.
                val ms = pxToMs(
                    binding.positionMarker.x - handleWidthPx * 2 - computeTimelineMargin()
                        .toInt()
                )
                handleMarkerDragging(ms)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun moveHandle(
        view: View,
        min: () -> Float,
        max: () -> Float,
        side: ExtremeSide
    ) {
        // Offset between the handle's x and the finger's raw screen x, captured on ACTION_DOWN and
        // shared by later moves of this gesture.
        var ref = 0f
        view.setOnTouchListener { view1, event ->
            view1.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    ref = view1.x - event.rawX
                    isDragging = true
                    onMarkerStartDraggingListener()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (min() > max()) return@setOnTouchListener true //Return early

                    // Adding ref keeps the grabbed point under the finger: handle x 100 grabbed at
                    // rawX 130 gives ref -30, so rawX 180 puts the handle at 150 before clamping.
                    val newViewX = clamp(event.rawX + ref, min(), max())
                    setHandlePosition(view1, newViewX, side)
                }
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                }
            }
            true
        }
    }

    private fun setHandlePosition(view: View, x: Float, side: ExtremeSide) {
        // Covers follow the handle before any time is computed, since getExtremeMs reads the new
        // x.
        view.x = x
        repositionCovers()
        // The marker first snaps beside the moved handle and the handle's time is reported as a
        // seek.
        val extreme = getExtremeMs()
        if (isLeftHandle(view)) {
            setPositionMarkerPosition(view.x + handleWidthPx)
            handleSeekChange(extreme.startMs)
        } else {
            setPositionMarkerPosition(view.x - positionMarkerWidthPx)
            handleSeekChange(extreme.endMs)
        }
        // The marker is then moved again to a mode-dependent x. Trim repeats the snap above; Cut
        // places it just outside the kept range (left of the left handle, or right of the right
        // one); None puts it at 0. This second placement is where it ends up.
        var max: Float
        if (isLeftHandle(view)) {
            max = when (extremeMode) {
                ExtremeMode.Trim -> getTrimMarkerMinX()
                ExtremeMode.Cut -> getCutMarkerLeftMaxX()
                else -> 0f
            }
        } else {
            max = when (extremeMode) {
                ExtremeMode.Trim -> getTrimMarkerMaxX()
                ExtremeMode.Cut -> getCutMarkerRightMinX()
                else -> 0f
            }
        }
        setPositionMarkerPosition(max)
        // The extreme is recomputed here and passed with the side that moved.
        onExtremeChangedListener(getExtremeMs(), side)
        invalidate()
    }

    /**
     * Used for handle and mode changes, so it also refreshes handle descriptions and calls
     * onSeekChangedListener; marker drags go through handleMarkerDragging, which calls
     * onMarkerDragging instead.
     */
    private fun handleSeekChange(ms: Long) {
        currentPositionMs = ms
        updateTimelineAccessibilityDescription(ms)
        updateHandleAccessibilityDescriptions()
        onSeekChangedListener(ms)
    }

    private fun handleMarkerDragging(ms: Long) {
        currentPositionMs = ms
        updateTimelineAccessibilityDescription(ms)
        onMarkerDragging(ms)
    }

    private fun updateTimelineAccessibilityDescription(ms: Long = currentPositionMs) {
        val label = context.getString(R.string.seek_bar_label)
        // Whole seconds by integer division, e.g. 12999 ms reads 12; negatives become 0.
        val positionSeconds = (ms / 1000).coerceAtLeast(0)
        val durationSeconds = (durationMs / 1000).coerceAtLeast(0)
        binding.thumbnailsViewTouchable.contentDescription =
            "$label $positionSeconds of $durationSeconds seconds"
        // The view itself describes only the total duration.
        contentDescription = "$label $durationSeconds seconds"
    }

    private fun updateHandleAccessibilityDescriptions() {
        if (shouldShowExtreme()) {
            val label = when (extremeMode) {
                ExtremeMode.Trim -> context.getString(R.string.trim)
                ExtremeMode.Cut -> context.getString(R.string.cut)
                else -> return // Return early if not showing extreme handles
            }
            // Handle times are also truncated to whole seconds.
            val extreme = getExtremeMs()
            binding.leftHandle.contentDescription =
                "$label ${context.getString(R.string.start)} ${extreme.startMs / 1000}"
            binding.rightHandle.contentDescription =
                "$label ${context.getString(R.string.end)} ${extreme.endMs / 1000}"
        }
    }

    private fun setPositionMarkerPosition(x: Float) {
        binding.positionMarker.x = x
        // Centers the wider background on the marker, e.g. marker width 4 and background 24 put
        // the background at x - 10.
        binding.positionMarkerBackground.x =
            x - positionMarkerBackgroundWidthPx / 2 + positionMarkerWidthPx / 2
    }

    private fun clamp(x: Float, min: Float, max: Float): Float {
        // Every caller returns early when min exceeds max, so this is only reached with an ordered
        // range.
        return x.safeCoerceIn(min, max)
    }

    /**
     * The right value subtracts the handle width, and both subtract the timeline margin, so that
     * both ends are measured in the same content px space that pxToMs uses.
     */
    fun getExtremeMs(): Extreme {
        // Example: margin 0, handle 20, left handle x 120, right handle x 620 give 120 px and 600
        // px before conversion. The margin is truncated to whole px.
        val left = binding.leftHandle.x - computeTimelineMargin().toInt()
        val right = binding.rightHandle.x - handleWidthPx - computeTimelineMargin().toInt()
        return Extreme(pxToMs(left), pxToMs(right))
    }

    private fun pxToMs(px: Float): Long {
        // Divisor is the timeline width minus both handle widths, the same content width
        // seekToInternal uses.
        return pxToMs(px, computeTimelineWidth() - handleWidthPx * 2, durationMs)
    }

    private fun repositionCovers() {
        val leftMargin = binding.leftCover.layoutParams as MarginLayoutParams
        // The left cover's right margin is the distance from the left handle to the end of the
        // usable width. The right cover starts half a handle past the right handle's x. The center
        // spans from the middle of the left handle to the middle of the right one.
        leftMargin.setMargins(0, 0, (getScreenWidth() - binding.leftHandle.x).toInt(), 0)
        binding.leftCover.layoutParams = leftMargin

        val rightMargin = binding.rightCover.layoutParams as MarginLayoutParams
        rightMargin.setMargins((binding.rightHandle.x + handleWidthPx / 2).toInt(), 0, 0, 0)
        binding.rightCover.layoutParams = rightMargin

        val centerMargin = binding.centerCover.layoutParams as MarginLayoutParams
        centerMargin.setMargins(
            (binding.leftHandle.x + handleWidthPx / 2).toInt(),
            0,
            (getScreenWidth() - binding.rightHandle.x - handleWidthPx / 2).toInt(),
            0
        )
        binding.centerCover.layoutParams = centerMargin
    }

    private fun repositionBorder(border: View) {
        // Gives the passed view the same margins as the center cover.
        val leftMargin = border.layoutParams as MarginLayoutParams
        leftMargin.setMargins(
            (binding.leftHandle.x + handleWidthPx / 2).toInt(),
            0,
            (getScreenWidth() - binding.rightHandle.x - handleWidthPx / 2).toInt(),
            0
        )
        border.layoutParams = leftMargin
    }

    private fun getThumbnails(playlist: Playlist): List<VideoSegment> {
        // Runs inside initialize's Single on the computation scheduler, asking for thumbnails
        // sized to computeTimelineWidth.
        binding.overlaySign.durationMs = durationMs
        return getPlaylistThumbnails(context, playlist, computeTimelineWidth())
    }

    /**
     * Usable width minus the optional insert margin, truncated to whole px.
     */
    private fun computeTimelineWidth() = getScreenWidth() - computeTimelineMargin().toInt()

    private fun getScreenWidth() =
        context.resources.displayMetrics.widthPixels - Metrics.convertDpToPixel(
            223f,
            context
        ).toInt()

    private fun computeTimelineMargin() = if (enableInsertVideo) timelineMargin else 0f

    /**
     * Left and right are told apart by comparing the view's tag with the left_handle string; any
     * other view counts as the right handle.
     */
    private fun isLeftHandle(handle: View) =
        handle.tag == context.getString(R.string.left_handle)

    private fun shouldShowExtreme(): Boolean {
        return extremeMode != ExtremeMode.None
    }
}
