// Stand-in for GPUVideo-android's GlInvertFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's negate filter.
package com.daasuu.gpuv.egl.filter;

public class GlInvertFilter extends GlFilter {

    @Override
    public String ffmpegFilter() {
        return "negate";
    }
}
