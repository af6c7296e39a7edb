/*
 * Dropdown rows reveal their ColorPicker and forward hovered or clicked colors to two replaceable
 * callbacks.
 */
package com.lorromex.app.recording.chromeos

import android.view.View
import com.lorromex.app.R
import com.lorromex.app.extension.show

abstract class AbstractColorPickerSpinnerBinder : ToolkitSpinnerBinder() {

    var onHoverColor: (ToolkitColor) -> Unit = {}
    var onClickColor: (ToolkitColor) -> Unit = {}

    override fun bindDropdownView(view: View, item: ToolkitSpinnerItem) {
        super.bindDropdownView(view, item)
        view.findViewById<ColorPicker>(R.id.colorPicker)!!.apply {
            show()
            // These lambdas read the properties at event time, so callbacks assigned after binding
            // still take effect.
            onItemHover = { onHoverColor(it) }
            onItemClick = { onClickColor(it) }
        }
    }
}
