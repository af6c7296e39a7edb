package com.lorromex.app.recording.drawing

import android.graphics.PointF
import android.graphics.RectF

/**
 * Holds two points; the bounding box stays null until both have been set.
 */
class BiSerial : Serial {
    var start: PointF? = null
        private set

    var end: PointF? = null
        private set

    override fun from(x: Float, y: Float) {
        start = PointF(x, y)
    }

    /*
    *y-coordinate increases as the device's display is scanned from the top left of the screen to the bottom right.
    *(xy = 0,0 is top left) so to calculate the bounding box we need sort points if to be lower than from
    */
    override fun to(x: Float, y: Float) {
        end = PointF(x, y)
    }

    override val boundingBox: RectF?
        get() {
            if (start == null || end == null) return null

            // sort() swaps the coordinates so left <= right and top <= bottom even when the end
            // point is above or left of the start.
            return RectF(start!!.x, start!!.y, end!!.x, end!!.y).apply {
                sort()
            }
        }
}
