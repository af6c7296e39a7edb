/*
 * Subclass of BaseTextureMovieEncoder that supplies only two things: a size alignment and a way to
 * make the video codec through CodecUtils.
 */
package com.lorromex.app.recording.recorder.partial.hardware

import android.content.Context
import android.media.MediaCodec
import com.lorromex.app.recording.recorder.partial.AudioEncoderConfig
import com.lorromex.app.recording.recorder.partial.BaseTextureMovieEncoder
import com.lorromex.app.recording.recorder.partial.CodecUtils
import com.lorromex.app.recording.recorder.partial.HWCodecInfoException

/**
 * Encodes with the device's hardware H.264 encoder (CodecUtils.encoderInfo); even sizes suffice.
 */
class HWTextureMovieEncoder(context: Context, audioEncoderConfig: AudioEncoderConfig?) :
    BaseTextureMovieEncoder(context, audioEncoderConfig) {

    /**
     * Alignment in pixels: 2 here, against 16 in the software subclass.
     */
    override val sizeAlignment = 2

    /**
     * A null from CodecUtils becomes an HWCodecInfoException naming the encoder, so a missing
     * codec fails at creation and not later as a null.
     */
    override fun createVideoCodec(): MediaCodec =
        CodecUtils.createVideoCodec() ?: throw HWCodecInfoException(CodecUtils.encoderInfo.name.toString())
}
