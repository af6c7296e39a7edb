/*
 * Adds a leading icon to the closed spinner view: the item's drawable, tinted with the item's
 * color through SRC_IN.
 */
package com.lorromex.app.recording.chromeos

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import com.lorromex.app.R
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show

class ColorPickerSpinnerBinder : AbstractColorPickerSpinnerBinder() {

    override fun bindView(view: View, item: ToolkitSpinnerItem) {
        super.bindView(view, item)

        val leadingIcon = view.findViewById<ImageView>(R.id.leadingIcon)!!
        leadingIcon.show()
        leadingIcon.setDrawable(item.drawableResId!!)
        // SRC_IN keeps the icon's shape and replaces its pixel color. drawableResId and color must
        // both be non-null, or !! throws.
        leadingIcon.setColorFilter(Color.parseColor(item.color!!.hex), PorterDuff.Mode.SRC_IN)
    }
}
