/*
 * Builds an FFmpeg filter graph that stacks overlay images onto the main video, each one enabled
 * only during its time window, and passes the audio through unchanged. Every non-blur overlay
 * without a glFilter becomes an extra input appended after the earlier inputs. The overlays are
 * then chained in that same order, so input indices and graph links line up. setUp must run before
 * inputSources or filter are read.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.net.Uri
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.editing.formatDurationSecond
import com.lorromex.app.model.Playlist
import java.io.File
import timber.log.Timber

class OverlayFilter(var context: Context) : Filter {

    private var _inputSources = listOf<InputSource>()

    override val inputSources: List<InputSource>
        get() = _inputSources

    override val vOut = "[overlay_outv]"

    override val aOut = "[overlay_outa]"

    var filter = ""
        private set

    override fun setUp(playlist: Playlist, inputSources: List<InputSource>, vIn: String, aIn: String, isFacing: Boolean) {
        _inputSources = generateInputSources(playlist, inputSources)

        val fileManager = FileManager(context)
        filter = filterOverlays(playlist)
                .takeIf { it.isNotEmpty() }
                ?.mapIndexed { overlayIndex, overlay ->
                    val inputIndex = inputSources.size + overlayIndex
                    val inputStream = "[${inputIndex}:v]"
                    // The first overlay reads vIn, each later one reads the previous overlay's
                    // mixed output, and the last writes vOut, giving for example
                    // vIn[2:v]overlay…[overlay_mixed_v0];[overlay_mixed_v0][3:v]overlay…[overlay_outv].
                    val currentOverlayInput = if (overlayIndex == 0) vIn else "[overlay_mixed_v${overlayIndex - 1}]"
                    val currentOverlayOutput = if (overlayIndex == filterOverlays(playlist).lastIndex) vOut else "[overlay_mixed_v$overlayIndex]"

                    // The main video's duration is read again for each overlay, and !! throws when
                    // its metadata is null.
                    val duration =
                            fileManager.getVideoMetadata(playlist.mainVideo.uri)!!.durationMs
                    val startTime = overlay.time?.first ?: 0L
                    val endTime = overlay.time?.second ?: duration

                    // A window whose start equals its end is widened to the full video duration,
                    // and the end gets 1 added before formatting.
                    val currentDuration = if (startTime != endTime) endTime else duration

                    val overlayCommand = "overlay=x='0':y='0':enable='between(t,${formatDurationSecond(
                            startTime
                    )},${formatDurationSecond(currentDuration + 1)})'$currentOverlayOutput"

                    "$currentOverlayInput$inputStream$overlayCommand"

                }
                ?.run { joinToString(separator = ";") }
                ?: "${vIn}null${vOut}"

        // Audio is always copied through anull, whether or not any overlays were applied.
        filter = "$filter;${aIn}anull$aOut"

        Timber.d(filter)
    }

    override fun toString(): String = filter

    private fun generateInputSources(
        input: Playlist,
        prevInputSources: List<InputSource>
    ) = prevInputSources + filterOverlays(input).fold<MultiOverlay, List<InputSource>>(emptyList()) { acc, overlay ->
        val overlayPath = overlay.pathImage ?: ""
        acc + InputSource(listOf("-i", overlayPath), Uri.fromFile(File(overlayPath)))
    }

    private fun filterOverlays(input: Playlist): List<MultiOverlay> {
        // Both input generation and graph building use this same filter, which keeps overlay
        // positions and input indices in step.
        return input.overlays.filter { it.state != OverlayState.BLUR && it.glFilter == null }
    }

}
