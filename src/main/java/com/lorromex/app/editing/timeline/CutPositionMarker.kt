/*
 * Draws a timeline cut marker as a full-height frame holding an empty spacer and a narrow red bar.
 * FrameLayout puts both at its left edge, so the frame is as wide as the wider of the two.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.PointerIcon
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.lorromex.app.R

class CutPositionMarker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  init {
    View(context).also { view ->
      view.layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen.gap_normal), LayoutParams.MATCH_PARENT)
      addView(view)
    }
    View(context).also { view ->
      view.layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen.position_marker_width), LayoutParams.MATCH_PARENT)
      view.setBackgroundColor(ContextCompat.getColor(context, R.color.red_1))
      addView(view)
    }

    // Shows a left-right arrow while a mouse hovers over the marker.
    pointerIcon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
  }

  /**
   * Set by callers; nothing here ties it to the view's x.
   */
  var positionMs: Long = 0L
}
