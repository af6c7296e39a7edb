// Stand-in for GPUVideo-android's GlPixelationFilter (not served by any registry): on GL it draws the frame
// as it is; for the GPUMp4Composer stand-in it is ffmpeg's pixelize filter, in square blocks pixel
// frame pixels wide (kept to pixelize's 1 to 1024).
package com.daasuu.gpuv.egl.filter;

public class GlPixelationFilter extends GlFilter {
    private float pixel = 1f;

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }

    @Override
    public String ffmpegFilter() {
        int size = Math.max(1, Math.min(1024, Math.round(pixel)));
        return "pixelize=w=" + size + ":h=" + size;
    }
}
