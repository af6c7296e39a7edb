package com.lorromex.app.editing.effects.filter

/**
 * 四分屏: the whole frame, scaled to half, in each cell of a 2×2 grid.
 */
class GlFourScreenFilter : DefaultGlFilter() {
    override fun getFragmentShader(): String {
        return "#ifdef GL_ES\n" +
                "precision highp float;\n" +
                "#endif\n" +
                "uniform sampler2D " + texture + ";\n" +
                "varying highp vec2 " + textureCoordinate + ";\n" +
                "void main() {\n" +
                "    vec2 textureCoordinateToUse = fract(" + textureCoordinate + " * 2.0);\n" +
                "    gl_FragColor = texture2D(" + texture + ", textureCoordinateToUse);\n" +
                "}\n"
    }
}
