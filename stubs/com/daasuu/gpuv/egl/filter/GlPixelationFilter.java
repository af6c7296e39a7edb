// Stand-in for GPUVideo-android's GlPixelationFilter (not served by any registry): keeps its settings and
// draws the frame as it is (ffmpeg has no matching filter, so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlPixelationFilter extends GlFilter {
    private float pixel = 1f;

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }
}
