/*
 * Starting settings for the drawing tool, which DrawingCanvas copies into its fields and then into
 * each new entity.
 */
package com.lorromex.app.recording.drawing

import android.graphics.Color
import com.lorromex.app.editing.overlay.FontStyleItem
import com.lorromex.app.recording.chromeos.ToolkitColor

object DefaultConfig {

    val entityType = EntityType.Pencil
    /**
     * Colors are parsed once from ToolkitColor hex strings.
     */
    val strokeColor = Color.parseColor(ToolkitColor.Color57.hex)
    val strokeSize = 1f

    val fontFamily = FontStyleItem.AVENIR
    val fontSize = 16f
    val textColor = Color.parseColor(ToolkitColor.Color57.hex)
    val textBackgroundColor = Color.parseColor(ToolkitColor.Color27.hex)

    val eraserSize = 1f
}
