package com.lorromex.app.editing.effects.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorromex.app.editing.IGetGlFilter;
import com.lorromex.app.editing.IGetImageFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * An effect written once as shader text for both renderers: the shader names its variables through
 * these fields, which hold GPUVideo's names for a GlFilter and GPUImage's names for an image filter.
 */
public class DefaultGlFilter implements IGetGlFilter, IGetImageFilter {

    protected String position = "aPosition";
    protected String attributeTextureCoordinate = "aTextureCoord";
    protected String textureCoordinate = "vTextureCoord";
    protected String texture = "sTexture";

    /** The preview player, when there is one; effects that animate only advance while it plays. */
    public SimpleExoPlayer simpleExoPlayer;

    public void setGlFilterVariables() {
        position = "aPosition";
        attributeTextureCoordinate = "aTextureCoord";
        textureCoordinate = "vTextureCoord";
        texture = "sTexture";
    }

    public void setImgFilterVariables() {
        position = "position";
        attributeTextureCoordinate = "inputTextureCoordinate";
        textureCoordinate = "textureCoordinate";
        texture = "inputImageTexture";
    }

    public String getVertexShader() {
        return "attribute vec4 " + position + ";\n" +
                "attribute vec4 " + attributeTextureCoordinate + ";\n" +
                "varying highp vec2 " + textureCoordinate + ";\n" +
                "void main() {\n" +
                "    gl_Position = " + position + ";\n" +
                "    " + textureCoordinate + " = " + attributeTextureCoordinate + ".xy;\n" +
                "}\n";
    }

    public String getFragmentShader() {
        return "precision mediump float;\n" +
                "varying highp vec2 " + textureCoordinate + ";\n" +
                "uniform lowp sampler2D " + texture + ";\n" +
                "void main() {\n" +
                "    gl_FragColor = texture2D(" + texture + ", " + textureCoordinate + ");\n" +
                "}\n";
    }

    @Override
    public GlFilter getGlFilter(int width, int height) {
        setGlFilterVariables();
        return new GlFilter(getVertexShader(), getFragmentShader());
    }

    @Override
    public GPUImageFilter getImageFilter(int width, int height) {
        setImgFilterVariables();
        return new CustomGPUImageFilter(getVertexShader(), getFragmentShader());
    }
}
