// Stand-in for GPUVideo-android's GlSwirlFilter (not served by any registry): keeps its settings and
// draws the frame as it is (ffmpeg has no matching filter, so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlSwirlFilter extends GlFilter {
    private float angle = 1f;
    private float radius = 0.5f;

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
