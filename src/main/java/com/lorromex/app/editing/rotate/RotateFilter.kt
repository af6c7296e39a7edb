/*
 * Turns a playlist's rotation into a filter-graph string: setUp stores the input sources and
 * builds a rotated video chain plus an audio passthrough, and toString returns that string, so
 * setUp must run first.
 */
package com.lorromex.app.editing.rotate

import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.model.Playlist

class RotateFilter : Filter {
    override val vOut = "[rotate_outv]"
    override val aOut = "[rotate_outa]"

    override var inputSources: List<InputSource> = listOf()
        get() = field
        private set

    var filter: String = ""
        get() = field
        private set

    override fun setUp(playlist: Playlist, inputSources: List<InputSource>, vIn: String, aIn: String, isFacing: Boolean) {
        this.inputSources = inputSources
        // The rotation is truncated to Int, and ';' separates the video chain (vIn to vOut) from
        // the audio chain (aIn to aOut).
        filter = "${vIn}${getRotationTranspose(playlist.rotation.toInt())}${vOut};${aIn}anull${aOut}"
    }

    override fun toString(): String {
        return filter
    }

    companion object {
        // One clockwise transpose per quarter turn; "null" leaves the video untouched.
        fun getRotationTranspose(degree: Int): String {
            // Example: 270 gives 3 transposes, 450 gives 1, and 45 gives 0; negative values give
            // no transposes.
            var degrees = (degree / 90) % 4
            val transpose = StringBuilder().apply {
                for (i in 0 until degrees) {
                    append("transpose=1")
                    if (i < degrees - 1) append(",")
                }
            }.toString()
            return transpose.ifEmpty { "null" }
        }
    }
}
