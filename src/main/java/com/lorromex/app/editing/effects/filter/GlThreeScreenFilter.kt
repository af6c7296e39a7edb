/*
 * Splits the frame into three equal horizontal bands, and each band shows the middle third of the
 * source height, so the output is three stacked copies of the same central strip.
 */
package com.lorromex.app.editing.effects.filter

/**
 * 三分屏回声效果
 */
class GlThreeScreenFilter : DefaultGlFilter() {
    /**
     * Both preprocessor branches do the same math and differ only in precision qualifiers. col is
     * the band index 0 to 2, and the local coordinate runs over [0,1) within the band; /960*320
     * then divides it by 3, and +1/3 moves it into [1/3, 2/3). For example, y = 0.1 gives col 0,
     * local 0.3 and source y 0.1 + 1/3 ≈ 0.433.
     */
    override fun getFragmentShader(): String {
        return "#ifdef GL_ES\n" +
                "        precision highp float;\n" +
                "        uniform sampler2D " + texture + ";\n" +
                "        varying highp vec2 " + textureCoordinate + ";\n" +
                "        void main() {\n" +
                "            int col = int(" + textureCoordinate + ".y * 3.0);\n" +
                "            vec2 textureCoordinateToUse = " + textureCoordinate + ";\n" +
                "            textureCoordinateToUse.y = (" + textureCoordinate + ".y - float(col) / 3.0) * 3.0;\n" +
                "            textureCoordinateToUse.y = textureCoordinateToUse.y/960.0*320.0+1.0/3.0;\n" +
                "            gl_FragColor=texture2D(" + texture + ", textureCoordinateToUse);\n" +
                "        }\n" +
                "        #else\n" +
                "        uniform sampler2D " + texture +";\n" +
                "        varying vec2 " + textureCoordinate +";\n" +
                "        void main() {\n" +
                "            int col = int(" + textureCoordinate + ".y * 3.0);\n" +
                "            vec2 textureCoordinateToUse = " + textureCoordinate + ";\n" +
                "            textureCoordinateToUse.y = (" + textureCoordinate + ".y - float(col) / 3.0) * 3.0;\n" +
                "            textureCoordinateToUse.y = textureCoordinateToUse.y/960.0*320.0+1.0/3.0;\n" +
                "            gl_FragColor=texture2D(" + texture + ", textureCoordinateToUse);\n" +
                "        }\n" +
                "        #endif"
    }
}
