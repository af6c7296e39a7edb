/*
 * Draws a playlist timeline: thumbnails built off the main thread, a position marker that follows
 * playback or touch, and, in trim or cut mode, two draggable handles whose covers and borders mark
 * a range. Pixel positions and milliseconds are converted by scaling over the laid-out width minus
 * both margins and two handle widths. Handle drags, thumbnail touches and accessibility scroll
 * steps update currentPositionMs and report through the listener lambdas. External seekTo calls
 * move the marker only while no handle is being dragged. initialize must run first, because seekTo
 * and the accessibility steps return early without a playlist; onDestroy clears pending thumbnail
 * work.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.lorromex.app.R
import com.lorromex.app.databinding.VideoTimelineBinding
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.hide
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.Metrics
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class VideoTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), TimelineView<Playlist> {
    /**
     * attachToRoot is true, so the bound views become children of this ConstraintLayout and are
     * usable as soon as the property is initialized.
     */
    private val binding = VideoTimelineBinding.inflate(LayoutInflater.from(context), this, true)
    private val positionMarkerWidthPx by lazy { context.resources.getDimension(R.dimen.position_marker_width) }
    private val positionMarkerBackgroundWidthPx by lazy { context.resources.getDimension(R.dimen.gap_fairy_large) }
    /**
     * This is zero when the mode is None, so every offset and range below collapses to the plain
     * width. It is read on every access, so it follows later setExtremeMode calls.
     */
    private val handleWidthPx: Float
        get() = when {
            shouldShowExtreme -> resources.getDimension(R.dimen.handle_width)
            else -> 0f
        }
    /**
     * This is the smallest pixel gap kept between the two handles, so the selected range can never
     * shrink to nothing.
     */
    private val minimumDurationPx by lazy { Metrics.convertDpToPixel(16f, context) }
    private val timelineWidth get() = width
    /**
     * This margin is applied on both sides of timelineContainer in init, which is why the width
     * math elsewhere subtracts 2 * timelineMargin.
     */
    private val timelineMargin: Float get() = when {
        hasMargin -> resources.getDimension(R.dimen.gap_large)
        else -> 0f
    }
    private val shouldShowExtreme: Boolean get() = extremeMode != ExtremeMode.None
    private var extremeMode = ExtremeMode.None
    private var playlist: Playlist? = null
    private var isDragging = false
    private var thumbnailsAdapter: ThumbnailsAdapter? = null
    /**
     * This color is the default and is replaced by the positionMarkerColor attribute when one is
     * set.
     */
    private var positionMarkerColor = ContextCompat.getColor(context, R.color.colorPrimary)
    /**
     * Holds the band created by startRecording, which seekToInternal widens as the marker
     * advances. stopRecording only drops this reference, so the band stays in facecamSignLayout.
     */
    private var facecamSign: View? = null
    private var enableOverlaySign: Boolean = false
    private var hasMargin: Boolean = false
    private var recordingStartMs = 0L
    private var currentPositionMs = 0L
    private var durationMs: Long = 0
    /**
     * Holds the thumbnail subscriptions made by initialize; onDestroy clears them.
     */
    protected val disposable = CompositeDisposable()
    /**
     * The start comes from the left handle's x. The end comes from the right handle's x minus one
     * handle width, so both ends map into the same pixel range that pxToMs scales over.
     */
    private val extremeMs: Extreme
        get() {
            val leftHandle = binding.leftHandle.x
            val rightHandle = binding.rightHandle.x - handleWidthPx
            return Extreme(pxToMs(leftHandle), pxToMs(rightHandle))
        }
    private var isDragToSeekEnabled = true
    /**
     * The trim marker may sit from just right of the left handle up to just left of the right
     * handle, leaving room for its own width; with no handles, the range is the full margined
     * width.
     */
    private val trimMarkerMinX: Float
        get() {
            return if (shouldShowExtreme) binding.leftHandle.x + handleWidthPx else 0f // start point
        }
    private val trimMarkerMaxX: Float
        get() {
            return if (shouldShowExtreme) binding.rightHandle.x - positionMarkerWidthPx else timelineWidth - positionMarkerWidthPx - 2 * timelineMargin // end point
        }
    /**
     * Cut mode has two marker zones outside the handles: from 0 to just before the left handle,
     * and from just after the right handle to the end of the margined width.
     */
    private val cutMarkerLeftMinX = 0f
    private val cutMarkerLeftMaxX get() = binding.leftHandle.x - positionMarkerWidthPx
    private val cutMarkerRightMinX get() = binding.rightHandle.x + handleWidthPx
    private val cutMarkerRightMaxX get() = timelineWidth - positionMarkerWidthPx - 2 * timelineMargin

    /**
     * Every listener defaults to a no-op, so events fired during construction, such as the seek
     * notification in setExtremeMode, go nowhere.
     */
    var onExtremeChangedListener: (Extreme, ExtremeSide) -> Unit = { _, _ -> }
    var onSeekChangedListener: (Long) -> Unit = {}
    override var onMarkerStartDraggingListener: () -> Unit = {}
    override var onMarkerEnd: () -> Unit = {}
    override var onMarkerDragging: (Long) -> Unit = {}
    var onMarkerEndDragging: (Long) -> Unit = {}
    override var onInsertVideo: () -> Unit = {}
    var onOverlayExtremeChanged: (Extreme) -> Unit = {}
    /**
     * Converts the overlay sign's start and end pair into an Extreme.
     */
    val overlayExtreme get() = binding.overlaySign.getExtremeMs().let { Extreme(it.first, it.second) }

    /**
     * configureStyleAttrs must run first, because extremeMode, the marker color, enableOverlaySign
     * and hasMargin are all read by the steps that follow. Handle touch listeners are installed in
     * every mode; in None mode the handles are simply GONE.
     */
    init {
        configureStyleAttrs(attrs)
        draggingOnThumbnailsView()
        binding.positionMarker.setBackgroundColor(positionMarkerColor)
        binding.thumbnailsViewTouchable.apply {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusable = true
            ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
        }
        bindTimelineAccessibilityActions()
        bindHandleAccessibilityActions()
        moveLeftHandle()
        moveRightHandle()
        binding.overlaySign.apply {
            if (enableOverlaySign) {
                show()
            } else {
                hide()
            }
            onExtremeChanged = {
                onOverlayExtremeChanged(Extreme(it.first, it.second))
            }
        }
        // Re-applying the marker's current x lines the wider background view up with it.
        setPositionMarkerPosition(binding.positionMarker.x)

        // The margins are set once here from hasMargin. Changing hasMargin later would not move
        // the container, but it would change the width math.
        binding.timelineContainer.apply {
            val params = (layoutParams as MarginLayoutParams)
            params.setMargins(timelineMargin.toInt(), 0, timelineMargin.toInt(), 0)
            layoutParams = params
        }
    }

    /**
     * Rebuilds the thumbnails for the new size, then posts the cover layout and the seek so that
     * they read widths and handle positions after the relayout. currentPositionMs restores the
     * marker to where it was.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        playlist?.let {
            initialize(it)
            post {
                repositionCovers()
                seekTo(currentPositionMs)
            }
        }
    }

    /**
     * The TypedArray is recycled in finally, so a failing read does not leak it.
     */
    private fun configureStyleAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoTimelineView)
        try {
            setExtremeMode(
                ExtremeMode.fromInt(
                    typedArray.getInt(R.styleable.VideoTimelineView_extremeMode, 0)
                )
            )
            positionMarkerColor = typedArray.getColor(R.styleable.VideoTimelineView_positionMarkerColor, positionMarkerColor)
            enableOverlaySign = typedArray.getBoolean(R.styleable.VideoTimelineView_enableOverlaySign, enableOverlaySign)
            hasMargin = typedArray.getBoolean(R.styleable.VideoTimelineView_hasMargin, hasMargin)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Thumbnail generation is posted so that it runs after layout, when width is known
     * (getThumbnails sizes from it). The work runs on the computation scheduler and is applied on
     * the main thread. A new adapter is created on each call.
     */
    override fun initialize(mediaItem: Playlist) {
        this.playlist = mediaItem
        durationMs = mediaItem.clippingDurationMs()
        isFocusable = true
        binding.thumbnailsView.setHasFixedSize(true)

        post {
            disposable.add(
                Single.create<List<VideoSegment>> { emitter ->
                    emitter.onSuccess(getThumbnails(mediaItem))
                }.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ segments ->
                        thumbnailsAdapter = ThumbnailsAdapter()
                        binding.thumbnailsView.adapter = thumbnailsAdapter
                        thumbnailsAdapter?.segments = segments
                        // Once the segments arrive, the overlay's current range is reported, and
                        // the handle descriptions are set to 0 and the full duration instead of
                        // being read from the handle positions.
                        onOverlayExtremeChanged(overlayExtreme)
                        if (shouldShowExtreme) updateHandleAccessibilityDescriptions(useDurationAsInitialEnd = true)
                    }, { }))
        }
    }

    /**
     * The position is stored even during a handle drag. seekToInternal ignores the call in that
     * case, so a later seek or configuration change picks it up.
     */
    override fun seekTo(positionMs: Long) {
        playlist ?: return
        currentPositionMs = positionMs
        seekToInternal(positionMs)
    }

    fun onDestroy() {
        disposable.clear()
        binding.thumbnailsView.adapter = null
        thumbnailsAdapter = null
    }

    /**
     * The new band starts with zero width and full height. It begins at x 0 when recording starts
     * at 0 or at or past the end; otherwise it begins under the marker. Each call adds another
     * view.
     */
    fun startRecording(positionMs: Long) {
        recordingStartMs = positionMs
        facecamSign = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.facecam_sign))
            layoutParams = FrameLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
            x = when {
                positionMs >= durationMs || positionMs == 0L -> 0f
                else -> binding.positionMarker.x
            }
        }
        binding.facecamSignLayout.addView(facecamSign)
        binding.facecamSignLayout.isFocusable = true
    }

    fun stopRecording() {
        facecamSign = null
    }

    /**
     * Maps milliseconds to a marker x with ms-per-pixel = durationMs / (margined width - 2 *
     * handle width). For example, width 1000, no margin, handle 20 and duration 96000 give 100 ms
     * per px, so 4800 ms lands at 48 + 20 = 68 px in trim mode.
     */
    private fun seekToInternal(positionMs: Long) {
        if (!isDragging) {
            val (xPos, minX, maxX) = when {
                extremeMode == ExtremeMode.Cut -> {
                    val durationRange = computeTimelineWidth() - 2 * handleWidthPx
                    val xPos = when {
                        // In cut mode, positions up to the range start go in the left zone
                        // unshifted. Later positions are shifted by two handle widths to skip the
                        // handle area: in the example above, 50000 ms gives 500 + 40 = 540 px.
                        positionMs <= extremeMs.startMs -> positionMs / (durationMs / durationRange)
                        else -> positionMs / (durationMs / durationRange) + 2 * handleWidthPx
                    }
                    val maxX = when {
                        positionMs <= extremeMs.startMs -> cutMarkerLeftMaxX
                        else -> cutMarkerRightMaxX
                    }
                    val minX = when {
                        positionMs <= extremeMs.startMs -> cutMarkerLeftMinX
                        else -> cutMarkerRightMinX
                    }
                    Triple(xPos, minX, maxX)
                }
                else -> {
                    val maxX = trimMarkerMaxX
                    val minX = trimMarkerMinX
                    val xPos = positionMs / (durationMs / (computeTimelineWidth() - 2 * handleWidthPx)) + handleWidthPx
                    Triple(xPos, minX, maxX)
                }
            }

            // A collapsed zone, where min exceeds max because the handles crowd an edge, leaves
            // the marker where it is.
            if (minX > maxX) return
            setPositionMarkerPosition(xPos.clamp(minX, maxX))
            // End-of-range and recording updates only apply outside of cut mode
            if (extremeMode == ExtremeMode.Cut) return
            // This exact float comparison succeeds when the clamp pinned the marker at the trim
            // maximum, which signals that the end was reached.
            if (binding.positionMarker.x == trimMarkerMaxX) onMarkerEnd.invoke()
            facecamSign?.apply {
                // The band runs from its own start to the marker's right edge, and its description
                // gives the start and current positions in seconds.
                layoutParams = FrameLayout.LayoutParams(
                    (binding.positionMarker.x - x + positionMarkerWidthPx).toInt(),
                    LayoutParams.MATCH_PARENT
                )
                val startPositionSeconds = (recordingStartMs / 1000f).coerceAtLeast(0f)
                val endPositionSeconds = (positionMs / 1000f).coerceAtLeast(0f)
                binding.facecamSignLayout.contentDescription = context.getString(
                    R.string.screen_recording_with_audio_position,
                    startPositionSeconds.toString(),
                    endPositionSeconds.toString()
                )
            }
        }
    }

    /**
     * Parks the marker at the trim start and resets five of the listeners. onMarkerEndDragging,
     * onInsertVideo and onOverlayExtremeChanged keep their current values.
     */
    fun release() {
        setPositionMarkerPosition(trimMarkerMinX)
        onExtremeChangedListener = { _, _ -> }
        onSeekChangedListener = {}
        onMarkerStartDraggingListener = {}
        onMarkerEnd = {}
        onMarkerDragging = {}
    }

    /**
     * This flag is checked on each touch of the thumbnail strip; when it is false, touches are
     * still consumed but the marker does not move.
     */
    fun enableDragToSeek() {
        isDragToSeekEnabled = true
    }

    fun disableDragToSeek() {
        isDragToSeekEnabled = false
    }

    /**
     * Descriptions are refreshed first; the refresh returns early when the mode is None. Handles
     * and borders are shown only in trim or cut mode.
     */
    fun setExtremeMode(extremeMode: ExtremeMode) {
        this.extremeMode = extremeMode
        updateHandleAccessibilityDescriptions()

        val visibility = if (extremeMode == ExtremeMode.None) View.GONE else View.VISIBLE

        binding.leftHandle.visibility = visibility
        binding.rightHandle.visibility = visibility
        binding.topBorder.visibility = visibility
        binding.bottomBorder.visibility = visibility

        if (extremeMode != ExtremeMode.None) {
            val (leftHandleDrawableId, rightHandleDrawableId) = when (extremeMode) {
                ExtremeMode.Trim -> R.drawable.ic_handle_trim to R.drawable.ic_handle_trim
                ExtremeMode.Cut -> R.drawable.ic_left_handle_cut to R.drawable.ic_right_handle_cut
                else -> 0 to 0
            }
            binding.leftHandleIcon.setDrawable(leftHandleDrawableId)
            binding.rightHandleIcon.setDrawable(rightHandleDrawableId)

            // Trim puts the left icon at START and the right icon at END, and cut reverses this,
            // so each icon sits on the opposite side in the two modes.
            val (leftHandleIconGravity, rightHandleIconGravity) = if (extremeMode == ExtremeMode.Trim) {
                Gravity.START to Gravity.END
            } else {
                Gravity.END to Gravity.START
            }
            (binding.leftHandleIcon.layoutParams as FrameLayout.LayoutParams).gravity = (Gravity.CENTER_VERTICAL or leftHandleIconGravity)
            (binding.rightHandleIcon.layoutParams as FrameLayout.LayoutParams).gravity = (Gravity.CENTER_VERTICAL or rightHandleIconGravity)

            // Trim dims the outer covers and leaves the center clear, since the kept part lies
            // between the handles. Cut does the reverse, shading the part between the handles.
            val (outerCoverColorId, innerCoverColorId) = when (extremeMode) {
                ExtremeMode.Trim -> R.color.timeline_cover_semi_transparent to R.color.timeline_cover_transparent
                ExtremeMode.Cut -> R.color.timeline_cover_transparent to R.color.timeline_cover_semi_transparent
                else -> 0 to 0
            }

            binding.leftCover.setBackgroundColor(ContextCompat.getColor(context, outerCoverColorId))
            binding.rightCover.setBackgroundColor(ContextCompat.getColor(context, outerCoverColorId))
            binding.centerCover.setBackgroundColor(ContextCompat.getColor(context, innerCoverColorId))
            // Both posts wait for layout, so the handle x values they read are final before the
            // marker, covers and borders are placed.
            post {
                val newMarkerXPos = when (extremeMode) {
                    ExtremeMode.Trim -> trimMarkerMinX
                    ExtremeMode.Cut -> cutMarkerLeftMinX
                    else -> 0f
                }
                setPositionMarkerPosition(newMarkerXPos)
            }

            post {
                binding.leftCover.show()
                binding.rightCover.show()
                binding.centerCover.show()
                repositionCovers()
                repositionBorders()
                invalidate()
            }

            // This runs synchronously, before the posted steps. Trim reports the start derived
            // from the current handle positions, and cut reports 0.
            if (extremeMode == ExtremeMode.Trim) {
                onSeekChangedListener(extremeMs.startMs)
            } else if (extremeMode == ExtremeMode.Cut) {
                onSeekChangedListener(0L)
            }
        } else {
            binding.leftCover.gone()
            binding.rightCover.gone()
            binding.centerCover.gone()
        }
    }

    /**
     * The bounds are lambdas, evaluated on each touch event, so they track the other handle. The
     * left handle stays at least one handle width plus minimumDurationPx left of the right handle.
     */
    private fun moveLeftHandle() {
        binding.leftHandle.moveHandle(
            { 0f },
            { binding.rightHandle.x - handleWidthPx - minimumDurationPx },
            ExtremeSide.Left
        )
    }

    /**
     * The right handle stays at least one handle width plus minimumDurationPx right of the left
     * handle, and never extends past the margined width.
     */
    private fun moveRightHandle() {
        binding.rightHandle.moveHandle(
            { binding.leftHandle.x + handleWidthPx + minimumDurationPx },
            { timelineWidth - handleWidthPx - 2 * timelineMargin },
            ExtremeSide.Right
        )
    }

    /**
     * Disallowing parent interception keeps scrolling parents from taking the gesture. The
     * listener returns true for every event, so the strip consumes touches even when drag-to-seek
     * is off.
     */
    private fun draggingOnThumbnailsView() {
        binding.thumbnailsViewTouchable.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when {
                isDragToSeekEnabled -> {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            onMarkerStartDraggingListener()
                            updatePositionMarker(event)
                        }
                        MotionEvent.ACTION_MOVE -> updatePositionMarker(event)
                        MotionEvent.ACTION_UP -> {
                            // On release, this reports the position that updatePositionMarker
                            // stored during the drag.
                            onMarkerEndDragging(currentPositionMs)
                            announceSeekChangedPosition(currentPositionMs)
                        }
                    }
                }
            }
            true
        }
    }

    /**
     * In cut mode, a touch between the two zones, that is between the handles, is ignored.
     * Subtracting two handle widths, or one in trim mode, reverses the offset that seekToInternal
     * adds, so pxToMs sees the unshifted pixel.
     */
    private fun updatePositionMarker(motionEvent: MotionEvent) {
        when {
            extremeMode == ExtremeMode.Cut -> {
                when {
                    // Cut mode, like the trim branch, compares event.x (view-local coordinates)
                    // against view-local bounds.
                    motionEvent.x <= cutMarkerLeftMaxX -> {
                        if (cutMarkerLeftMinX > cutMarkerLeftMaxX) return
                        setPositionMarkerPosition(motionEvent.x.clamp(cutMarkerLeftMinX, cutMarkerLeftMaxX))
                        handleMarkerPositionChanged(pxToMs(binding.positionMarker.x))
                    }
                    motionEvent.x >= cutMarkerRightMinX -> {
                        if (cutMarkerRightMinX > cutMarkerRightMaxX) return
                        setPositionMarkerPosition(motionEvent.x.clamp(cutMarkerRightMinX, cutMarkerRightMaxX))
                        handleMarkerPositionChanged(pxToMs(binding.positionMarker.x - 2 * handleWidthPx))
                    }
                }
            }
            else -> {
                if (trimMarkerMinX > trimMarkerMaxX) return
                setPositionMarkerPosition(motionEvent.x.clamp(trimMarkerMinX, trimMarkerMaxX))
                handleMarkerPositionChanged(pxToMs(binding.positionMarker.x - handleWidthPx))
            }
        }
    }

    /**
     * On down, dX records the offset between the handle and the finger's raw x, so the handle
     * moves with the finger instead of jumping to it. isDragging pauses external seeks until
     * release.
     */
    private fun View.moveHandle(min: () -> Float, max: () -> Float, side: ExtremeSide) {
        var dX = 0f
        setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            val mode = when (extremeMode) {
                ExtremeMode.Trim -> context.getString(R.string.trim)
                else -> context.getString(R.string.cut)
            }
            val sideText = when (side) {
                ExtremeSide.Left -> context.getString(R.string.start)
                else -> context.getString(R.string.end)
            }
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    dX = view.x - motionEvent.rawX
                    isDragging = true
                    onMarkerStartDraggingListener()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves happen only while the bounds are not inverted. The handle is clamped,
                    // the covers and borders follow, and the seek listener receives the handle's
                    // start or end.
                    if (min() <= max()) {
                        view.x = (motionEvent.rawX + dX).clamp(min(), max())
                        repositionBorders()
                        repositionCovers()
                        val extreme = extremeMs
                        when {
                            view.isLeftHandle -> {
                                setPositionMarkerPosition(view.x + handleWidthPx)
                                handleSeekChanged(extreme.startMs)
                            }
                            else -> {
                                setPositionMarkerPosition(view.x - positionMarkerWidthPx)
                                handleSeekChanged(extreme.endMs)
                            }
                        }
                        // This overrides the marker just placed. In trim mode the result is the
                        // same spot beside the handle; in cut mode the marker moves to the kept
                        // side, just outside the handle.
                        setPositionMarkerPosition(
                            when {
                                view.isLeftHandle -> when (extremeMode) {
                                    ExtremeMode.Trim -> trimMarkerMinX
                                    ExtremeMode.Cut -> cutMarkerLeftMaxX
                                    else -> 0f
                                }
                                else -> when (extremeMode) {
                                    ExtremeMode.Trim -> trimMarkerMaxX
                                    ExtremeMode.Cut -> cutMarkerRightMinX
                                    else -> 0f
                                }
                            }
                        )
                        onExtremeChangedListener(extremeMs, side)
                        this@VideoTimelineView.invalidate()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isDragging = false
                    view.x = (motionEvent.rawX + dX).clamp(min(), max())
                    val extreme = extremeMs
                    // Integer division gives whole seconds, so 12900 ms is announced as 12.
                    val timeSec = if (view.isLeftHandle) extreme.startMs / 1000 else extreme.endMs / 1000
                    view.contentDescription = buildHandleContentDescription(mode, sideText, timeSec)
                    view.announceForAccessibility("$mode $sideText $timeSec")
                }
            }
            true
        }
    }

    /**
     * Handle drags report through onSeekChangedListener, whereas marker drags use
     * handleMarkerPositionChanged and onMarkerDragging; both store currentPositionMs.
     */
    private fun handleSeekChanged(position: Long) {
        currentPositionMs = position
        onSeekChangedListener(position)
    }

    private fun handleMarkerPositionChanged(position: Long) {
        currentPositionMs = position
        onMarkerDragging(position)
    }

    /**
     * When useDurationAsInitialEnd is true, the descriptions use 0 and durationMs / 1000 instead
     * of handle positions; for example, 95500 ms is read as 95.
     */
    private fun updateHandleAccessibilityDescriptions(
        useDurationAsInitialEnd: Boolean = false
    ) {
        if (!shouldShowExtreme) return

        val modeText = when (extremeMode) {
            ExtremeMode.Trim -> context.getString(R.string.trim)
            ExtremeMode.Cut -> context.getString(R.string.cut)
            else -> return
        }
        val extreme = extremeMs
        val startSeconds = if (useDurationAsInitialEnd) 0L else extreme.startMs / 1000
        val endSeconds = if (useDurationAsInitialEnd) durationMs / 1000 else extreme.endMs / 1000

        binding.leftHandle.contentDescription = buildHandleContentDescription(
            modeText = modeText,
            sideText = context.getString(R.string.start),
            timeSec = startSeconds
        )
        binding.rightHandle.contentDescription = buildHandleContentDescription(
            modeText = modeText,
            sideText = context.getString(R.string.end),
            timeSec = endSeconds
        )
    }

    /**
     * Produces text such as the mode, the side and the seconds, followed by a period and the
     * gesture hint.
     */
    private fun buildHandleContentDescription(
        modeText: String,
        sideText: String,
        timeSec: Long
    ): String {
        val gestureHint = context.getString(R.string.timeline_handle_gesture_hint)
        return "$modeText $sideText $timeSec. $gestureHint"
    }

    private fun bindHandleAccessibilityActions() {
        binding.leftHandle.bindHandleRole()
        binding.rightHandle.bindHandleRole()
    }

    private fun View.bindHandleRole() {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {})
    }

    /**
     * Exposes scroll-backward and scroll-forward actions on the strip so that accessibility
     * services can step the marker one second at a time.
     */
    private fun bindTimelineAccessibilityActions() {
        ViewCompat.setAccessibilityDelegate(binding.thumbnailsViewTouchable, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD)
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD)
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                return when (action) {
                    AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD -> {
                        movePositionMarkerByStep(1_000L)
                        true
                    }
                    AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD -> {
                        movePositionMarkerByStep(-1_000L)
                        true
                    }
                    else -> super.performAccessibilityAction(host, action, args)
                }
            }
        })
    }

    /**
     * The new position is clamped to the clip: at 59500 ms of 60000, a forward step gives 60000.
     * onMarkerDragging is then told, as though the user had dragged.
     */
    private fun movePositionMarkerByStep(deltaMs: Long) {
        playlist ?: return
        if (durationMs <= 0L) return

        val newPositionMs = (currentPositionMs + deltaMs).coerceIn(0L, durationMs)
        seekTo(newPositionMs)
        onMarkerDragging(newPositionMs)
        announceSeekChangedPosition(newPositionMs)
    }

    /**
     * Formats with one decimal in the default locale, so 12345 ms becomes "12.3" and negative
     * positions read as 0.
     */
    private fun announceSeekChangedPosition(position: Long) {
        val positionSeconds = String.format("%.1f", (position / 1000f).coerceAtLeast(0f))
        val positionTimeText = context.getString(R.string.positionSecond, positionSeconds)
        val baseLabel = context.getString(R.string.timeline_name)
        binding.thumbnailsViewTouchable.contentDescription = "$baseLabel $positionTimeText"
    }

    /**
     * Centers the wider background on the marker: with a background of 24 px and a marker of 4 px,
     * the background sits 10 px left of the marker.
     */
    private fun setPositionMarkerPosition(position: Float) {
        binding.positionMarker.x = position
        binding.positionMarkerBackground.x = (position - ((positionMarkerBackgroundWidthPx / 2) - (positionMarkerWidthPx / 2)))
    }

    private fun Float.clamp(min: Float, max: Float) = this.safeCoerceIn(min, max)
    /**
     * The left cover ends at the left handle, the right cover starts at the middle of the right
     * handle plus half a margin, and the center cover spans between the two handle midpoints.
     */
    private fun repositionCovers() {
        binding.apply {
            val topCoverParams = leftCover.layoutParams as MarginLayoutParams
            topCoverParams.setMargins(0, 0, (timelineWidth - leftHandle.x - 2 * timelineMargin).toInt(), 0)
            leftCover.layoutParams = topCoverParams

            val bottomCoverParams = rightCover.layoutParams as MarginLayoutParams
            bottomCoverParams.setMargins(((rightHandle.x + handleWidthPx / 2) + timelineMargin / 2).toInt(), 0, 0, 0)
            rightCover.layoutParams = bottomCoverParams

            val centerCoverParams = centerCover.layoutParams as MarginLayoutParams
            centerCoverParams.setMargins(
                (leftHandle.x + handleWidthPx / 2).toInt(),
                0,
                (timelineWidth - rightHandle.x - handleWidthPx / 2 - 2 * timelineMargin).toInt(),
                0
            )
            centerCover.layoutParams = centerCoverParams
        }
    }
    private fun repositionBorders() {
        binding.apply {
            listOf(
                topBorder,
                bottomBorder
            ).forEach { border ->
                repositionBorder(border)
            }
        }
    }

    /**
     * Borders span between the handle midpoints, matching the center cover.
     */
    private fun repositionBorder(border: View) {
        val params = border.layoutParams as MarginLayoutParams
        params.setMargins(
            (binding.leftHandle.x + handleWidthPx / 2).toInt(),
            0,
            (timelineWidth - binding.rightHandle.x - handleWidthPx / 2 - (2 * timelineMargin)).toInt(),
            0
        )
        border.layoutParams = params
    }

    /**
     * The pixel range here matches the divisor used by seekToInternal, so converting a position to
     * pixels and back stays consistent.
     */
    private fun pxToMs(px: Float) = pxToMs(px, computeTimelineWidth() - 2 * handleWidthPx, durationMs)

    /**
     * Runs on the computation thread through initialize's Single. It gives the overlay the current
     * duration and requests thumbnails for the width minus both margins.
     */
    private fun getThumbnails(playlist: Playlist): List<VideoSegment> {
        binding.overlaySign.durationMs = durationMs
        return getPlaylistThumbnails(context, playlist, timelineWidth - timelineMargin.toInt() * 2)
    }

    /**
     * The margin is truncated to Int before doubling, unlike the float margin math used elsewhere.
     */
    private fun computeTimelineWidth() = timelineWidth - timelineMargin.toInt() * 2

    /**
     * A handle counts as the left one only if its tag matches the left_handle string; every other
     * view is treated as the right handle.
     */
    private val View.isLeftHandle: Boolean get() = tag == context.getString(R.string.left_handle)
}
