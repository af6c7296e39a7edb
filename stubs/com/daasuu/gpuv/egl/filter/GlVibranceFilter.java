// Stand-in for GPUVideo-android's GlVibranceFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's vibrance filter.
package com.daasuu.gpuv.egl.filter;

public class GlVibranceFilter extends GlFilter {
    private float vibrance = 0f;

    public void setVibrance(float vibrance) {
        this.vibrance = vibrance;
    }

    @Override
    public String ffmpegFilter() {
        return "vibrance=intensity=" + num(Math.max(-2f, Math.min(2f, vibrance)));
    }
}
