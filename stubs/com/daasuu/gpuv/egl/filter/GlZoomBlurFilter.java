// Stand-in for GPUVideo-android's GlZoomBlurFilter (not served by any registry): keeps its settings and
// draws the frame as it is (ffmpeg has no zoom blur; dblur blurs along one direction only,
// so exports leave frames unchanged too).
package com.daasuu.gpuv.egl.filter;

public class GlZoomBlurFilter extends GlFilter {
    private float blurSize = 1f;

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }
}
