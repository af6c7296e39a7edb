// Stand-in for GPUVideo-android's GlBulgeDistortionFilter (not served by any registry): keeps its settings and
// draws the frame as it is (ffmpeg has no bulge within a radius, lenscorrection only bends the whole frame,
// so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlBulgeDistortionFilter extends GlFilter {
    private float radius = 0.25f;

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
