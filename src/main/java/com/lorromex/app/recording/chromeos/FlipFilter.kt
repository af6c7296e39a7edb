/*
 * A camera filter that mirrors the image horizontally. The fragment shader samples the external
 * OES texture unchanged, and the vertex shader does the flip by inverting the x texture
 * coordinate. getVertexShader fills that template with the attribute, uniform and varying names
 * supplied by the base filter.
 */
package com.lorromex.app.recording.chromeos

import com.otaliastudios.cameraview.filter.BaseFilter

class FlipFilter() : BaseFilter() {
    /**
     * vTextureCoord is hard-coded here, so it has to match fragmentTextureCoordinateName for the
     * varying to link with the vertex shader.
     */
    override fun getFragmentShader(): String {
        return """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTextureCoord;
            uniform samplerExternalOES sTexture;
            void main() {
                vec4 color = texture2D(sTexture, vTextureCoord);
                gl_FragColor = color;
            }
        """
    }

    override fun getVertexShader(): String {
        return createDefaultVertexShader(
            vertexPositionName,
            vertexTextureCoordinateName,
            vertexModelViewProjectionMatrixName,
            vertexTransformMatrixName,
            fragmentTextureCoordinateName
        )
    }

    private fun createDefaultVertexShader(
        vertexPositionName: String,
        vertexTextureCoordinateName: String,
        vertexModelViewProjectionMatrixName: String,
        vertexTransformMatrixName: String,
        fragmentTextureCoordinateName: String
    ): String {
        // The transform matrix is applied before the flip, so mirroring happens in transformed
        // texture space: a transformed x of 0.25 is sampled at 0.75, and 1.0 at 0.0.
        return """
            uniform mat4 $vertexModelViewProjectionMatrixName;
            uniform mat4 $vertexTransformMatrixName;
            attribute vec4 $vertexPositionName;
            attribute vec4 $vertexTextureCoordinateName;
            varying vec2 $fragmentTextureCoordinateName;
            void main() {
                gl_Position = $vertexModelViewProjectionMatrixName * $vertexPositionName;
                vec2 texCoord = ($vertexTransformMatrixName * $vertexTextureCoordinateName).xy;
                $fragmentTextureCoordinateName = vec2(1.0 - texCoord.x, texCoord.y);
            }
        """
    }
}
