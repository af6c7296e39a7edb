/*
 * Builds a speed-change filter string in which setUp rescales video timestamps and audio tempo,
 * then logs the result, which toString returns.
 */
package com.lorromex.app.editing.speed

import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.model.Playlist
import timber.log.Timber

class SpeedFilter : Filter {
    override val vOut = "[speed_outv]"
    override val aOut = "[speed_outa]"

    override var inputSources: List<InputSource> = listOf()
        get() = field
        private set

    var filter: String = ""
        get() = field
        private set

    override fun setUp(playlist: Playlist, inputSources: List<InputSource>, vIn: String, aIn: String, isFacing: Boolean) {
        this.inputSources = inputSources
        val atemp = "atempo=${playlist.speed}"
        // Audio is muted only when the original audio isn't kept and the playlist has no voices.
        val filteredAtemp =
                if (!playlist.keepOriginalAudio && playlist.voices.isEmpty()) "volume=0,${atemp}"
                else atemp
        filter =
            "${vIn}setpts=${1/playlist.speed}*PTS${vOut};${aIn}$filteredAtemp${aOut}"
        Timber.d(filter)
    }

    override fun toString(): String {
        return filter
    }
}
