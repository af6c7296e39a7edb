/*
 * A glitch filter: it shifts some rows of the image sideways at random and draws the green channel
 * from a sample moved further than red and blue, so the colors split. For video, the returned
 * GlFilter steps through four uniform tables, uploading one value from each per drawn frame. It
 * only does this while the player is ready and set to play, or on every frame when there is no
 * player. Player state is read through a main-looper Handler and stored in isPlaying for later
 * frames. For still images, one fixed entry of each table is set once when the filter is
 * initialized.
 */
package com.lorromex.app.editing.effects.filter

import android.opengl.GLES20
import android.os.Handler
import android.os.Looper

import com.daasuu.gpuv.egl.ShaderUniforms
import com.daasuu.gpuv.egl.filter.GlFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class GlSkinNeedling : DefaultGlFilter() {

    /**
     * Each of the four tables holds 72 values in six groups of twelve, and every group ends in
     * four zeros; because uScanLineJitter_x and uColorDrift_x are multipliers in the shader, a
     * zero there turns the row jitter or the color drift off for that frame.
     */
    private var uScanLineJitter_x = floatArrayOf(0.03f, 0.01f, 0.02f, 0.06f, 0.065f, 0.05f, 0.03f, 0.04f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.04f, 0.07f, 0.06f, 0.075f, 0.03f, 0.035f, 0.05f, 0.065f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.073f, 0.05f, 0.08f, 0.05f, 0.07f, 0.035f, 0.017f, 0.04f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.038f, 0.02f, 0.025f, 0.08f, 0.055f, 0.025f, 0.06f, 0.02f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.022f, 0.04f, 0.03f, 0.016f, 0.028f, 0.02f, 0.045f, 0.03f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.014f, 0.03f, 0.022f, 0.034f, 0.075f, 0.056f, 0.012f, 0.034f, 0.0f, 0.0f, 0.0f, 0.0f)
    /**
     * Threshold tested against the absolute random jitter, so a row moves only when that value
     * reaches it: with an evenly spread hash, 0.9 lets about one row in ten shift and 0.35 about
     * two in three.
     */
    private var uScanLineJitter_y = floatArrayOf(0.9f, 0.77f, 0.8f, 0.65f, 0.45f, 0.7f, 0.35f, 0.65f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.9f, 0.68f, 0.7f, 0.85f, 0.44f, 0.56f, 0.78f, 0.89f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.94f, 0.88f, 0.65f, 0.32f, 0.63f, 0.85f, 0.92f, 0.95f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.82f, 0.95f, 0.82f, 0.72f, 0.35f, 0.25f, 0.4f, 0.74f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.87f, 0.6f, 0.39f, 0.24f, 0.49f, 0.6f, 0.88f, 0.85f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.95f, 0.88f, 0.64f, 0.28f, 0.37f, 0.54f, 0.66f, 0.82f, 0.0f, 0.0f, 0.0f, 0.0f)
    private var uColorDrift_x = floatArrayOf(0.025f, 0.035f, 0.05f, 0.025f, 0.04f, 0.035f, 0.03f, 0.02f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.035f, 0.055f, 0.04f, 0.02f, 0.025f, 0.07f, 0.006f, 0.04f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.025f, 0.025f, 0.015f, 0.025f, 0.0075f, 0.075f, 0.0175f, 0.015f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.04f, 0.035f, 0.025f, 0.035f, 0.02f, 0.045f, 0.03f, 0.025f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.015f, 0.02f, 0.035f, 0.0275f, 0.02f, 0.015f, 0.01f, 0.008f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.02f, 0.026f, 0.046f, 0.032f, 0.016f, 0.015f, 0.04f, 0.02f, 0.0f, 0.0f, 0.0f, 0.0f)
    /**
     * Phase added to the vertical coordinate inside the drift sine, moving where along the height
     * the color split is widest.
     */
    private var uColorDrift_y = floatArrayOf(0.05f, 0.04f, 0.03f, 0.08f, 0.07f, 0.06f, 0.05f, 0.02f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.04f, 0.06f, 0.15f, 0.1f, 0.2f, 0.1f, 0.04f, 0.03f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.08f, 0.05f, 0.07f, 0.03f, 0.09f, 0.07f, 0.06f, 0.15f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.03f, 0.07f, 0.09f, 0.08f, 0.05f, 0.02f, 0.01f, 0.04f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.05f, 0.02f, 0.04f, 0.06f, 0.08f, 0.05f, 0.02f, 0.01f, 0.0f, 0.0f, 0.0f, 0.0f,
        0.04f, 0.06f, 0.09f, 0.08f, 0.06f, 0.02f, 0.01f, 0.03f, 0.0f, 0.0f, 0.0f, 0.0f)


    /**
     * nrand hashes the row and timestamp into [0,1), which becomes a jitter in [-1,1); for example
     * jitter 0.95 with threshold 0.9 and length 0.03 shifts that row by 0.0285. uVerticalJump is a
     * constant zero vector, so jump always equals v. Red and blue come from the jittered sample
     * and green from the same sample moved by drift; fract wraps shifted coordinates back into the
     * texture.
     */
    override fun getFragmentShader(): String {
        return ("#ifdef GL_ES\n" +
            "            precision highp float;\n" +
            "            varying highp vec2 " + textureCoordinate + ";\n" +
            "            uniform highp float uScanLineJitter_x; // 长度\n" +
            "            uniform highp float uScanLineJitter_y; // 密度\n" +
            "            uniform highp float uColorDrift_x; // 颜色倾斜\n" +
            "            uniform highp float uColorDrift_y; // 整体偏移\n" +
            "            #else\n" +
            "            varying vec2 " + textureCoordinate + ";\n" +
            "            uniform float uScanLineJitter_x; // 长度\n" +
            "            uniform float uScanLineJitter_y; // 密度\n" +
            "            uniform float uColorDrift_x; // 颜色倾斜\n" +
            "            uniform float uColorDrift_y; // 整体偏移\n" +
            "            #endif\n" +
            "            uniform sampler2D " + texture + ";\n" +
            "            uniform float uTimeStamp; \n" +
            "            vec2 uVerticalJump = vec2(0.0,0.0); // (amount, time)\n" +
            "            uniform float uHorizontalShake;\n" +
            "            \n" +
            "            float nrand(float x, float y) {\n" +
            "                return fract(sin(dot(vec2(x, y), vec2(12.9898, 78.233))) * 43758.5453);\n" +
            "            }\n" +
            "            \n" +
            "            void main() {\n" +
            "                float u = " + textureCoordinate + ".x;\n" +
            "                float v = " + textureCoordinate + ".y;\n" +
            "            \n" +
            "                float jitter = nrand(v, uTimeStamp) * 2.0 - 1.0;\n" +
            "                jitter *= step(uScanLineJitter_y, abs(jitter)) * uScanLineJitter_x;\n" +
            "                float jump = mix(v, fract(v + uVerticalJump.y), uVerticalJump.x);\n" +
            "                float shake = (nrand(uTimeStamp, 2.0) - 0.5) * uHorizontalShake;\n" +
            "                \n" +
            "                // Color drift\n" +
            "                float drift = sin(jump + uColorDrift_y) * uColorDrift_x;\n" +
            "                \n" +
            "                vec4 src1 = texture2D(" + texture + ", fract(vec2(u + jitter + shake, jump)));\n" +
            "                vec4 src2 = texture2D(" + texture + ", fract(vec2(u + jitter + shake + drift, jump)));\n" +
            "                //src1.r, src1.g, src2.b 黄蓝\n" +
            "                //src1.r, src1.g, src1.b 无\n" +
            "                //src1.r, src2.g, src1.b 绿粉红\n" +
            "                //src1.r, src2.g, src2.b 蓝红\n" +
            "                //src2.r, src1.g, src1.b 蓝红\n" +
            "                //src2.r, src1.g, src2.b 粉红绿\n" +
            "                //src2.r, src2.g, src1.b 黄蓝\n" +
            "                //src2.r, src2.g, src2.b 无\n" +
            "                gl_FragColor = vec4(src1.r, src2.g, src1.b, 1.0);\n" +
            "            }\n" +
            "            ")
    }

    /**
     * The uniform list is built in the init block of each returned object, with new ShaderUniforms
     * entries, so each object keeps its own position in the cycle.
     */
    override fun getGlFilter(width: Int, height: Int): GlFilter {
        setGlFilterVariables()
        return object : GlFilter(vertexShader, fragmentShader) {

            private var isPlaying: Boolean = false
            private val list = mutableListOf<ShaderUniforms>()
            private val handler = Handler(Looper.getMainLooper())

            init {
                list.addAll(mutableListOf(
                    ShaderUniforms("uScanLineJitter_x", uScanLineJitter_x),
                    ShaderUniforms("uScanLineJitter_y", uScanLineJitter_y),
                    ShaderUniforms("uColorDrift_x", uColorDrift_x),
                    ShaderUniforms("uColorDrift_y", uColorDrift_y)))
            }

            override fun onDraw() {
                simpleExoPlayer?.let {
                    // The posted block runs later on the main thread, so the isPlaying tested
                    // below was set by an earlier frame's post; the first frame after playback
                    // starts still sees the old value.
                    handler.post {
                        // playback state 3 is "ready"
                        isPlaying = (it.playbackState == 3) && (it.playWhenReady)
                    }
                }

                // With no player every frame advances; when paused nothing is uploaded, so the
                // program keeps the last uploaded values and the glitch freezes on that frame.
                if (simpleExoPlayer == null || isPlaying) {
                    // Wrapping before the read keeps the index in range: with 72 values, index 72
                    // becomes 0 and the cycle starts over.
                    list.forEach { shader ->
                        shader.dataIndex %= shader.floatValues.size
                        GLES20.glUniform1f(getHandle(shader.name), shader.floatValues[shader.dataIndex])
                        shader.dataIndex++
                    }
                }
            }
        }
    }

    override fun getImageFilter(width: Int, height: Int): GPUImageFilter {
        setImgFilterVariables()
        return object : CustomGPUImageFilter(vertexShader, fragmentShader) {

            override fun onInitialized() {
                super.onInitialized()
                // A still image gets one fixed step of the cycle: index 60 opens the last group,
                // giving length 0.014, threshold 0.95, drift strength 0.02 and drift phase 0.04.
                setFloat(getHandle("uScanLineJitter_x"), uScanLineJitter_x[60])
                setFloat(getHandle("uScanLineJitter_y"), uScanLineJitter_y[60])
                setFloat(getHandle("uColorDrift_x"), uColorDrift_x[60])
                setFloat(getHandle("uColorDrift_y"), uColorDrift_y[60])

            }
        }
    }

}
