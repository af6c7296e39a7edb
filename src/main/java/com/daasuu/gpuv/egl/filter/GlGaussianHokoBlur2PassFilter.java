/*
 * Chains two GlGaussianHokoBlurFilter passes. The frame size sets the first pass to a one-texel
 * horizontal step and the second to a one-texel vertical step, and both get the same radius.
 */
package com.daasuu.gpuv.egl.filter;

import com.daasuu.gpuv.egl.GlFramebufferObject;

import java.util.List;

public class GlGaussianHokoBlur2PassFilter extends GlFilterGroup {
    private final GlGaussianHokoBlurFilter horizontalBlurFilter;
    private final GlGaussianHokoBlurFilter verticalBlurFilter;

    /**
     * Stays 0 until setRadius is called; the value reaches both passes only at the next
     * setFrameSize or draw.
     */
    private int radius;
    private int width = 1;
    private int height = 1;

    public GlGaussianHokoBlur2PassFilter() {
        super(new GlGaussianHokoBlurFilter(), new GlGaussianHokoBlurFilter());
        List<GlFilter> filters = (List) getFilters();
        horizontalBlurFilter = (GlGaussianHokoBlurFilter) filters.get(0);
        verticalBlurFilter = (GlGaussianHokoBlurFilter) filters.get(1);
    }

    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        this.width = width;
        this.height = height;


        // Example: a 1280-wide frame gives a horizontal step of 1/1280, about 0.00078, in texture
        // coordinates.
        horizontalBlurFilter.setuWidthOffset(1.0f / width);
        horizontalBlurFilter.setuHeightOffset(0.0f);
        horizontalBlurFilter.setRadius(radius);
        verticalBlurFilter.setuWidthOffset(0.0f);
        verticalBlurFilter.setuHeightOffset(1.0f / height);
        verticalBlurFilter.setRadius(radius);


    }

    @Override
    public void draw(final int texName, final GlFramebufferObject fbo) {

        horizontalBlurFilter.setRadius(radius);
        verticalBlurFilter.setRadius(radius);

        super.draw(texName, fbo);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
