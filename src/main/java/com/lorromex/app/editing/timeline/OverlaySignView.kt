/*
 * Draws a range selector with draggable left and right handles and an overlay between them. It
 * turns the handle positions into start and end times within durationMs. Each handle's touch
 * listener clamps its x so at least 16dp stays between the handles, then stretches the overlay. On
 * release, the listener reports the range through onExtremeChanged.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorromex.app.R
import com.lorromex.app.databinding.OverlaySignBinding
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.ui.Metrics

import kotlin.math.ceil

class OverlaySignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr) {
  private val binding = OverlaySignBinding.inflate(LayoutInflater.from(context), this, true)

  private val handleWidthPx by lazy { resources.getDimension(R.dimen.overlay_sign_handle_width) }
  private val minimumDurationPx by lazy { Metrics.convertDpToPixel(16f, context) }

  /**
   * Only installs the drag listeners; no handle is moved here.
   */
  init {
    moveLeftHandle()
    moveRightHandle()
  }

  private fun moveLeftHandle() = binding.leftHandle.moveHandle(
      min = { 0f },
      max = { binding.rightHandle.x - handleWidthPx - minimumDurationPx })

  private fun moveRightHandle() = binding.rightHandle.moveHandle(
      min = { binding.leftHandle.x + handleWidthPx + minimumDurationPx },
      max = { width - handleWidthPx })

  private fun View.moveHandle(min: () -> Float, max: () -> Float) {
    val view = this
    var dX = 0f

    setOnTouchListener { touchedView, motionEvent ->
      touchedView.parent.requestDisallowInterceptTouchEvent(true)
      when (motionEvent.action) {
        MotionEvent.ACTION_DOWN -> {
          // Stores the offset from the finger to the view's x, so the handle keeps its grab point
          // while being dragged.
          dX = x - motionEvent.rawX
        }
        MotionEvent.ACTION_UP -> {
          onExtremeChanged(getExtremeMs())
        }
        MotionEvent.ACTION_MOVE -> {
          view.run {
            // min and max are read again on every move, so the limits follow the other handle's
            // latest x.
            x = (motionEvent.rawX + dX).safeCoerceIn(min(), max())

            val overlayWidth = binding.rightHandle.x - binding.leftHandle.x + handleWidthPx
            binding.overlayView.layoutParams = LayoutParams(overlayWidth.toInt(), LayoutParams.MATCH_PARENT)
            binding.overlayView.x = binding.leftHandle.x
          }
        }
      }
      true
    }
  }

  fun getExtremeMs(): Pair<Long, Long> {
    val leftHandlePx = binding.leftHandle.x
    // Subtracting the handle width puts both handles on the same scale, from 0 to width minus two
    // handle widths.
    val rightHandlePx = binding.rightHandle.x - handleWidthPx
    return Pair(pxToMs(leftHandlePx), pxToMs(rightHandlePx))
  }

  var onExtremeChanged: (Pair<Long, Long>) -> Unit = { _ -> }

  var durationMs: Long = 0L

  /**
   * For example, a width of 1040 px, 20 px handles and 10000 ms give 10 ms per px over a 1000 px
   * track. A left x of 100 maps to 1000 ms, and a right x of 620 maps to 6000 ms.
   */
  private fun pxToMs(px: Float): Long {
    val ms = ceil((durationMs / (width - handleWidthPx * 2)).toDouble() * px).toLong()
    return if (ms > durationMs) durationMs else ms
  }
}
