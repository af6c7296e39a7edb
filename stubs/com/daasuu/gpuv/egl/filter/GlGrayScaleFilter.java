// Stand-in for GPUVideo-android's GlGrayScaleFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's hue filter at zero saturation.
package com.daasuu.gpuv.egl.filter;

public class GlGrayScaleFilter extends GlFilter {

    @Override
    public String ffmpegFilter() {
        return "hue=s=0";
    }
}
