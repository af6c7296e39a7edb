/*
 * Builds the audio and video filter graph for narration, plus the list of inputs the graph refers
 * to. setUp must run first: it appends one input per voice after the earlier inputs, passes video
 * through unchanged, and chains the voices onto the incoming audio one at a time; filter and
 * toString stay empty until then.
 */
package com.lorromex.app.editing.narrate

import android.net.Uri
import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.model.Playlist

class NarrateFilter : Filter {

    override val vOut = "[narrate_outv]"
    override val aOut = "[narrate_outa]"
    private var _inputSources: List<InputSource> = emptyList()
    override val inputSources: List<InputSource>
        get() = _inputSources
    var filter: String = ""
        private set

    override fun setUp(
        playlist: Playlist,
        inputSources: List<InputSource>,
        vIn: String,
        aIn: String,
        isFacing: Boolean
    ) {

        _inputSources = generateInputSources(playlist, inputSources)

        // With three earlier inputs and two voices, the keys are 3 and 4. Voice 3 mixes into aIn,
        // giving [narrate_mixed_a1], and voice 4 mixes into that, giving aOut. With no voices,
        // audio goes straight through with anull.
        val mix = playlist.voices.takeIf { it.isNotEmpty() }?.mapIndexed { index, voice ->
            val key = inputSources.size + index

            val baseTag = if (index == 0) {
               aIn
            } else {
               "[narrate_mixed_a${index}]"
            }

            val outputTag = if (index < playlist.voices.lastIndex) {
                "[narrate_mixed_a${index + 1}]"
            }
            else {
                aOut
            }

            // The voice is delayed to its start time and padded with silence, so that amix, which
            // lasts only as long as its first input, keeps the whole base track.
            val voiceFilter = "[$key:a]adelay=${voice.startMs},apad[pre_a$key]"

            // amix halves both of its two inputs, so each mix is brought back with volume=2.
            val voiceMixer = "$baseTag[pre_a$key]amix=inputs=2:duration=first:dropout_transition=0," +
                    "volume=2$outputTag"

            "$voiceFilter;$voiceMixer"
        }?.joinToString(";") ?: "${aIn}anull$aOut"

        filter = "${vIn}null$vOut;$mix"
    }

    override fun toString(): String {
        return filter
    }

    private fun generateInputSources(playlist: Playlist, prevInputSources: List<InputSource>): List<InputSource> {
        var inputSources: List<InputSource> = listOf()
        playlist.voices.forEach { inputSources = inputSources.plus(InputSource(listOf("-i", it.file.toString()), Uri.fromFile(it.file))) }
        return prevInputSources.plus(inputSources)
    }
}
