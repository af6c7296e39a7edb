/*
 * Describes one blur region over the video preview that can fade in and out. getGlFilter turns the
 * region into a GPU filter rectangle and redirects fade updates so that they set the filter
 * radius. The size and position fields must be set before getGlFilter is called.
 */
package com.lorromex.app.editing.overlay

import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import com.daasuu.gpuv.egl.filter.GlBlurPartialFilter

class Blur: Fade() {

    var onFadeValueChange: (Float) -> Unit = {}
    var blurStrength: Int = 0
    var blurViewSize = Size(0, 0)
    var blurViewPosition = PointF(0f, 0f)
    var blurViewContainerSize = Size(0, 0)

    override fun onFadeValueUpdate(fadeValue: Float) {
        onFadeValueChange(blurStrength * fadeValue)
    }

    fun getGlFilter(): GlBlurPartialFilter {
        val filter = GlBlurPartialFilter()
        // Coordinates are fractions of the container. Example: x 100 with container width 400 and
        // view width 200 gives x1 0.25 and x2 0.75.
        val x1 = blurViewPosition.x / blurViewContainerSize.width
        val y1 = blurViewPosition.y / blurViewContainerSize.height
        val x2 = x1 + (blurViewSize.width * 1f / blurViewContainerSize.width)
        val y2 = y1 + (blurViewSize.height * 1f / blurViewContainerSize.height)
        filter.setPercentRect(RectF(x1, y1, x2, y2))
        // Otherwise the radius is set only through onFadeValueChange.
        if (startMs == 0L && !fadeIn) {
            filter.setRadius(blurStrength)
        }
        // This replaces any earlier callback, so fade updates reach only the filter built most
        // recently.
        onFadeValueChange = {
            filter.setRadius(it.toInt())
        }
        return filter
    }
}
