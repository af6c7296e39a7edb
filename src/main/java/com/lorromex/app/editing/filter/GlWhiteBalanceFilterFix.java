/*
 * Applies white balance as a GPUVideo GlFilter: the setters only store temperature and tint, and
 * onDraw converts them to shader uniforms on every draw, so a change shows on the next drawn
 * frame. The shader shifts the YIQ Q axis for tint, then overlays a warm colour and mixes it in by
 * the temperature weight. ffmpegFilter derives a filtergraph string from the same stored
 * temperature.
 */
package com.lorromex.app.editing.filter;

import android.opengl.GLES20;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.util.Locale;

/**
 * White balance on GPUVideo's GlFilter: temperature in kelvin (5000 leaves colours as they are,
 * higher is warmer, lower is cooler) and a green–magenta tint.
 */
public class GlWhiteBalanceFilterFix extends GlFilter {

    /**
     * A weight of 0 leaves the colour unchanged, positive weights move it toward the warm overlay
     * and negative weights push it away, giving a cooler picture; tint moves Q by the tint uniform
     * times 0.05226, with Q clamped to ±0.5226.
     */
    private static final String WHITE_BALANCE_FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "uniform lowp float temperature;\n"
            + "uniform lowp float tint;\n"
            + "const lowp vec3 warmFilter = vec3(0.93, 0.54, 0.0);\n"
            + "const mediump mat3 RGBtoYIQ = mat3(0.299, 0.587, 0.114, 0.596, -0.274, -0.322, 0.212, -0.523, 0.311);\n"
            + "const mediump mat3 YIQtoRGB = mat3(1.0, 0.956, 0.621, 1.0, -0.272, -0.647, 1.0, -1.105, 1.702);\n"
            + "void main() {\n"
            + "  lowp vec4 source = texture2D(sTexture, vTextureCoord);\n"
            + "  mediump vec3 yiq = RGBtoYIQ * source.rgb;\n"
            + "  yiq.b = clamp(yiq.b + tint * 0.5226 * 0.1, -0.5226, 0.5226);\n"
            + "  lowp vec3 rgb = YIQtoRGB * yiq;\n"
            + "  lowp vec3 processed = vec3(\n"
            + "    (rgb.r < 0.5 ? (2.0 * rgb.r * warmFilter.r) : (1.0 - 2.0 * (1.0 - rgb.r) * (1.0 - warmFilter.r))),\n"
            + "    (rgb.g < 0.5 ? (2.0 * rgb.g * warmFilter.g) : (1.0 - 2.0 * (1.0 - rgb.g) * (1.0 - warmFilter.g))),\n"
            + "    (rgb.b < 0.5 ? (2.0 * rgb.b * warmFilter.b) : (1.0 - 2.0 * (1.0 - rgb.b) * (1.0 - warmFilter.b))));\n"
            + "  gl_FragColor = vec4(mix(rgb, processed, temperature), source.a);\n"
            + "}\n";

    /**
     * Kelvin; 5000 maps to a mix weight of 0, so the default draws the input colours.
     */
    private float temperature = 5000f;
    private float tint = 0f;

    public GlWhiteBalanceFilterFix() {
        super(DEFAULT_VERTEX_SHADER, WHITE_BALANCE_FRAGMENT_SHADER);
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    /** The shader's mix amount: stronger per kelvin below 5000 than above. */
    float temperatureUniform() {
        // Worked: 4000 K gives 0.0004 × −1000 = −0.4, while 6000 K gives 0.00006 × 1000 = 0.06, so
        // the same 1000 K step is about 6.7 times stronger on the cool side.
        return temperature < 5000 ? (float) (0.0004 * (temperature - 5000.0)) : (float) (0.00006 * (temperature - 5000.0));
    }

    @Override
    protected void onDraw() {
        // Uniforms are looked up by name, so these strings must match the uniform names declared
        // in the fragment shader.
        GLES20.glUniform1f(getHandle("temperature"), temperatureUniform());
        // Tint is divided by 100, so tint 100 moves Q by 0.05226 before clamping.
        GLES20.glUniform1f(getHandle("tint"), (float) (tint / 100.0));
    }

    /** The same correction for an ffmpeg filtergraph (used where frames are filtered by ffmpeg). */
    public String ffmpegFilter() {
        // Mirrors the stored kelvin around 5750: 5000 becomes 6500 and 7000 becomes 4500;
        // Locale.ROOT keeps the number in plain ASCII digits whatever the device locale.
        return String.format(Locale.ROOT, "colortemperature=temperature=%.0f", 11500f - temperature);
    }
}
