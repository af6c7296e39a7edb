// Stand-in for GPUVideo-android's GlFilterGroup (not served by any registry): runs its filters in
// order, each drawing into an off-screen buffer that the next one reads; the last draws to the
// target. For ffmpeg it joins its filters' expressions in the same order.
package com.daasuu.gpuv.egl.filter;

import android.opengl.GLES20;

import com.daasuu.gpuv.egl.GlFramebufferObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * setup() makes one buffer fewer than there are filters, and setFrameSize sizes them, so it must
 * come after setup. With three filters, the first two draw into buffers 0 and 1, and the third
 * draws to fbo, or to the default framebuffer when fbo is null.
 */
public class GlFilterGroup extends GlFilter {
    private final List<GlFilter> filters;
    private final List<GlFramebufferObject> buffers = new ArrayList<>();

    public GlFilterGroup(GlFilter... filters) {
        this(Arrays.asList(filters));
    }

    public GlFilterGroup(Collection<GlFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }

    /** The filters in the order given. */
    public Collection<GlFilter> getFilters() {
        return filters;
    }

    @Override
    public void setup() {
        super.setup();
        for (GlFilter f : filters) f.setup();
        buffers.clear();
        for (int i = 1; i < filters.size(); i++) buffers.add(new GlFramebufferObject());
    }

    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        for (GlFilter f : filters) f.setFrameSize(width, height);
        for (GlFramebufferObject b : buffers) b.setup(width, height);
    }

    @Override
    public void setVideoRotation(int degree) {
        super.setVideoRotation(degree);
        for (GlFilter f : filters) f.setVideoRotation(degree);
    }

    @Override
    public void release() {
        for (GlFilter f : filters) f.release();
        for (GlFramebufferObject b : buffers) b.release();
        super.release();
    }

    @Override
    public void draw(int texName, GlFramebufferObject fbo) {
        int input = texName;
        for (int i = 0; i < filters.size(); i++) {
            GlFilter f = filters.get(i);
            if (i < buffers.size()) {
                GlFramebufferObject buffer = buffers.get(i);
                buffer.enable();
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                f.draw(input, buffer);
                input = buffer.getTexName();
            } else {
                if (fbo != null) fbo.enable();
                else GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                f.draw(input, fbo);
            }
        }
    }

    @Override
    public String ffmpegFilter() {
        StringBuilder out = new StringBuilder();
        for (GlFilter f : filters) {
            String part = f.ffmpegFilter();
            if (part == null || part.isEmpty()) continue;
            if (out.length() > 0) out.append(',');
            out.append(part);
        }
        return out.length() == 0 ? null : out.toString();
    }
}
