/*
 * Builds an ffmpeg-style filter string that crops video to the playlist's crop rectangle and
 * passes audio through; filter stays empty until setUp runs.
 */
package com.lorromex.app.editing.crop

import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.model.Playlist

class CropFilter : Filter {
    override val vOut = "[crop_outv]"
    override val aOut = "[crop_outa]"

    override var inputSources: List<InputSource> = emptyList()
        private set
    var filter: String = ""
        private set

    override fun setUp(
        playlist: Playlist,
        inputSources: List<InputSource>,
        vIn: String,
        aIn: String,
        isFacing: Boolean
    ) {
        this.inputSources = inputSources

        // filter: "crop=100:100:12:34" (width:height:x:y)
        val crop = playlist.cropRect
            ?.run { "crop=$width:$height:$x:$y" }
            ?: "null"

        // With vIn "[0:v]", aIn "[0:a]" and no cropRect this gives
        // "[0:v]null[crop_outv];[0:a]anull[crop_outa]", where null is a pass-through.
        filter = "$vIn$crop$vOut;${aIn}anull$aOut"
    }

    override fun toString() = filter
}
