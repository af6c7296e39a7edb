/*
 * Fills font-size spinner rows with item.size as text. The closed spinner uses its leading text at
 * 18sp. Dropdown rows use their middle text at the layout's own size, with a check icon only on
 * the selected item.
 */
package com.lorromex.app.recording.chromeos

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show

class FontSizeSpinnerBinder : ToolkitSpinnerBinder() {
    override fun bindView(view: View, item: ToolkitSpinnerItem) {
        super.bindView(view, item)

        view.findViewById<TextView>(R.id.leadingText)!!.apply {
            show()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            text = item.size.toString()
        }
    }

    override fun bindDropdownView(view: View, item: ToolkitSpinnerItem) {
        super.bindDropdownView(view, item)

        val middleTextView = view.findViewById<TextView>(R.id.middleText)!!
        val selectedIcon = view.findViewById<ImageView>(R.id.selectedIcon)!!

        middleTextView.show()
        middleTextView.text = item.size.toString()

        (selectedIcon.layoutParams as ConstraintLayout.LayoutParams).let {
            // The margin is set again on every bind so recycled rows keep it, and the params are
            // reassigned so the change takes effect.
            it.marginStart = view.resources.getDimensionPixelSize(R.dimen.gap_large)
            selectedIcon.layoutParams = it
        }

        if (item.isSelected) {
            selectedIcon.show()
        } else {
            selectedIcon.gone()
        }
    }

}
