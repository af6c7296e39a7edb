/*
 * Registers two AVC surface encoders in Robolectric's codec list, checks which one CodecUtils
 * reports, and checks that PartialScreenRecorder then builds the hardware encoder. Both codecs
 * have to be in the list before CodecUtils.encoderInfo is first read. The session passed to the
 * recorder is built the same way as in the session tests.
 */
package com.lorromex.app.recording.recorder.partial

import android.app.Application
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.recording.RecordingSession
import com.lorromex.app.recording.recorder.partial.hardware.HWTextureMovieEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

// CodecUtils chooses the encoder once a process (the splash asks for it in other tests): a sandbox of
// its own, which instrumenting a package no other test instruments gives, is a fresh process for it
// (and the encoder chosen here stays in it)
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.lorromex.app.recording.recorder.partial.hardware"])
class EncoderChoiceTest {

    /**
     * Every field but the name is the same for each entry: an encoder flag on both the info and
     * its capabilities, a 1920 by 1080 AVC format, one default profile level and the surface
     * colour format. The choice between the two therefore rests on the name alone.
     */
    private fun encoder(name: String) = MediaCodecInfoBuilder.newBuilder()
        .setName(name)
        .setIsEncoder(true)
        .setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setIsEncoder(true)
                .setProfileLevels(arrayOf(CodecProfileLevel()))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                .build()
        )
        .build()

    @Test
    fun theDevicesOwnEncoderIsPreferredToGooglesSoftwareOne() {
        // The expected encoder is added second, so the result does not come from the order of the
        // list.
        ShadowMediaCodecList.addCodec(encoder("OMX.google.h264.encoder"))
        ShadowMediaCodecList.addCodec(encoder("c2.vendor.avc.encoder"))

        // encoderInfo reports the Hardware type together with the chosen codec's name.
        assertEquals(EncoderInfo(EncoderType.Hardware, "c2.vendor.avc.encoder"), CodecUtils.encoderInfo)

        val context: Application = RuntimeEnvironment.getApplication()
        val fileManager = FileManager(context)
        val preferenceManager = PreferenceManager(context)
        val session = RecordingSession(
            context, fileManager, preferenceManager,
            AmplitudeLogger(context, fileManager, preferenceManager, context)
        )
        // createVideoRecorder follows the reported type and returns HWTextureMovieEncoder for
        // Hardware.
        assertTrue(PartialScreenRecorder(context, session).createVideoRecorder() is HWTextureMovieEncoder)
    }
}
