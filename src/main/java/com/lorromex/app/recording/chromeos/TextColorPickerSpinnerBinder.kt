/*
 * Binds the closed text color spinner as a bold letter with a color indicator drawn beneath it,
 * tinted with the item's color.
 */
package com.lorromex.app.recording.chromeos

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.extension.show

class TextColorPickerSpinnerBinder : AbstractColorPickerSpinnerBinder() {
  override fun bindView(view: View, item: ToolkitSpinnerItem) {
    super.bindView(view, item)
    view.findViewById<TextView>(R.id.leadingText)!!.apply {
      show()
      text = "A"
      // Passing the current typeface keeps its family and only adds bold.
      setTypeface(typeface, Typeface.BOLD)
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
      gravity = Gravity.CENTER_HORIZONTAL
      val indicator = ContextCompat.getDrawable(context, R.drawable.ic_tool_color_indicator)
      // The drawable may be null, in which case tinting is skipped; a null item color throws.
      indicator?.setTint(Color.parseColor(item.color!!.hex))
      setCompoundDrawablesWithIntrinsicBounds(null, null, null, indicator)
    }
  }
}
