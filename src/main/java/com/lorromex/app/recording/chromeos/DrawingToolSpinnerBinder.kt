/*
 * Binds drawing tool items. The closed view shows the base binding plus the item's drawable as a
 * leading icon. Dropdown rows skip the base binding and fill their own views: the icon, the name
 * from entityType, and a selection marker shown only for the selected item.
 */
package com.lorromex.app.recording.chromeos

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorromex.app.R
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show

class DrawingToolSpinnerBinder : ToolkitSpinnerBinder() {

    override fun bindView(view: View, item: ToolkitSpinnerItem) {
        super.bindView(view, item)

        val leadingIcon = view.findViewById<ImageView>(R.id.leadingIcon)!!
        leadingIcon.show()
        leadingIcon.setDrawable(item.drawableResId!!)
    }

    override fun bindDropdownView(view: View, item: ToolkitSpinnerItem) {
        // super.bindDropdownView is not called, so the base binder's dropdown setup does not run
        // for these rows.
        val leadingIcon = view.findViewById<ImageView>(R.id.leadingIcon)!!
        val middleText = view.findViewById<TextView>(R.id.middleText)!!
        val selectedIcon = view.findViewById<ImageView>(R.id.selectedIcon)!!

        leadingIcon.show()
        leadingIcon.setDrawable(item.drawableResId!!)

        middleText.show()
        // A null entityType leaves the text unchanged.
        item.entityType?.let {
            middleText.text = middleText.resources.getString(it.nameRes)
        }

        if (item.isSelected) {
            selectedIcon.show()
        } else {
            selectedIcon.gone()
        }
    }
}
