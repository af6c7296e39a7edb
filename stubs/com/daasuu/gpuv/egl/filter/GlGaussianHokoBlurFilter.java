// Stand-in for the one-direction Gaussian blur pass that GlGaussianHokoBlur2PassFilter (in
// src/main/java) chains twice; part of GPUVideo's filter family, not served by any registry. On GL it
// draws the frame as it is; for the GPUMp4Composer stand-in it is ffmpeg's gblur along its direction.
package com.daasuu.gpuv.egl.filter;

public class GlGaussianHokoBlurFilter extends GlFilter {
    private float uWidthOffset = 0.01f;
    private float uHeightOffset = 0.01f;
    private int radius = 1;

    public void setuWidthOffset(float uWidthOffset) {
        this.uWidthOffset = uWidthOffset;
    }

    public void setuHeightOffset(float uHeightOffset) {
        this.uHeightOffset = uHeightOffset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Horizontal when only the width offset is set, vertical when only the height offset is. */
    @Override
    public String ffmpegFilter() {
        if (radius <= 0) return null;
        String sigma = num(radius / 3f);
        if (uHeightOffset == 0f) return "gblur=sigma=" + sigma + ":sigmaV=0";
        if (uWidthOffset == 0f) return "gblur=sigma=0:sigmaV=" + sigma;
        return "gblur=sigma=" + sigma;
    }
}
