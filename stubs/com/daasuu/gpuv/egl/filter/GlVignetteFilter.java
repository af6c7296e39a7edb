// Stand-in for GPUVideo-android's GlVignetteFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's vignette filter.
package com.daasuu.gpuv.egl.filter;

public class GlVignetteFilter extends GlFilter {

    @Override
    public String ffmpegFilter() {
        return "vignette";
    }
}
