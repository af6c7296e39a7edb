/*
 * Builds an FFmpeg filter fragment that lays a bundled watermark PNG over the video for the whole
 * playlist duration, while passing the audio through unchanged. setUp must run before filter,
 * inputSources or toString are read. It appends the watermark file as an extra "-i" input after
 * the sources it receives, then stores the graph text. The watermark is decoded from app resources
 * and written to a PNG in the app's private directory.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.lorromex.app.R
import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.editing.formatDurationSecond
import com.lorromex.app.model.Playlist
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

class OverlayWatermark constructor(
    var context: Context
) : Filter {

    private var _inputSources: List<InputSource> = emptyList()
    override val inputSources get() = _inputSources

    var filter: String = ""
        private set

    override val vOut: String = "[overlay_outv]"
    override val aOut: String = "[overlay_outa]"

    override fun setUp(
        playlist: Playlist,
        inputSources: List<InputSource>,
        vIn: String,
        aIn: String,
        isFacing: Boolean
    ) {
        _inputSources = generateInputSources(inputSources)

        // The watermark is addressed by input index playlist.size + 1; with 3 playlist items this
        // yields [4:v].
        val inputIndex = playlist.size + 1
        val videoInput = "[$inputIndex:v]"
        // With 3 items this branch yields [overlay_mixed_v3] as the base video label.
        val mixedVIn = if (inputIndex != 0) "[overlay_mixed_v${playlist.size}]" else vIn
        val videoOut = vOut

        // The overlay is enabled only while t lies between 0 and the playlist duration, as
        // formatted by formatDurationSecond.
        val enable = "enable='between(t,${formatDurationSecond(0)},${
            formatDurationSecond(
                playlist.durationMs()
            )
        })'"
        val overlayGraph =
            mixedVIn + videoInput + "overlay=x='0':y='0':$enable" + videoOut

        val audioIn = aIn
        val anull = "${audioIn}anull"
        val audioOut = aOut

        // With 3 items the result reads
        // "[overlay_mixed_v3][4:v]overlay=x='0':y='0':enable='between(t,…)'[overlay_outv];"
        // followed by aIn, "anull" and "[overlay_outa]". anull copies audio so that the aOut label
        // exists downstream.
        filter = "$overlayGraph;$anull$audioOut"
        Timber.d(filter)
    }

    private fun getWaterMark(): File {
        // The bitmap is decoded on every call, even when the PNG is already on disk.
        val icon = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_watermark
        )
        val contextWrapper = context
        val directory = contextWrapper.getDir("imageDir", Context.MODE_PRIVATE)
        val mypath = File(directory, "logo_watermark.png")
        var fos: FileOutputStream
        // The PNG is written once and reused later; a failed write is logged and any partial file is
        // removed so it is written again, and the path is returned even if no file exists.
        if (!mypath.exists()) {
            try {
                fos = FileOutputStream(mypath)
                fos.use {
                    icon.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mypath.delete()
            }
        }
        return mypath
    }

    private fun generateInputSources(prevInputSources: List<InputSource>): List<InputSource> {

        // Both the -i argument and the Uri come from the same fixed file path.
        val overlayInputSource = InputSource(
            listOf("-i", getWaterMark().absolutePath),
            Uri.fromFile(getWaterMark())
        )
        return prevInputSources + overlayInputSource
    }

    override fun toString(): String = filter
}
