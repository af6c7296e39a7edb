/*
 * Holds brightness, hue, saturation and contrast values, which default to 0, 0, 1 and 1. It turns
 * them into one grouped GPU filter for video rendering.
 */
package com.lorromex.app.editing.adjustments

import com.daasuu.gpuv.egl.filter.GlBrightnessFilter
import com.daasuu.gpuv.egl.filter.GlContrastFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.egl.filter.GlHueFilter
import com.daasuu.gpuv.egl.filter.GlSaturationFilter
import com.lorromex.app.editing.IGetGlFilter

class VideoAdjustments (
    var brightness: Float  = 0.0f,
    var hue : Float = 0.0f,
    var saturation: Float = 1f,
    var contrast: Float = 1f
): IGetGlFilter {
    /**
     * A new group is built on each call from the current field values, so later field changes
     * affect only later calls. The filters run in order: brightness, hue, saturation, contrast.
     * Width and height are ignored.
     */
    override fun getGlFilter(width: Int, height: Int) = GlFilterGroup(
        GlBrightnessFilter().apply { setBrightness(this@VideoAdjustments.brightness) },
        GlHueFilter().apply { setHue(this@VideoAdjustments.hue) },
        GlSaturationFilter().apply { setSaturation(this@VideoAdjustments.saturation) },
        GlContrastFilter().apply { setContrast(this@VideoAdjustments.contrast) }
    )
}
