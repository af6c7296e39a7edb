// Stand-in for litr-filters' BitmapOverlayFilter (not served by any registry): a LiTr GlFilter that
// draws a bitmap, read from a Uri, over each video frame with alpha blending, at the size, position
// and rotation of its Transform, with plain GLES20 calls.
package com.linkedin.android.litr.filter.video.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedin.android.litr.filter.GlFilter;
import com.linkedin.android.litr.filter.Transform;
import com.linkedin.android.litr.filter.util.GlFilterUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * init must run on the GL thread with a current context before apply. It decodes the Uri's bitmap,
 * uploads it as a linear-filtered texture, frees the bitmap and links the shader program. If
 * decoding yields nothing, program stays 0 and apply draws nothing. The MVP matrix is rebuilt from
 * the last view-projection matrix and the Transform in both init and setVpMatrix, or copied as is
 * when there is no Transform. release deletes the program and texture and zeroes them, so a later
 * apply is skipped.
 */
public class BitmapOverlayFilter implements GlFilter {
    private static final String VERTEX_SHADER = ""
            + "uniform mat4 uMVPMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "  vTextureCoord = aTextureCoord;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "uniform sampler2D sTexture;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    // x, y, u, v; the bitmap's top row at the top of the quad
    private static final float[] QUAD = {
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            -1f, 1f, 0f, 0f,
            1f, 1f, 1f, 0f,
    };

    private final Context context;
    private final Uri bitmapUri;
    private final Transform transform;
    private final float[] vpMatrix = new float[16];
    private float[] mvpMatrix = new float[16];
    private FloatBuffer quad;
    private int program;
    private int texture;

    public BitmapOverlayFilter(@NonNull Context context, @NonNull Uri bitmapUri, @Nullable Transform transform) {
        this.context = context;
        this.bitmapUri = bitmapUri;
        this.transform = transform;
        Matrix.setIdentityM(vpMatrix, 0);
    }

    @Override
    public void init() {
        Bitmap bitmap = decode();
        if (bitmap == null) return;
        int[] names = new int[1];
        GLES20.glGenTextures(1, names, 0);
        texture = names[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        program = link(compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER), compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
        mvpMatrix = transform == null ? vpMatrix.clone() : GlFilterUtil.createFilterMvpMatrix(vpMatrix, transform);
    }

    @Override
    public void setVpMatrix(@NonNull float[] vpMatrix, int vpMatrixOffset) {
        System.arraycopy(vpMatrix, vpMatrixOffset, this.vpMatrix, 0, 16);
        mvpMatrix = transform == null ? this.vpMatrix.clone() : GlFilterUtil.createFilterMvpMatrix(this.vpMatrix, transform);
    }

    @Override
    public void apply(long presentationTimeNs) {
        if (program == 0) return;
        GLES20.glUseProgram(program);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void release() {
        if (program != 0) GLES20.glDeleteProgram(program);
        if (texture != 0) GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        program = 0;
        texture = 0;
    }

    private Bitmap decode() {
        try (InputStream in = context.getContentResolver().openInputStream(bitmapUri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static int link(int vertexShader, int fragmentShader) {
        int p = GLES20.glCreateProgram();
        GLES20.glAttachShader(p, vertexShader);
        GLES20.glAttachShader(p, fragmentShader);
        GLES20.glLinkProgram(p);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return p;
    }
}
