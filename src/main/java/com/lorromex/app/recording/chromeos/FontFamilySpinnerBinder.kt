/*
 * Fills font-family spinner rows. The closed spinner shows the font name in its leading text at
 * 18sp. Each dropdown row shows the name in its middle text at 16sp, with a check icon only on the
 * selected item. Both paths go through enableText, which renders the name in that font.
 */
package com.lorromex.app.recording.chromeos

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorromex.app.R
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show

class FontFamilySpinnerBinder : ToolkitSpinnerBinder() {
    override fun bindView(view: View, item: ToolkitSpinnerItem) {
        super.bindView(view, item)

        val leadingTextView = view.findViewById<TextView>(R.id.leadingText)!!
        enableText(leadingTextView, item, 18F)
    }

    override fun bindDropdownView(view: View, item: ToolkitSpinnerItem) {
        super.bindDropdownView(view, item)

        val middleTextView = view.findViewById<TextView>(R.id.middleText)!!
        val selectedIcon = view.findViewById<ImageView>(R.id.selectedIcon)!!

        enableText(middleTextView, item, 16F)
        if (item.isSelected) {
            selectedIcon.show()
        } else {
            selectedIcon.gone()
        }
    }

    private fun enableText(textView: TextView, item: ToolkitSpinnerItem, textSize: Float) {
        textView.show()

        // With a null font, the view is still shown but keeps whatever text and typeface it had
        // before, which may come from a recycled row.
        item.font?.let {
            textView.text = it.itemName
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            textView.typeface = Typeface.createFromAsset(textView.context.assets, it.path)
        }
    }

}
