// Stand-in for GPUVideo-android's GlContrastFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's eq filter.
package com.daasuu.gpuv.egl.filter;

public class GlContrastFilter extends GlFilter {
    private float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public String ffmpegFilter() {
        return "eq=contrast=" + num(contrast);
    }
}
