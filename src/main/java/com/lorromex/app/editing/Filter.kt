package com.lorromex.app.editing

import com.lorromex.app.model.Playlist

/**
 * A filter stage with named video and audio input labels; its outputs come from vOut and
 * aOut.
 */
interface Filter {
    val inputSources: List<InputSource>

    fun setUp(
        playlist: Playlist,
        inputSources: List<InputSource>,
        vIn: String,
        aIn: String,
        isFacing: Boolean = false
    )

    val aOut: String
    val vOut: String
}
