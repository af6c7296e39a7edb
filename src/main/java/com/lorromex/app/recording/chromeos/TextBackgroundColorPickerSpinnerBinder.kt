/*
 * Binds the closed text-background color spinner: after the base binding it fills the leading
 * container with a new background icon and an indicator tinted with the item's color.
 */
package com.lorromex.app.recording.chromeos

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorromex.app.R
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.show

class TextBackgroundColorPickerSpinnerBinder : AbstractColorPickerSpinnerBinder() {
  override fun bindView(view: View, item: ToolkitSpinnerItem) {
    super.bindView(view, item)
    val textBgIcon = ImageView(view.context).apply {
      setDrawable(R.drawable.ic_tool_text_background_color)
    }
    val textBgColorIndicator = ImageView(view.context).apply {
      setDrawable(R.drawable.ic_tool_color_indicator)
      // SRC_IN keeps the indicator's shape and paints it in the item's color; a null color throws.
      setColorFilter(Color.parseColor(item.color!!.hex), PorterDuff.Mode.SRC_IN)
    }

    view.findViewById<LinearLayout>(R.id.leadingVGrid)!!.apply {
      show()
      // A recycled row bound again drops the pair of its earlier bind first.
      removeAllViews()
      addView(textBgIcon)
      addView(textBgColorIndicator)
    }

    // Set after addView because a newly created view has no layout params until the parent assigns
    // them, so the cast would fail any earlier.
    textBgIcon.layoutParams = (textBgIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
      bottomMargin = view.context.resources.getDimension(R.dimen.gap_small).toInt()
    }
  }
}
