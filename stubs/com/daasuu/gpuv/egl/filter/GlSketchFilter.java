// Stand-in for GPUVideo-android's GlSketchFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's sobel filter on the grey frame, negated
// (dark lines on white).
package com.daasuu.gpuv.egl.filter;

public class GlSketchFilter extends GlFilter {

    @Override
    public String ffmpegFilter() {
        return "format=gray,sobel,negate";
    }
}
