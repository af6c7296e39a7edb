/*
 * Base styling shared by toolkit spinner binders; subclasses call super.bindView to keep the
 * dropdown arrow shown, and override bindDropdownView where needed.
 */
package com.lorromex.app.recording.chromeos

import android.view.View
import android.widget.ImageView
import com.lorromex.app.R
import com.lorromex.app.extension.show

abstract class ToolkitSpinnerBinder {
  open fun bindView(view: View, item: ToolkitSpinnerItem) {
    view.findViewById<ImageView>(R.id.dropdownIcon)!!.show()
  }

  open fun bindDropdownView(view: View, item: ToolkitSpinnerItem) {}
}
