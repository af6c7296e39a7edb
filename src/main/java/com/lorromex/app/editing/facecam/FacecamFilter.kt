/*
 * Builds an FFmpeg filter graph that overlays each facecam recording on the playlist video and
 * mixes its audio in. setUp must run first: it stores the input labels, appends one input source
 * per facecam, and fills filter, which toString returns. Each facecam's chain reads the previous
 * stage's output label, so overlays stack in list order, and only the last one writes vOut and
 * aOut.
 */
package com.lorromex.app.editing.facecam

import android.content.Context
import android.net.Uri
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.model.Playlist
import com.lorromex.app.util.DeviceUtil
import kotlin.math.floor

class FacecamFilter(private val context: Context) : Filter {

    override val vOut: String = "[facecam_outv]"
    override val aOut: String = "[facecam_outa]"
    private var vIn: String = ""
    private var aIn: String = ""
    private var _inputSources: List<InputSource> = emptyList()
    private val fps = 30
    var filter: String = ""
        private set

    override val inputSources: List<InputSource>
        get() = _inputSources

    override fun setUp(
        playlist: Playlist,
        inputSources: List<InputSource>,
        vIn: String,
        aIn: String,
        isFacing: Boolean
    ) {
        this.vIn = vIn
        this.aIn = aIn
        this._inputSources = generateInputSources(playlist, inputSources, isFacing)
        filter = if (playlist.facecams.isNotEmpty()) {
            // The base video restarts at zero and is resampled to fps into [bottom], the first
            // overlay's background.
            val tempV = "${vIn}setpts=PTS-STARTPTS,fps=fps=${fps}[bottom]"
            var counter = 0
            // counter++ hands each facecam its list position as at.
            tempV + ";" + playlist.facecams.joinToString(";") {
                getFacecamFilter(
                    playlist.facecams,
                    counter++,
                    inputSources
                )
            }
        } else {
            // Without facecams the streams pass through unchanged
            "${vIn}null${vOut};${aIn}anull${aOut}"
        }
    }

    override fun toString(): String {
        return filter
    }

    private fun forX(overlayFrames: List<OverlayFrame>): String {
        return forCoord(overlayFrames) {
            it.keyFrame.videoPoint.x.toInt()
        }
    }

    private fun forY(overlayFrames: List<OverlayFrame>): String {
        return forCoord(overlayFrames) {
            it.keyFrame.videoPoint.y.toInt()
        }
    }

    private fun forCoord(
        overlayFrames: List<OverlayFrame>,
        coordGetter: (overlayFrame: OverlayFrame) -> Int
    ): String {
        // Joins one between() term per keyframe range with plus signs; for a frame n outside every
        // range the sum is 0.
        return overlayFrames.joinToString("+") {
            "if(between(n,${it.minFrame},${it.maxFrame}),${coordGetter(it)},0)"
        }
    }

