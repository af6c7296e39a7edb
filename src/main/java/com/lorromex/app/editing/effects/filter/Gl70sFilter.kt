/*
 * Builds a vintage-film fragment shader on DefaultGlFilter's vertex shader; texture and
 * textureCoordinate hold whichever renderer's variable names were set last, so one text serves
 * both renderers.
 */
package com.lorromex.app.editing.effects.filter

/**
 * 70年代老电影: faded, warm colours (sepia mixed into the picture) with darker corners.
 */
class Gl70sFilter : DefaultGlFilter() {
    /**
     * Worked: mid-grey 0.5 gives sepia red 0.676, mixed 60% to 0.605, times 0.85 plus 0.08 gives
     * about 0.59; darkening starts at distance 0.35 from the centre, and at a corner (d≈0.707) the
     * colour is multiplied by about 0.52.
     */
    override fun getFragmentShader(): String {
        return "#ifdef GL_ES\n" +
                "precision highp float;\n" +
                "#endif\n" +
                "uniform sampler2D " + texture + ";\n" +
                "varying highp vec2 " + textureCoordinate + ";\n" +
                "void main() {\n" +
                "    vec4 color = texture2D(" + texture + ", " + textureCoordinate + ");\n" +
                "    vec3 sepia = vec3(dot(color.rgb, vec3(0.393, 0.769, 0.189)),\n" +
                "                      dot(color.rgb, vec3(0.349, 0.686, 0.168)),\n" +
                "                      dot(color.rgb, vec3(0.272, 0.534, 0.131)));\n" +
                "    vec3 faded = mix(color.rgb, sepia, 0.6) * 0.85 + 0.08;\n" +
                "    float d = distance(" + textureCoordinate + ", vec2(0.5, 0.5));\n" +
                "    faded *= 1.0 - smoothstep(0.35, 0.85, d) * 0.6;\n" +
                "    gl_FragColor = vec4(clamp(faded, 0.0, 1.0), color.a);\n" +
                "}\n"
    }
}
