// Stand-in for GPUVideo-android's GlHueFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's hue filter (degrees).
package com.daasuu.gpuv.egl.filter;

public class GlHueFilter extends GlFilter {
    private float hue = 0f;

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    public String ffmpegFilter() {
        return "hue=h=" + num(hue);
    }
}
