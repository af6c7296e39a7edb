// Stand-in for GPUVideo-android's GlCrosshatchFilter (not served by any registry): keeps its settings and
// draws the frame as it is (ffmpeg has no matching filter, so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlCrosshatchFilter extends GlFilter {
    private float crossHatchSpacing = 0.03f;

    public void setCrossHatchSpacing(float crossHatchSpacing) {
        this.crossHatchSpacing = crossHatchSpacing;
    }
}
