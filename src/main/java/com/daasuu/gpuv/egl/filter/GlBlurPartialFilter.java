/*
 * Blurs only a rectangle of the frame by chaining two partial passes, one stepping a texel
 * horizontally and one vertically. The rectangle is given in pixels with a top-left origin, or as
 * fractions of the frame. updateCoord normalizes it into one RectF shared by both passes, swapping
 * width and height unless the degree is 0 or 180.
 */
package com.daasuu.gpuv.egl.filter;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.daasuu.gpuv.egl.GlFramebufferObject;

import java.util.List;

public class GlBlurPartialFilter extends GlFilterGroup {
    private final GlBlurPartial1PassFilter horizontalBlurFilter;
    private final GlBlurPartial1PassFilter verticalBlurFilter;
    private Rect rect = new Rect();
    private RectF percentRect = null;
    private final RectF coord = new RectF();

    private int radius;
    /**
     * Start at 1 so updateCoord never divides by a zero size before setFrameSize runs.
     */
    private int width = 1;
    private int height = 1;
    private int videoDegree;

    public GlBlurPartialFilter() {
        super(new GlBlurPartial1PassFilter(), new GlBlurPartial1PassFilter());
        List<GlFilter> filters = (List) getFilters();
        horizontalBlurFilter = (GlBlurPartial1PassFilter) filters.get(0);
        verticalBlurFilter = (GlBlurPartial1PassFilter) filters.get(1);
    }

    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        this.width = width;
        this.height = height;

        if (percentRect != null) {
            setRect(convertPercentRect(percentRect));
        } else {
            updateCoord(rect);
        }

        horizontalBlurFilter.setRadius(radius);
        verticalBlurFilter.setRadius(radius);

    }

    @Override
    public void draw(final int texName, final GlFramebufferObject fbo) {

        horizontalBlurFilter.setRadius(radius);
        verticalBlurFilter.setRadius(radius);

        super.draw(texName, fbo);
    }

    @Override
    public void setVideoRotation(int degree) {
        super.setVideoRotation(degree);
        // The degree is stored before the rectangle is recomputed, because both conversions read
        // it to decide whether to swap width and height.
        setVideoDegree(degree);
        if (percentRect != null) {
            setRect(convertPercentRect(percentRect));
        } else {
            updateCoord(rect);
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Does not clear percentRect, so once a percent rectangle has been set, the next setFrameSize
     * or setVideoRotation replaces this rect with one derived from it.
     */
    public void setRect(Rect rect) {
        this.rect = rect;

        Log.d("TAG", "blur setPercentRect "
                + rect
                + " width "
                + width
                + ", height "
                + height
        );
        updateCoord(rect);
    }

    public void setPercentRect(RectF percentRect) {
        this.percentRect = percentRect;
        setRect(convertPercentRect(percentRect));
    }

    /**
     * Scales the fractions by the rotated frame size and truncates. Example: a 1920x1080 frame at
     * 90 degrees uses w 1080 and h 1920, so a left of 0.5 becomes pixel 540.
     */
    private Rect convertPercentRect(RectF percentRect) {
        int w, h;
        if (videoDegree == 0 || videoDegree == 180) {
            w = this.width;
            h = this.height;
        } else {
            w = this.height;
            h = this.width;
        }
        return new Rect(
                (int) (percentRect.left * w),
                (int) (percentRect.top * h),
                (int) (percentRect.right * w),
                (int) (percentRect.bottom * h)
        );
    }

    private void updateCoord(Rect rect) {
        int w, h;
        if (videoDegree == 0 || videoDegree == 180) {
            w = this.width;
            h = this.height;
        } else {
            w = this.height;
            h = this.width;
        }
        // Flips y: with h 1000 and rect top 100, bottom 300, coord.top is 0.7 and coord.bottom is
        // 0.9.
        coord.top = (h - rect.bottom) * 1.0f / h;
        coord.bottom = (h - rect.top) * 1.0f / h;
        coord.left = rect.left * 1.0f / w;
        coord.right = rect.right * 1.0f / w;
        horizontalBlurFilter.setRectF(coord);
        verticalBlurFilter.setRectF(coord);
        horizontalBlurFilter.setuWidthOffset(1.0f / w);
        horizontalBlurFilter.setuHeightOffset(0.0f);
        verticalBlurFilter.setuWidthOffset(0.0f);
        verticalBlurFilter.setuHeightOffset(1.0f / h);
    }

    public void setVideoDegree(int videoDegree) {
        // Reduces by 360, so 450 becomes 90; -90 stays -90, which still swaps width and height the
        // way 90 does.
        this.videoDegree = videoDegree % 360;

        Log.d("TAG", "setVideoDegree: " + videoDegree);

    }
}
