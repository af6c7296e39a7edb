// Stand-in for GPUVideo-android's GlSobelEdgeDectectionFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's sobel filter on the grey frame
// (on the colour planes too it would tint the edges green and magenta).
package com.daasuu.gpuv.egl.filter;

public class GlSobelEdgeDectectionFilter extends GlFilter {

    @Override
    public String ffmpegFilter() {
        return "format=gray,sobel";
    }
}
