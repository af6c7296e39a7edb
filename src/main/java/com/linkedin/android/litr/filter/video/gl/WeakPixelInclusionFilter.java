/*
 * Turns a frame into pure black and white on the GPU. The vertex shader works out texture
 * coordinates for each pixel and its eight neighbours, using the texelWidth and texelHeight
 * uniforms. The fragment shader reads the red channel at all nine points. It outputs white only
 * where the centre is at least 0.01 and the nine-value sum is at least 1.5, and black everywhere
 * else. Both shaders, the two uniforms and an optional Transform are handed to
 * VideoFrameRenderFilter.
 */
package com.linkedin.android.litr.filter.video.gl;

import com.linkedin.android.litr.filter.Transform;
import com.linkedin.android.litr.filter.video.gl.parameter.ShaderParameter;
import com.linkedin.android.litr.filter.video.gl.parameter.Uniform1f;

/**
 * An image filter which evaluates every pixel of an image and adds up the values of the
 * neighboring pixels (a total of 9). If a weak pixel does not have any strong neighbors
 * in this set of 9, it is discarded by being set to 0.
 */
public class WeakPixelInclusionFilter extends VideoFrameRenderFilter {
    /**
     * Only the red channel is read, so green and blue in the input never change the result.
     * step(edge, x) gives 0 when x < edge and 1 otherwise. Multiplying the two tests gives a grey
     * of exactly 0 or 1 with alpha 1, so any surviving pixel becomes full white however weak it
     * was. Example: a centre of 0.5 with one neighbour at 1.0 and the rest at 0 sums to 1.5,
     * giving white. A centre of 0.5 with eight neighbours at 0.1 sums to 1.3, giving black. A
     * centre of 0.005 gives black whatever its neighbours are.
     */
    private static final String FRAGMENT_SHADER =
        "#extension GL_OES_EGL_image_external : require\n" +
            "precision lowp float;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 leftTextureCoordinate;\n" +
            "varying vec2 rightTextureCoordinate;\n" +
            "varying vec2 topTextureCoordinate;\n" +
            "varying vec2 topLeftTextureCoordinate;\n" +
            "varying vec2 topRightTextureCoordinate;\n" +
            "varying vec2 bottomTextureCoordinate;\n" +
            "varying vec2 bottomLeftTextureCoordinate;\n" +
            "varying vec2 bottomRightTextureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "float bottomLeftIntensity = texture2D(sTexture, bottomLeftTextureCoordinate).r;\n" +
            "float topRightIntensity = texture2D(sTexture, topRightTextureCoordinate).r;\n" +
            "float topLeftIntensity = texture2D(sTexture, topLeftTextureCoordinate).r;\n" +
            "float bottomRightIntensity = texture2D(sTexture, bottomRightTextureCoordinate).r;\n" +
            "float leftIntensity = texture2D(sTexture, leftTextureCoordinate).r;\n" +
            "float rightIntensity = texture2D(sTexture, rightTextureCoordinate).r;\n" +
            "float bottomIntensity = texture2D(sTexture, bottomTextureCoordinate).r;\n" +
            "float topIntensity = texture2D(sTexture, topTextureCoordinate).r;\n" +
            "float centerIntensity = texture2D(sTexture, textureCoordinate).r;\n" +
            "float pixelIntensitySum = bottomLeftIntensity + topRightIntensity + topLeftIntensity + bottomRightIntensity + leftIntensity + rightIntensity + bottomIntensity + topIntensity + centerIntensity;\n" +
            "float sumTest = step(1.5, pixelIntensitySum);\n" +
            "float pixelTest = step(0.01, centerIntensity);\n" +
            "gl_FragColor = vec4(vec3(sumTest * pixelTest), 1.0);\n" +
            "}";

    /**
     *
     * @param texelWidth - texel width
     * @param texelHeight - texel height
     */
    public WeakPixelInclusionFilter(float texelWidth, float texelHeight) {
        // Passes a null transform, so this form builds the filter with no Transform.
        this(texelWidth, texelHeight, null);
    }

    /**
     *
     * @param texelWidth - texel width
     * @param texelHeight - texel height
     * @param transform - transform to apply
     */
    public WeakPixelInclusionFilter(float texelWidth, float texelHeight, Transform transform) {
        // aTextureCoord is first mapped through uSTMatrix and the offsets are added afterwards, so
        // neighbour steps are taken in the transformed texture space. Offsets are in normalized
        // coordinates: a texelWidth of 1/1280 moves one pixel across a 1280-wide texture. "top"
        // subtracts texelHeight from y, "bottom" adds it, and each diagonal combines both steps.
        // The Uniform1f names must stay identical to the uniform names declared in this shader
        // text.
        super("uniform mat4 uMVPMatrix;\n" +
                        "uniform mat4 uSTMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "uniform highp float texelWidth;\n" +
                        "uniform highp float texelHeight;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "varying highp vec2 leftTextureCoordinate;\n" +
                        "varying highp vec2 rightTextureCoordinate;\n" +
                        "varying highp vec2 topTextureCoordinate;\n" +
                        "varying highp vec2 topLeftTextureCoordinate;\n" +
                        "varying highp vec2 topRightTextureCoordinate;\n" +
                        "varying highp vec2 bottomTextureCoordinate;\n" +
                        "varying highp vec2 bottomLeftTextureCoordinate;\n" +
                        "varying highp vec2 bottomRightTextureCoordinate;\n" +
                        "void main()\n" +
                        "{\n" +
                        "gl_Position = uMVPMatrix * aPosition;\n" +
                        "vec2 widthStep = vec2(texelWidth, 0.0);\n" +
                        "vec2 heightStep = vec2(0.0, texelHeight);\n" +
                        "vec2 widthHeightStep = vec2(texelWidth, texelHeight);\n" +
                        "vec2 widthNegativeHeightStep = vec2(texelWidth, -texelHeight);\n" +
                        "textureCoordinate = (uSTMatrix * aTextureCoord).xy;\n" +
                        "leftTextureCoordinate = textureCoordinate - widthStep;\n" +
                        "rightTextureCoordinate = textureCoordinate + widthStep;\n" +
                        "topTextureCoordinate = textureCoordinate - heightStep;\n" +
                        "topLeftTextureCoordinate = textureCoordinate - widthHeightStep;\n" +
                        "topRightTextureCoordinate = textureCoordinate + widthNegativeHeightStep;\n" +
                        "bottomTextureCoordinate = textureCoordinate + heightStep;\n" +
                        "bottomLeftTextureCoordinate = textureCoordinate - widthNegativeHeightStep;\n" +
                        "bottomRightTextureCoordinate = textureCoordinate + widthHeightStep;\n" +
                        "}",
                FRAGMENT_SHADER,
                new ShaderParameter[]{
                        new Uniform1f("texelWidth", texelWidth),
                        new Uniform1f("texelHeight", texelHeight)
                },
                transform);
    }
}
