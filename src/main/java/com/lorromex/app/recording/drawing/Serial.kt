package com.lorromex.app.recording.drawing

import android.graphics.RectF

/**
 * The points an entity is drawn from: from() on touch down, to() on every move; the bounding box
 * stays null until the shape has extent.
 */
interface Serial {
    fun from(x: Float, y: Float)

    fun to(x: Float, y: Float)

    val boundingBox: RectF?
}
