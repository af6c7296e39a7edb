// Stand-in for GPUVideo-android's GlBrightnessFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's eq filter.
package com.daasuu.gpuv.egl.filter;

public class GlBrightnessFilter extends GlFilter {
    private float brightness = 0f;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public String ffmpegFilter() {
        return "eq=brightness=" + num(brightness);
    }
}
