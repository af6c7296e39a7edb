/*
 * Applies touch gestures straight to the view's translation, scale and rotation properties, then
 * reports the result. Down events seed the last finger position, or the two-finger span and angle.
 * Each move applies the change since the previous event, and pointer-up re-seeds which finger is
 * followed.
 */
package com.lorromex.app.editing.overlay

import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves a view with one finger, and scales and rotates it with two, then reports the view's new
 * transform through the transform listener.
 */
class MultiTouchListener : View.OnTouchListener {

    /**
     * The touched view's transform after a gesture step.
     */
    data class Info(
        val translationX: Float,
        val translationY: Float,
        val scale: Float,
        val rotation: Float
    )

    private var onTransform: (Info) -> Unit = {}

    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    fun setOnTransformListener(listener: (Info) -> Unit) {
        onTransform = listener
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                // Span and angle are measured in parent coordinates through the view's own matrix.
                // In its own coordinates, a view at scale 2 would see the fingers half as far
                // apart, and its growth would feed back into the measurement.
                val parentEvent = MotionEvent.obtain(event).apply { transform(view.matrix) }
                lastSpan = span(parentEvent)
                lastAngle = angle(parentEvent)
                parentEvent.recycle()
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount >= 2) {
                    val parentEvent = MotionEvent.obtain(event).apply { transform(view.matrix) }
                    val span = span(parentEvent)
                    val angle = angle(parentEvent)
                    parentEvent.recycle()
                    if (lastSpan > 0f) {
                        // Example: scaleX 1, lastSpan 100 and span 150 give 1.5, kept within 0.5
                        // to 10. A lastSpan of 0, set when a finger lifts, skips one step while
                        // the span is re-seeded.
                        val scale = (view.scaleX * span / lastSpan).coerceIn(MIN_SCALE, MAX_SCALE)
                        view.scaleX = scale
                        view.scaleY = scale
                    }
                    // Where the angle crosses ±180 the difference jumps by 360, which leaves the
                    // view looking the same.
                    view.rotation += angle - lastAngle
                    lastSpan = span
                    lastAngle = angle
                } else if (event.findPointerIndex(activePointerId) >= 0) {
                    // NaN means the remaining finger's position is not yet known, so the first
                    // move re-seeds instead of jumping.
                    if (lastX.isNaN()) {
                        lastX = event.rawX
                        lastY = event.rawY
                    }
                    view.translationX += event.rawX - lastX
                    view.translationY += event.rawY - lastY
                    lastX = event.rawX
                    lastY = event.rawY
                }
                onTransform(Info(view.translationX, view.translationY, view.scaleX, view.rotation))
            }
            MotionEvent.ACTION_POINTER_UP -> {
                lastSpan = 0f
                // One finger stays down; moving continues from where it is now.
                val remaining = if (event.actionIndex == 0) 1 else 0
                activePointerId = event.getPointerId(remaining)
                // rawX and rawY describe pointer index 0; when that is the lifting pointer, its
                // position tells nothing about the finger that stays.
                lastX = if (remaining == 0) event.rawX else Float.NaN
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activePointerId = MotionEvent.INVALID_POINTER_ID
        }
        // Consuming ACTION_DOWN is what makes the later move and up events arrive here.
        return true
    }

    private fun span(event: MotionEvent): Float =
        hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()

    companion object {
        private const val MIN_SCALE = 0.5f
        private const val MAX_SCALE = 10f
    }
}
