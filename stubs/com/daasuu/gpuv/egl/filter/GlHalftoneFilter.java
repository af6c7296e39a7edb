// Stand-in for GPUVideo-android's GlHalftoneFilter (not served by any registry): keeps its settings and
// draws the frame as it is (ffmpeg has no matching filter, so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlHalftoneFilter extends GlFilter {
    private float fractionalWidthOfAPixel = 0.01f;

    public void setFractionalWidthOfAPixel(float fractionalWidthOfAPixel) {
        this.fractionalWidthOfAPixel = fractionalWidthOfAPixel;
    }
}
