package com.lorromex.app.editing.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lorromex.app.R
import com.lorromex.app.databinding.OverlayTimelineSupplementalViewBinding
import com.lorromex.app.editing.formatDurationSecond
import com.lorromex.app.extension.safeCoerceIn

/**
 * The range bar under the scrollable timeline: two handles mark the start and end of an overlay
 * (or of a photo segment's duration). Positions are reported in pixels from the bar's start; the
 * left handle's left edge is the start and the right handle's right edge is the end.
 */
class OverlayTimelineSupplementalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onExtremeChanged(leftX: Float, rightX: Float, isDragging: Boolean, side: ExtremeSide?)
        fun onExtremeSideSelected(side: ExtremeSide, position: Float)
    }

    var callback: Callback? = null

    private val binding = OverlayTimelineSupplementalViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val handleWidthPx by lazy { resources.getDimension(R.dimen.overlay_sign_handle_width) }

    private var durationMs = 0L

    init {
        listOf(binding.leftHandler, binding.rightHandler).forEach {
            it.layoutParams = it.layoutParams.apply { width = handleWidthPx.toInt() }
        }
        binding.centerDuration.visibility = View.INVISIBLE
        binding.leftHandler.moveHandle(ExtremeSide.Left,
            min = { 0f },
            max = { binding.rightHandler.x - handleWidthPx })
        binding.rightHandler.moveHandle(ExtremeSide.Right,
            min = { binding.leftHandler.x + handleWidthPx },
            max = { width - handleWidthPx })
        // Until the bar is laid out the right handle sits at the start; it goes to the end then.
        addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) binding.rightHandler.x = (right - left) - handleWidthPx
        }
    }

    private val leftX get() = binding.leftHandler.x
    private val rightX get() = binding.rightHandler.x + handleWidthPx

    private fun View.moveHandle(side: ExtremeSide, min: () -> Float, max: () -> Float) {
        var dX = 0f
        setOnTouchListener { touchedView, motionEvent ->
            touchedView.parent.requestDisallowInterceptTouchEvent(true)
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    dX = x - motionEvent.rawX
                    callback?.onExtremeSideSelected(side, if (side == ExtremeSide.Left) leftX else rightX)
                }
                MotionEvent.ACTION_MOVE -> {
                    x = (motionEvent.rawX + dX).safeCoerceIn(min(), max())
                    callback?.onExtremeChanged(leftX, rightX, true, side)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    callback?.onExtremeChanged(leftX, rightX, false, side)
                }
            }
            true
        }
    }

    /** Moves the start to the beginning of the bar. */
    fun toStart() {
        binding.leftHandler.x = 0f
        callback?.onExtremeChanged(leftX, rightX, false, ExtremeSide.Left)
    }

    /** Moves the end to the end of the bar. */
    fun toEnd() {
        binding.rightHandler.x = width - handleWidthPx
        callback?.onExtremeChanged(leftX, rightX, false, ExtremeSide.Right)
    }

    /** The bar spans totalWidth pixels: the handles can't pass its end. */
    fun reduceSize(totalWidth: Float) {
        layoutParams = layoutParams.apply { width = totalWidth.toInt() }
        if (binding.rightHandler.x + handleWidthPx > totalWidth) binding.rightHandler.x = totalWidth - handleWidthPx
    }

    /** Insets the bar by left and right pixels, so that it covers one segment. */
    fun placeAt(left: Int, right: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = left
            it.rightMargin = right
            layoutParams = it
        }
    }

    fun setDurationMs(durationMs: Long) {
        this.durationMs = durationMs
    }

    fun showDuration(durationMs: Long) {
        binding.centerDuration.text = formatDurationSecond(durationMs)
        binding.centerDuration.visibility = View.VISIBLE
    }

    fun hideDuration() {
        binding.centerDuration.visibility = View.INVISIBLE
    }

    fun updateHandlerAccessibility(startTime: Long, endTime: Long, isDragging: Boolean, side: ExtremeSide?) {
        val hint = context.getString(R.string.timeline_handle_gesture_hint)
        binding.leftHandler.contentDescription = "${context.getString(R.string.start)} ${startTime / 1000}. $hint"
        binding.rightHandler.contentDescription = "${context.getString(R.string.end)} ${endTime / 1000}. $hint"
        if (!isDragging && side != null) {
            announceForAccessibility(
                if (side == ExtremeSide.Left) binding.leftHandler.contentDescription else binding.rightHandler.contentDescription
            )
        }
    }
}
