/*
 * Chooses a video encoder for the MIME type in videoCodecMimeType and builds a MediaCodec from it.
 * encoderInfo is computed once, on first access, from the regular-codec encoders that support that
 * type. createVideoCodec tries that encoder's name first, then any encoder for the type, and
 * returns null when both fail.
 */
package com.lorromex.app.recording.recorder.partial

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import java.util.Locale
import kotlin.jvm.JvmStatic

object CodecUtils {

    /**
     * Set this before encoderInfo is first read; after that, only createCodecByType sees the
     * change.
     */
    @JvmField
    var videoCodecMimeType: String = "video/avc"

    // Prefers the first non-Google (hardware) encoder, falling back to the Google software encoder.
    @get:JvmName("getEncoderInfo")
    val encoderInfo: EncoderInfo by lazy {
        val codecs = queryCodecs(videoCodecMimeType)
        val codec =
            codecs
                .find { !it.name.lowercase(Locale.getDefault()).contains("omx.google") }
        if (codec == null) {
            // Reached when every match has omx.google in its name or there are no matches; an
            // empty list yields the literal name.
            EncoderInfo(EncoderType.Software, codecs.firstOrNull()?.name ?: "OMX.google.h264.encoder")
        } else {
            EncoderInfo(EncoderType.Hardware, codec.name)
        }
    }

    @JvmStatic
    fun createVideoCodec(): MediaCodec? {
        return createCodecByName() ?: createCodecByType()
    }


    private fun createCodecByName(): MediaCodec? {
        // Any exception, including one thrown while computing encoderInfo, becomes null so
        // createVideoCodec falls back to the type lookup.
        return try {
            encoderInfo.name?.let { name ->
                MediaCodec.createByCodecName(name)
            }

        } catch (e: Exception) {
            null
        }
    }

    private fun createCodecByType(): MediaCodec? {
        return try {
            MediaCodec.createEncoderByType(videoCodecMimeType)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Both sides are lowercased, so MIME type matching ignores case.
     */
    private fun queryCodecs(mimeType: String): List<MediaCodecInfo> {
        return with(MediaCodecList(MediaCodecList.REGULAR_CODECS)) {
            return codecInfos
                .filter { information ->
                    information.isEncoder && information.supportedTypes.map { it.lowercase(Locale.getDefault()) }
                        .contains(mimeType.lowercase(Locale.getDefault()))
                }
                .toList()
        }
    }
}
