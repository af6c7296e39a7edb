// Stand-in for GPUVideo-android's GlFilter (not served by any registry): keeps its shader sources and
// draws the input texture on a full-frame quad with plain GLES20 calls. ffmpegFilter() names the
// same effect for Debian's ffmpeg, which the GPUMp4Composer stand-in runs; null leaves frames as
// they are.
package com.daasuu.gpuv.egl.filter;

import android.opengl.GLES20;

import com.daasuu.gpuv.egl.GlFramebufferObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Locale;

public class GlFilter {
    public static final String DEFAULT_VERTEX_SHADER = ""
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTextureCoord = aTextureCoord.xy;\n"
            + "}\n";
    public static final String DEFAULT_FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    // x, y, z, u, v for a triangle strip covering the frame
    private static final float[] QUAD = {
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f,
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
    };

    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    private final HashMap<String, Integer> handles = new HashMap<>();
    private int program;
    private int vertexBuffer;

    public GlFilter() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    public String getVertexShaderSource() {
        return vertexShaderSource;
    }

    public String getFragmentShaderSource() {
        return fragmentShaderSource;
    }

    /** Needs a current GL context. */
    public void setup() {
        release();
        int vs = compile(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            program = 0;
            throw new IllegalStateException("Could not link program: " + log);
        }
        FloatBuffer data = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        data.put(QUAD).position(0);
        int[] names = new int[1];
        GLES20.glGenBuffers(1, names, 0);
        vertexBuffer = names[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, QUAD.length * 4, data, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public void setFrameSize(int width, int height) {
    }

    public void setVideoRotation(int degree) {
    }

    public void release() {
        if (program != 0) GLES20.glDeleteProgram(program);
        if (vertexBuffer != 0) GLES20.glDeleteBuffers(1, new int[]{vertexBuffer}, 0);
        program = 0;
        vertexBuffer = 0;
        handles.clear();
    }

    /** Draws texName into the bound framebuffer (fbo, when given, is already enabled by the caller). */
    public void draw(int texName, GlFramebufferObject fbo) {
        GLES20.glUseProgram(program);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);
        int position = getHandle("aPosition");
        int coord = getHandle("aTextureCoord");
        if (position >= 0) {
            GLES20.glEnableVertexAttribArray(position);
            GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, 0);
        }
        if (coord >= 0) {
            GLES20.glEnableVertexAttribArray(coord);
            GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 20, 12);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        GLES20.glUniform1i(getHandle("sTexture"), 0);
        onDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        if (position >= 0) GLES20.glDisableVertexAttribArray(position);
        if (coord >= 0) GLES20.glDisableVertexAttribArray(coord);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Sets the filter's own uniforms; runs inside draw with the program in use. */
    protected void onDraw() {
    }

    /** Attribute or uniform location of name in the linked program, -1 if it has none. */
    protected final int getHandle(String name) {
        Integer cached = handles.get(name);
        if (cached != null) return cached;
        int location = GLES20.glGetAttribLocation(program, name);
        if (location == -1) location = GLES20.glGetUniformLocation(program, name);
        handles.put(name, location);
        return location;
    }

    /** The same effect as an ffmpeg -vf expression, or null when ffmpeg has none to match. */
    public String ffmpegFilter() {
        return null;
    }

    static String num(float value) {
        return String.format(Locale.ROOT, "%.4f", value);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new IllegalStateException("Could not compile shader: " + log);
        }
        return shader;
    }
}
