package com.lorromex.app.recording.recorder.partial

import android.opengl.EGLContext
import java.io.File

/**
 * What a TextureMovieEncoder records: the full screen size, the crop insets (fractions of the
 * screen measured inward from each edge), the video bit rate, the EGL context to share, whether
 * audio frames will be fed, the watermark flag and how long to wait before the first frame.
 */
class EncoderConfig(
    val outputFile: File,
    val width: Int,
    val height: Int,
    val cropTop: Float,
    val cropBottom: Float,
    val cropLeft: Float,
    val cropRight: Float,
    val bitRate: Int,
    val eglContext: EGLContext?,
    val hasAudio: Boolean,
    val shouldAddWatermark: Boolean,
    val delayMs: Int
)
