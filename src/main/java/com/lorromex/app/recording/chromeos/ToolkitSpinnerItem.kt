/*
 * Mutable row model whose fields all default to null or false; each binder reads only the fields
 * it needs, such as size, color or isSelected.
 */
package com.lorromex.app.recording.chromeos

import com.lorromex.app.editing.overlay.FontStyleItem
import com.lorromex.app.recording.drawing.EntityType

data class ToolkitSpinnerItem(
  var entityType: EntityType? = null,
  var nameRes: Int? = null,
  var drawableResId: Int? = null,
  var isSelected: Boolean = false,
  var font: FontStyleItem? = null,
  var size: Int? = null,
  var color: ToolkitColor? = null
)
