/*
 * Rotates the picture 90 degrees about the z axis in the vertex stage, for both video and still
 * images. The video filter holds a rotation matrix and an orthographic matrix. setup looks up
 * their uniforms and uploads both, setFrameSize rebuilds the orthographic matrix from the frame's
 * aspect ratio, and onDraw uploads both again on every frame. The still-image path hands the same
 * rotation to the library's transform filter.
 */
package com.lorromex.app.editing.effects.filter

import android.opengl.GLES20
import android.opengl.Matrix

import com.daasuu.gpuv.egl.filter.GlFilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter

class GlTransformFilter : DefaultGlFilter() {
    /**
     * The position is multiplied by transformMatrix on the left and by orthographicMatrix on the
     * right, so the two act in different orders on the vertex; the texture coordinate passes
     * through unchanged.
     */
    override fun getVertexShader(): String {
        return "attribute vec4 " + position + ";\n" +
                "             attribute vec4 " + attributeTextureCoordinate + ";\n" +
                "             \n" +
                "             uniform mat4 transformMatrix;\n" +
                "             uniform mat4 orthographicMatrix;\n" +
                "             \n" +
                "             varying vec2 " + textureCoordinate + ";\n" +
                "             \n" +
                "             void main()\n" +
                "             {\n" +
                "                 gl_Position = transformMatrix * vec4(" + position + ".xyz, 1.0) * orthographicMatrix;\n" +
                "                 " + textureCoordinate + " = " + attributeTextureCoordinate + ".xy;\n" +
                "             }"
    }

    override fun getGlFilter(width: Int, height: Int): GlFilter {
        setGlFilterVariables()
        return object : GlFilter(vertexShader, fragmentShader) {

            private val orthographicMatrix = FloatArray(16)
            private val transform3D = FloatArray(16)
            private var width = 1280
            private var height = 720
            private var anchorTopLeft = false
            private var ignoreAspectRatio = false
            private var transformMatrixUniform = 0
            private var orthographicMatrixUniform = 0

            init {
                // Bounds of -1 to 1 on every axis make the starting orthographic matrix the
                // identity, and setRotateM then replaces transform3D with a 90 degree turn about
                // z.
                Matrix.orthoM(orthographicMatrix,0,-1f, 1f, -1f, 1f, -1f, 1f)
                Matrix.setIdentityM(transform3D, 0)
                Matrix.setRotateM(transform3D, 0, 90f, 0f, 0f, 1f)
            }

            // The uniform handles start at 0 and are looked up only after super.setup(), so
            // setFrameSize and onDraw rely on setup having run first.
            override fun setup() {
                super.setup()
                transformMatrixUniform = getHandle("transformMatrix")
                orthographicMatrixUniform = getHandle("orthographicMatrix")
                GLES20.glUniformMatrix4fv(transformMatrixUniform, 1, false, transform3D, 0)
                GLES20.glUniformMatrix4fv(orthographicMatrixUniform, 1, false, orthographicMatrix, 0)
            }

            override fun setFrameSize(width: Int, height: Int) {
                super.setFrameSize(width, height)
                this.width = width
                this.height = height

                if (!ignoreAspectRatio) {
                    // The vertical bounds scale with height over width: a 1280x720 frame gives
                    // ±0.5625, which scales y by about 1.78 while x keeps its range of -1 to 1.
                    Matrix.orthoM(orthographicMatrix, 0, -1.0f, 1.0f,
                        -1.0f * height.toFloat() / width.toFloat(),
                        height.toFloat() * 1.0f / width.toFloat(), -1.0f, 1.0f)
                    GLES20.glUniformMatrix4fv(orthographicMatrixUniform, 1, false, orthographicMatrix, 0)
                }
            }

            override fun onDraw() {
                GLES20.glUniformMatrix4fv(transformMatrixUniform, 1, false, transform3D, 0)
                GLES20.glUniformMatrix4fv(orthographicMatrixUniform, 1, false, orthographicMatrix, 0)
            }
        }
    }

    override fun getImageFilter(width: Int, height: Int): GPUImageFilter {
        return GPUImageTransformFilter().apply {
            val mx = FloatArray(16)
            // setRotateM writes all 16 values of the matrix, so the fresh array needs no identity
            // step before the 90 degree turn about z.
            Matrix.setRotateM(mx, 0, 90f, 0f, 0f, 1f)
            setTransform3D(mx)
        }
    }

}
