/*
 * Splits the frame into two stacked halves, and each half shows the middle half of the source
 * height.
 */
package com.lorromex.app.editing.effects.filter

/**
 * 双分屏回声效果
 */
class GlTwoScreenFilter : DefaultGlFilter() {
    /**
     * On desktop GL the #define lines erase the precision keywords so the same body compiles. col
     * is 0 or 1 and the local coordinate spans [0,1) within its half; /960*480 halves it, and +1/4
     * moves it into [0.25, 0.75). For example, y = 0.75 gives col 1, local 0.5 and source y 0.5.
     */
    override fun getFragmentShader(): String {
        return "\n" +
                "            #ifdef GL_ES\n" +
                "            precision highp float;\n" +
                "            #else\n" +
                "            #define highp\n" +
                "            #define mediump\n" +
                "            #define lowp\n" +
                "            #endif\n" +
                "            uniform sampler2D " + texture +";\n" +
                "            varying highp vec2 " + textureCoordinate +";\n" +
                "            void main() {\n" +
                "                int col = int(" + textureCoordinate + ".y * 2.0);\n" +
                "                vec2 textureCoordinateToUse = " + textureCoordinate + ";\n" +
                "                textureCoordinateToUse.y = (" + textureCoordinate + ".y - float(col) / 2.0) * 2.0;\n" +
                "                textureCoordinateToUse.y = textureCoordinateToUse.y/960.0*480.0+1.0/4.0;\n" +
                "                gl_FragColor=texture2D(" + texture + ", textureCoordinateToUse);\n" +
                "            }\n" +
                "            "
    }
}
