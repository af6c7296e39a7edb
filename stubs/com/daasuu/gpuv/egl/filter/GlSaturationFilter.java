// Stand-in for GPUVideo-android's GlSaturationFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's eq filter.
package com.daasuu.gpuv.egl.filter;

public class GlSaturationFilter extends GlFilter {
    private float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public String ffmpegFilter() {
        return "eq=saturation=" + num(saturation);
    }
}
