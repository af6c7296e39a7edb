/*
 * Binds eraser size items. The closed view always shows the fixed eraser icon. Each dropdown row
 * shows the size number at touch-target width with no margins. Beside it is a square, gap_unit
 * times the size on each side, backed by the eraser-size drawable, so bigger sizes look bigger.
 * selectedIcon sits gap_very_large after it and appears only for the selected item. Every item
 * used here needs a non-null size.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show

class EraserSpinnerBinder(context: Context) : ToolkitSpinnerBinder() {

    /**
     * Truncated to whole pixels once. With a 4px unit, size 3 gives a 12px square.
     */
    private val eraserViewSizeUnit = context.resources.getDimension(R.dimen.gap_unit).toInt()

    override fun bindView(view: View, item: ToolkitSpinnerItem) {
        super.bindView(view, item)

        val leadingIcon = view.findViewById<ImageView>(R.id.leadingIcon)!!
        leadingIcon.show()
        // Uses the same icon for every item and ignores item.drawableResId.
        leadingIcon.setDrawable(R.drawable.ic_tool_eraser)
    }

    override fun bindDropdownView(view: View, item: ToolkitSpinnerItem) {
        super.bindDropdownView(view, item)

        val leadingText = view.findViewById<TextView>(R.id.leadingText)!!
        val middleView = view.findViewById<View>(R.id.middleView)!!
        val selectedIcon = view.findViewById<ImageView>(R.id.selectedIcon)!!

        leadingText.show()
        (leadingText.layoutParams as ConstraintLayout.LayoutParams).run {
            width = leadingText.context.resources.getDimension(R.dimen.touch_target_min_width).toInt()
            setMargins(0, 0, 0, 0)

            // Assigning layoutParams back makes the view lay out again with the new width and
            // margins.
            leadingText.layoutParams = this
        }

        // Throws NullPointerException if the item has no size.
        leadingText.text = item.size!!.toString()

        middleView.show()
        (middleView.layoutParams).run {
            // Width and height use the same product, keeping the square; size 0 makes it
            // zero-sized.
            width = eraserViewSizeUnit * item.size!!
            height = eraserViewSizeUnit * item.size!!

            middleView.layoutParams = this
        }
        middleView.background = ContextCompat.getDrawable(middleView.context, R.drawable.ic_toolkit_eraser_size)

        (selectedIcon.layoutParams as ConstraintLayout.LayoutParams).run {
            marginStart = selectedIcon.context.resources.getDimension(R.dimen.gap_very_large).toInt()

            selectedIcon.layoutParams = this
        }

        // Both branches are set, so a row never keeps a marker from an earlier bind.
        if (item.isSelected) {
            selectedIcon.show()
        } else {
            selectedIcon.gone()
        }
    }
}
