/*
 * Binds toolkit spinner rows for choosing a stroke size: the closed spinner adds a stroke-size
 * icon to the base dropdown arrow, and each dropdown row shows a bar whose height scales with the
 * item's size, a number label and a check mark on the selected item.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show

class StrokeSizeSpinnerBinder(private val context: Context) : ToolkitSpinnerBinder() {
  /**
   * Read once and truncated to whole pixels; bar height is this value times the item size.
   */
  private val strokeViewHeightUnit = context.resources.getDimension(R.dimen.gap_unit).toInt()

  override fun bindView(view: View, item: ToolkitSpinnerItem) {
    super.bindView(view, item)
    view.findViewById<ImageView>(R.id.leadingIcon)!!.apply {
      show()
      setDrawable(R.drawable.ic_tool_stroke_size)
    }
  }

  override fun bindDropdownView(view: View, item: ToolkitSpinnerItem) {
    val strokeSizeView = view.findViewById<View>(R.id.middleView)!!
    val sizeLabel = view.findViewById<TextView>(R.id.leadingText)!!
    val checkIcon = view.findViewById<ImageView>(R.id.selectedIcon)!!

    strokeSizeView.layoutParams =
      strokeSizeView.layoutParams.apply {
        // With a 4 px unit and size 3 the bar is 12 px tall; a null size throws here.
        height = strokeViewHeightUnit * item.size!!
      }
    strokeSizeView.show()

    sizeLabel.show()
    sizeLabel.layoutParams =
      (sizeLabel.layoutParams as ViewGroup.MarginLayoutParams).apply {
        width = sizeLabel.context.resources.getDimension(R.dimen.touch_target_min_width).toInt()
        setMargins(0, 0, 0, 0)
      }
    sizeLabel.text = item.size!!.toString()

    checkIcon.layoutParams =
      (checkIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
        marginStart =
          checkIcon.context.resources.getDimension(R.dimen.gap_very_large).toInt()
      }
    // Both branches set visibility because recycled rows keep the visibility left by their last
    // item.
    if (item.isSelected) {
      checkIcon.show()
    } else {
      checkIcon.gone()
    }
  }
}