    private fun getFacecamFilter(
        selectors: List<Facecam>,
        at: Int,
        prevInputSources: List<InputSource>
    ): String {
        val fileManager = FileManager(context)
        // Facecam inputs come after the earlier inputs, so with one earlier source the facecam at
        // position 1 reads input 2.
        val facecamIndex = prevInputSources.size + at
        val vFacecamIn = "[${facecamIndex}:v]"
        val vTop = "[top${facecamIndex}]"
        val facecam = selectors[at]
        // Keep only the first keyframe for each output frame number
        val selectorKeyframes = facecam.keyFrames.distinctBy {
            // At 30 fps, 1000 ms and 1020 ms both give frame 30, so only the 1000 ms keyframe
            // stays.
            floor(it.videoPositionMs * fps / 1000f).toInt()
        }
        // The first facecam overlays [bottom] and each later one overlays the temp label of the
        // one before.
        val vPrev = if (at == 0) "[bottom]" else "[temp${facecamIndex - 1}]"
        val vOut = if (at < selectors.lastIndex) "[temp$facecamIndex]" else vOut
        val facecamKeyframes = selectorKeyframes.mapIndexed { index, it ->
            val start = msToFrameNumber(it.videoPositionMs)
            // Each range runs from its start frame to one before the next keyframe's start; the
            // last keyframe spans start to start+1, so keyframes at 0 and 500 ms give 0–14 and
            // 15–16.
            val rightVideoPositionMs = selectorKeyframes.getOrNull(index + 1)?.videoPositionMs ?: it.videoPositionMs
            val end = if (rightVideoPositionMs == it.videoPositionMs) start + 1 else {
                msToFrameNumber(rightVideoPositionMs) - 1
            }
            OverlayFrame(it, start, end)
        }
        // Shifts the facecam so its first frame appears at the first keyframe's time; keyFrames
        // must not be empty here.
        val setPts = "${vFacecamIn}setpts=PTS-STARTPTS+${selectorKeyframes[0].videoPositionMs / 1000f}/TB"
        val fps = "fps=fps=$fps"
        val uri = Uri.fromFile(facecam.file!!).toString()
        val rotation = fileManager.getVideoMetadata(uri)?.rotation ?: 0
        // Quarter turns reduced to odd or even: 90 and 270 give 1, while 0 and 180 give 0.
        val scaleSide = rotation / 90 % 4 % 2
        val scale = if (scaleSide == 1) "scale=${facecam.width}:-1" else "scale=-1:${facecam.height}"
        // Crops the dimension left free by the scale to the target size, centred, capped at the
        // input size.
        val crop = if (scaleSide == 1) {
            val cropHeight = "'if(gte(${facecam.height},in_h),in_h,${facecam.height})'"
            "crop=${facecam.width}:$cropHeight:0:(in_h-$cropHeight)/2${vTop}"
        } else {
            val cropWidth = "'if(gte(${facecam.width},in_w),in_w,${facecam.width})'"
            "crop=$cropWidth:${facecam.height}:(in_w-$cropWidth)/2:0${vTop}"
        }
        // The overlay stays enabled while n is below the last keyframe's maxFrame minus one.
        val overlay =
            "$vPrev${vTop}overlay=enable='lt(n,${facecamKeyframes[facecamKeyframes.lastIndex].maxFrame - 1})':" +
                "x='" + forX(facecamKeyframes) + "':y='" + forY(facecamKeyframes) + "'" + vOut
        // Audio chains the same way as video, through [a<index>] labels.
        val aPrev = if (at == 0) aIn else "[a${facecamIndex - 1}]"
        val aOut = if (at < selectors.lastIndex) "[a${facecamIndex}]" else aOut
        val aFacecamIn = "[${facecamIndex}:a]"
        // Delays every channel by the first keyframe's time and pads with silence after the clip
        // ends.
        val delay = "${aFacecamIn}adelay=${selectorKeyframes[0].videoPositionMs}:all=1,apad[top_a_${facecamIndex}]"
        // duration=first makes the mix last as long as the previous audio chain.
        val mix =
            "$aPrev[top_a_${facecamIndex}]amix=inputs=2:duration=first:dropout_transition=0,volume=2$aOut"
        return "$setPts,$fps,fifo,$scale,$crop;$overlay;$delay;$mix"
    }

    private fun msToFrameNumber(videoPositionMs: Long): Int {
        // Truncates, so 1020 ms at 30 fps (30.6) gives frame 30.
        return (videoPositionMs * fps / 1000f).toInt()
    }

    companion object {

        fun applyToPlaylist(
            playlist: Playlist,
            facecams: List<Facecam>,
            keepOriginalAudio: Boolean
        ): Playlist {
            // Sets the audio flag and facecam list on the result of playlist.clone() and returns
            // that object.
            return playlist.clone().apply {
                this.keepOriginalAudio = keepOriginalAudio
                this.facecams = facecams
            }
        }
    }

    private fun generateInputSources(
        playlist: Playlist,
        prevInputSources: List<InputSource>,
        isFacing: Boolean = false
    ): List<InputSource> {
        // Facecam inputs follow prevInputSources in list order, matching the indices used in
        // getFacecamFilter.
        return prevInputSources + playlist.facecams.fold(listOf()) { acc, facecam ->
            val codec = if (DeviceUtil.isS23Device() && isFacing) "hevc" else "libopenh264"
            acc + InputSource(listOf("-c:v", codec, "-i", facecam.file.toString()), Uri.fromFile(facecam.file))
        }
    }
}
