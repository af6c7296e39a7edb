package com.lorromex.app.editing.effects.filter

/**
 * 六分屏: two columns and three rows; each cell shows the full width and the middle two thirds of
 * the height, so the picture keeps its proportions.
 */
class GlSixScreenFilter : DefaultGlFilter() {
    override fun getFragmentShader(): String {
        return "#ifdef GL_ES\n" +
                "precision highp float;\n" +
                "#endif\n" +
                "uniform sampler2D " + texture + ";\n" +
                "varying highp vec2 " + textureCoordinate + ";\n" +
                "void main() {\n" +
                "    vec2 textureCoordinateToUse = " + textureCoordinate + ";\n" +
                "    textureCoordinateToUse.x = fract(" + textureCoordinate + ".x * 2.0);\n" +
                "    textureCoordinateToUse.y = fract(" + textureCoordinate + ".y * 3.0) * 2.0 / 3.0 + 1.0 / 6.0;\n" +
                "    gl_FragColor = texture2D(" + texture + ", textureCoordinateToUse);\n" +
                "}\n"
    }
}
