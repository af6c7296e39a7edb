/*
 * Runs one Gaussian blur pass limited to a rectangle. It decides whether a fragment is inside the
 * rectangle from a transformed coordinate but still samples at the untransformed one. The fragment
 * shader computes transformMatrix * vec4(x, y, 1, 1) * orthographicMatrix and compares that
 * result's x and y with the bounds. onDraw uploads the step, radius, bounds and both matrices on
 * every draw, so all setters take effect at the next frame.
 */
package com.daasuu.gpuv.egl.filter;

import android.graphics.RectF;
import android.opengl.GLES20;

/**
 * Do 1 pass of blur with setting rect
 */
public class GlBlurPartialRotation1PassFilter extends GlFilter {

    /**
     * Per-sample step in texture coordinates; one of the two is set to 0 for a single-direction
     * pass.
     */
    private float uWidthOffset = 0.01f;
    private float uHeightOffset = 0.01f;
    private int radius = 1;
    /**
     * Both matrices start as sixteen zeros, so until they are set every fragment maps to the
     * origin. The whole frame is then blurred or none of it, depending on whether the rectangle
     * contains (0, 0); with the default all-zero rectangle it does.
     */
    private float[] transform3D = new float[16];
    private float[] orthographicMatrix = new float[16];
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
     * In GLSL a vector multiplied on the left of a matrix is a row vector, so the orthographic
     * factor acts as its transpose. Weights are Gaussian with sigma ((diameter - 1) / 2 + 1) / 2
     * and are normalized by their sum; radius 2 gives diameter 5, sigma 1.5, positions -2 to 2.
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
                "uniform mat4 transformMatrix;\n" +
                "uniform mat4 orthographicMatrix;\n" +
                "mediump float getGaussWeight(mediump float currentPos, mediump float sigma) \n" +
                "{ \n" +
                "   return 1.0 / sigma * exp(-(currentPos * currentPos) / " +
                "(2.0 * sigma * sigma)); \n" +
                "} \n" +
                "void main() {   \n" +
                "   vec4 transformCoord = transformMatrix * vec4(vTexCoord.xy, 1.0, 1.0)" +
                " * orthographicMatrix;" +
                "   if (transformCoord.x < rectLeft || transformCoord.x > rectRight " +
                "           || transformCoord.y < rectTop || transformCoord.y > rectBottom) " +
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

    public GlBlurPartialRotation1PassFilter() {
        super(GlBlurPartialRotation1PassFilter.getVertexCode(),
                GlBlurPartialRotation1PassFilter.getFragmentShaderCode());
    }

    @Override
    public void onDraw() {
        GLES20.glUniform1f(getHandle("uWidthOffset"), uWidthOffset);
        GLES20.glUniform1f(getHandle("uHeightOffset"), uHeightOffset);
        GLES20.glUniform1i(getHandle("uRadius"), radius);
        GLES20.glUniform1f(getHandle("rectTop"), rectF.top);
        GLES20.glUniform1f(getHandle("rectBottom"), rectF.bottom);
        GLES20.glUniform1f(getHandle("rectLeft"), rectF.left);
        GLES20.glUniform1f(getHandle("rectRight"), rectF.right);
        // With transpose false, each array is read in OpenGL column-major order, sixteen floats
        // from offset 0; a shorter array is rejected by the call.
        GLES20.glUniformMatrix4fv(getHandle("transformMatrix"), 1, false, transform3D, 0);
        GLES20.glUniformMatrix4fv(getHandle("orthographicMatrix"), 1, false, orthographicMatrix, 0);
    }

    /**
     * Stores the reference, so in-place edits to this RectF or to the matrix arrays below are seen
     * at the next onDraw.
     */
    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public void setTransform3D(float[] transform3D) {
        this.transform3D = transform3D;
    }

    public void setOrthographicMatrix(float[] orthographicMatrix) {
        this.orthographicMatrix = orthographicMatrix;
    }
}
