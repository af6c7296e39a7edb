// Stand-in for GPUVideo-android's GlFramebufferObject (not served by any registry): an off-screen
// RGBA texture that a GlFilterGroup draws each pass into, made with plain GLES20 calls.
package com.daasuu.gpuv.egl;

import android.opengl.GLES20;

public class GlFramebufferObject {
    private int width;
    private int height;
    private int framebufferName;
    private int texName;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameBufferName() {
        return framebufferName;
    }

    public int getTexName() {
        return texName;
    }

    /**
     * This stub attaches no depth renderbuffer and checks neither the maximum texture size nor
     * framebuffer completeness, both of which make the library throw, and it unbinds to 0 at the
     * end instead of restoring the previous bindings.
     */
    public void setup(int width, int height) {
        release();
        this.width = width;
        this.height = height;
        int[] names = new int[1];
        GLES20.glGenFramebuffers(1, names, 0);
        framebufferName = names[0];
        GLES20.glGenTextures(1, names, 0);
        texName = names[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texName, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void enable() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
        GLES20.glViewport(0, 0, width, height);
    }

    public void release() {
        if (framebufferName != 0) GLES20.glDeleteFramebuffers(1, new int[]{framebufferName}, 0);
        if (texName != 0) GLES20.glDeleteTextures(1, new int[]{texName}, 0);
        framebufferName = 0;
        texName = 0;
    }
}
