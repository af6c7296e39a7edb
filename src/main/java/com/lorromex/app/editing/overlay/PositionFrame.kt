/*
 * Holds optional rotation, position, size and scale; each defaults to null.
 */
package com.lorromex.app.editing.overlay

import android.graphics.PointF
import android.util.Size

data class PositionFrame(
    var rotate: Float? = null,
    var position: PointF? = null,
    var size: Size? = null,
    var scale: PointF? = null,
)
