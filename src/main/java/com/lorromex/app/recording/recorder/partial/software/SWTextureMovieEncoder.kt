package com.lorromex.app.recording.recorder.partial.software

import android.content.Context
import android.media.MediaCodec
import com.lorromex.app.recording.recorder.partial.AudioEncoderConfig
import com.lorromex.app.recording.recorder.partial.BaseTextureMovieEncoder
import com.lorromex.app.recording.recorder.partial.CodecUtils
import com.lorromex.app.recording.recorder.partial.SWCodecInfoException

/**
 * Encodes with Google's software H.264 encoder, used where no hardware encoder is found; that
 * encoder takes only sizes in whole 16-pixel macroblocks.
 */
class SWTextureMovieEncoder(context: Context, audioEncoderConfig: AudioEncoderConfig?) :
    BaseTextureMovieEncoder(context, audioEncoderConfig) {

    override val sizeAlignment = 16

    override fun createVideoCodec(): MediaCodec =
        CodecUtils.createVideoCodec() ?: throw SWCodecInfoException(CodecUtils.encoderInfo.name.toString())
}
