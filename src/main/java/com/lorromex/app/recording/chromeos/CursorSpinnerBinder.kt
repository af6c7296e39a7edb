/*
 * Binds cursor items. The closed view adds the item's drawable as a leading icon. Each dropdown
 * row adds the item's name and shows selectedIcon only for the selected item. Both methods let the
 * base binder run first and then adjust its views.
 */
package com.lorromex.app.recording.chromeos

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorromex.app.R
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show

class CursorSpinnerBinder : ToolkitSpinnerBinder() {

    override fun bindView(view: View, item: ToolkitSpinnerItem) {
        super.bindView(view, item)

        val leadingIcon = view.findViewById<ImageView>(R.id.leadingIcon)!!
        leadingIcon.show()
        leadingIcon.setDrawable(item.drawableResId!!)
    }

    override fun bindDropdownView(view: View, item: ToolkitSpinnerItem) {
        super.bindDropdownView(view, item)

        val selectedIcon = view.findViewById<ImageView>(R.id.selectedIcon)!!
        val middleText = view.findViewById<TextView>(R.id.middleText)!!

        middleText.show()
        // When nameRes is null, the text keeps whatever it already held.
        item.nameRes?.let {
            middleText.text = middleText.resources.getString(it)
        }

        // Both branches are set, so a row never keeps a marker from an earlier bind.
        if (item.isSelected) {
            selectedIcon.show()
        } else {
            selectedIcon.gone()
        }
    }
}
