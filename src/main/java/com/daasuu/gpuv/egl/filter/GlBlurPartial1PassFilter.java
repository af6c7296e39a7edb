/*
 * Runs one Gaussian blur pass confined to a rectangle in texture coordinates. The vertex shader
 * passes position and texture coordinate through unchanged. The fragment shader copies texels
 * outside the rectangle; inside it, it averages 2 * radius + 1 texels spaced along the step vector
 * (uWidthOffset, uHeightOffset). onDraw uploads all seven uniforms by name on every draw, so
 * setter changes apply to the next frame.
 */
package com.daasuu.gpuv.egl.filter;

import android.graphics.RectF;
import android.opengl.GLES20;

/**
 * Do 1 pass of blur with setting rect
 */
public class GlBlurPartial1PassFilter extends GlFilter {

    /**
     * Per-sample step in texture coordinates. With both at 0.01 the samples run diagonally, so a
     * single-direction pass sets one of them to 0.
     */
    private float uWidthOffset = 0.01f;
    private float uHeightOffset = 0.01f;
    /**
     * Samples taken on each side of the centre; radius 1 gives three samples in all.
     */
    private int radius = 1;
    /**
     * All zeros until setRectF is called, so only a fragment exactly at coordinate (0, 0) counts
     * as inside and the rest pass through unblurred.
     */
    private RectF rectF = new RectF();

    public static String getVertexCode() {
        return "" +
                "attribute vec2 aTextureCoord;   \n" +
                "attribute vec4 aPosition;  \n" +
                "varying vec2 vTexCoord;  \n" +
                "void main() {              \n" +
                "  gl_Position = aPosition; \n" +
                "  vTexCoord = aTextureCoord; \n" +
                "}  \n";
    }

    /**
     * Weights come from getGaussWeight with sigma ((diameter - 1) / 2 + 1) / 2 and are divided by
     * their sum, so they add up to one. For radius 1: diameter 3, sigma 1.0, positions -1, 0, 1,
     * raw weights 0.607, 1, 0.607, sum 2.213. The rectangle test uses strict comparisons, so its
     * edges count as inside.
     */
    public static String getFragmentShaderCode() {
        final String shader = "" +
                " \n" +
                "precision mediump float;   \n" +
                "varying vec2 vTexCoord;   \n" +
                "uniform sampler2D sTexture;   \n" +
                "uniform int uRadius;   \n" +
                "uniform float uWidthOffset;  \n" +
                "uniform float uHeightOffset;  \n" +
                "uniform float rectTop;  \n" +
                "uniform float rectBottom;  \n" +
                "uniform float rectLeft;  \n" +
                "uniform float rectRight;  \n" +
                "mediump float getGaussWeight(mediump float currentPos, mediump float sigma) \n" +
                "{ \n" +
                "   return 1.0 / sigma * exp(-(currentPos * currentPos) / " +
                "(2.0 * sigma * sigma)); \n" +
                "} \n" +
                "void main() {   \n" +
                "   if (vTexCoord.x < rectLeft || vTexCoord.x > rectRight " +
                "           || vTexCoord.y < rectTop || vTexCoord.y > rectBottom) " +
                " { \n" +
                "       gl_FragColor = texture2D(sTexture, vTexCoord);   \n" +
                "       return;   \n" +
                "   }   \n" +
                "   int diameter = 2 * uRadius + 1;  \n" +
                "   vec4 sampleTex = vec4(0, 0, 0, 0);\n" +
                "   vec3 col = vec3(0, 0, 0);  \n" +
                "   float weightSum = 0.0; \n" +
                "   for(int i = 0; i < diameter; i++) {\n" +
                "       vec2 offset = vec2(float(i - uRadius) * uWidthOffset" +
                ", float(i - uRadius) * uHeightOffset);  \n" +
                "       sampleTex = vec4(texture2D(sTexture, vTexCoord.st+offset));\n" +
                "       float index = float(i); \n" +
                "       float gaussWeight = getGaussWeight(index - float(diameter - 1)/2.0" +
                ",           " +
                "(float(diameter - 1)/2.0 + 1.0) / 2.0); \n" +
                "       col += sampleTex.rgb * gaussWeight; \n" +
                "       weightSum += gaussWeight;\n" +
                "   }   \n" +
                "   gl_FragColor = vec4(col / weightSum, sampleTex.a);   \n" +
                "}   \n";
        return shader;
    }

    public float getuWidthOffset() {
        return uWidthOffset;
    }

    public void setuWidthOffset(float uWidthOffset) {
        this.uWidthOffset = uWidthOffset;
    }

    public float getuHeightOffset() {
        return uHeightOffset;
    }

    public void setuHeightOffset(float uHeightOffset) {
        this.uHeightOffset = uHeightOffset;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public GlBlurPartial1PassFilter() {
        super(GlBlurPartial1PassFilter.getVertexCode(),
                GlBlurPartial1PassFilter.getFragmentShaderCode());
    }

    @Override
    public void onDraw() {
        // Handles are looked up by uniform name on each call, so these names must match the
        // fragment shader's declarations exactly.
        GLES20.glUniform1f(getHandle("uWidthOffset"), uWidthOffset);
        GLES20.glUniform1f(getHandle("uHeightOffset"), uHeightOffset);
        GLES20.glUniform1i(getHandle("uRadius"), radius);
        GLES20.glUniform1f(getHandle("rectTop"), rectF.top);
        GLES20.glUniform1f(getHandle("rectBottom"), rectF.bottom);
        GLES20.glUniform1f(getHandle("rectLeft"), rectF.left);
        GLES20.glUniform1f(getHandle("rectRight"), rectF.right);
    }

    /**
     * Keeps the caller's object, so later in-place changes to it are picked up at the next onDraw.
     */
    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }
}
