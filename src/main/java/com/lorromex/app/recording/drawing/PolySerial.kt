package com.lorromex.app.recording.drawing

import android.graphics.PointF
import android.graphics.RectF
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps every touched point in order; the bounding box stays null until a second point is added.
 */
class PolySerial : Serial {
    // Read by the drawing thread while touches add to it.
    val points: MutableList<PointF> = CopyOnWriteArrayList()

    override fun from(x: Float, y: Float) {
        points.clear()
        points.add(PointF(x, y))
    }

    override fun to(x: Float, y: Float) {
        points.add(PointF(x, y))
    }

    override val boundingBox: RectF?
        get() {
            if (points.size < 2) return null
            return RectF(
                points.minOf { it.x },
                points.minOf { it.y },
                points.maxOf { it.x },
                points.maxOf { it.y }
            )
        }
}
