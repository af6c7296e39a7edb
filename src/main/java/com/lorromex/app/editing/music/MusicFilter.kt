/*
 * Builds the ffmpeg filtergraph fragment that passes video through unchanged and, when the
 * playlist has music, mixes a looped music input into the incoming audio. setUp must run first: it
 * appends the music file as an extra input source and fills filter, which toString returns. The
 * music stream is faded and scaled by volume, then mixed with aIn, and the output length follows
 * aIn.
 */
package com.lorromex.app.editing.music

import android.net.Uri
import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.editing.formatDurationSecond
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.model.Playlist

/**
 * Replaces audio from previous input source, with mixed original audio and new music.
 */
class MusicFilter: Filter {

    /**
     * These labels name this fragment's outputs for the stage that follows.
     */
    override val vOut = "[music_outv]"
    override val aOut = "[music_outa]"

    override var inputSources: List<InputSource> = emptyList()
        private set

    var filter = ""
        private set

    override fun setUp(playlist: Playlist, inputSources: List<InputSource>, vIn: String, aIn: String, isFacing: Boolean) {
        this.inputSources = generateInputSources(playlist, inputSources)

        val aFilter = playlist.music?.let { music ->
            val fadeIn = music.fadeDuration.toLong()
            val fadeOut = music.fadeDuration.toLong()
            // This inputSources is the parameter, so the index is the count of earlier inputs; two
            // earlier inputs put the music at index 2.
            val musicInputIndex = inputSources.size
            // Output length is the clipped duration divided by speed, so 30000 ms at speed 2 gives
            // 15000 ms.
            val totalDuration = (playlist.clippingDurationMs() / playlist.speed).toLong()
            // The fade-out starts fadeOut ms before the end, so 15000 and 2000 give 13000; a clip
            // no longer than the fade starts it at 0.
            val musicFadeOutStart = if (totalDuration > fadeOut) totalDuration - fadeOut else 0L
            // A disabled fade becomes anull, so the chain always has three comma-separated stages.
            val fadeInPart = if (music.fadeIn)
                "afade=t=in:ss=" + formatDurationSecond(0L) + ":d=" + formatDurationSecond(fadeIn)
            else "anull"
            val fadeOutPart = if (music.fadeOut)
                "afade=t=out:st=" + formatDurationSecond(musicFadeOutStart) + ":d=" + formatDurationSecond(fadeOut)
            else "anull"
            val volumePart = "volume=${music.volume}"
            val preMixFilter = "[" + musicInputIndex + ":a]" + fadeInPart + "," + fadeOutPart + "," + volumePart + "[pre_music_audio]"
            // duration=first makes the mix last as long as aIn, so the endlessly looped music
            // never extends the output.
            val mixFilter = aIn + "[pre_music_audio]" + "amix=inputs=2:duration=first:dropout_transition=0" + aOut
            "$preMixFilter;$mixFilter"
        } ?: aIn + "anull" + aOut

        filter = vIn + "null" + vOut + ";" + aFilter
    }

    override fun toString(): String {
        return filter
    }

    private fun generateInputSources(playlist: Playlist, prevInputSources: List<InputSource>): List<InputSource> {
        playlist.music?.let {
            // -stream_loop -1 loops the music input without end, and the mix duration limits it.
            val inputOptions = listOf("-stream_loop", "-1", "-i", it.file.toString())
            val musicInputSource = InputSource(inputOptions, Uri.fromFile(it.file))
            return prevInputSources + musicInputSource
        }
        return prevInputSources
    }

}
