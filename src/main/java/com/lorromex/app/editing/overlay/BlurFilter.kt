/*
 * Builds an FFmpeg filtergraph string from the playlist's BLUR overlays. The overlays are chained
 * so that each stage reads the previous stage's output label, and the last stage writes vOut. Each
 * stage splits the video and crops the region from one copy, with an optional fade and a gblur. It
 * then overlays the blurred patch back onto the other copy during the overlay's time window. With
 * no blur overlays the video passes through a null filter. Audio always passes through anull.
 * setUp must run before filter or toString are read.
 */
package com.lorromex.app.editing.overlay

import android.graphics.PointF
import android.util.Size
import com.lorromex.app.editing.Filter
import com.lorromex.app.editing.InputSource
import com.lorromex.app.editing.formatDurationSecond
import com.lorromex.app.model.Playlist
import timber.log.Timber

class BlurFilter: Filter {

    override val vOut: String
        get() = "[blur_outv]"
    override val aOut: String
        get() = "[blur_outa]"

    var filter: String = ""
        private set

    private var _inputSources: List<InputSource> = emptyList()
    override val inputSources: List<InputSource>
        get() = _inputSources

    override fun setUp(
        playlist: Playlist,
        inputSources: List<InputSource>,
        vIn: String,
        aIn: String,
        isFacing: Boolean
    ) {
        _inputSources = inputSources
        var filterVideo = filterBlurs(playlist).takeIf { it.isNotEmpty() }?.mapIndexed { index, multiOverlay ->
            // enable
            val start = multiOverlay.time?.first ?: 0L
            // Equal start and end mean the blur lasts to the end of the clip. For example, time
            // (0, 0) ends at clippingDurationMs.
            val end = if (multiOverlay.time?.first == multiOverlay.time?.second)
                playlist.clippingDurationMs()
            else
                multiOverlay.time?.second ?: 0L
            val enable = "enable='between(t,${formatDurationSecond(start)},${formatDurationSecond(end)})'"

            // fade
            val fadeInStart = start
            // This is in seconds, 1.5 before the end: an end of 6000 ms gives 4.5.
            val fadeOutStart = end.toFloat() / 1000 - 1.5f
            val fadeIn = if (multiOverlay.fadeIn)
                "fade=type=in:start_time=${formatDurationSecond(fadeInStart)}:duration=1.5:alpha=1,"
            else ""
            val fadeOut = if (multiOverlay.fadeOut)
                "fade=type=out:start_time=${fadeOutStart}:duration=1.5:alpha=1,"
            else ""

            // Labels chain the stages: stage 1 reads [blur_mixed_0] and splits it into
            // [blur_mixed_0_1] and [blur_mixed_0_2].
            val currentVideoIn = if (index == 0) vIn else "[blur_mixed_${index-1}]"
            val blurVIn1 = if (index == 0) "[blur_v_in_1]" else "[blur_mixed_${index-1}_1]"
            val blurVIn2 = if (index == 0) "[blur_v_in_2]" else "[blur_mixed_${index-1}_2]"
            val blurSplit = "${currentVideoIn}split${blurVIn1}${blurVIn2}"
            val blurPreOut = "[blur_pre_${index}]"
            // Only the last stage writes to vOut, so the next filter reads the fully blurred
            // stream.
            val currentVideoOut = if (index == filterBlurs(playlist).lastIndex) vOut else "[blur_mixed_${index}]"

            val playlistRotate = playlist.rotation
            val videoSize = playlist.cropRect?.let { crop ->
                Size(crop.width, crop.height)
            } ?: playlist.mainVideo.getSize()
            // For a rotation of 90 or 270, width and height are swapped: 1920x1080 becomes
            // 1080x1920.
            val videoSizeRotated = if (playlistRotate.toInt() / 90 % 2 != 0) {
                Size(videoSize.height, videoSize.width)
            } else {
                videoSize
            }
            val blurViewSize = multiOverlay.blur?.blurViewSize ?: Size(0, 0)
            val blurViewPosition = multiOverlay.blur?.blurViewPosition ?: PointF(0f, 0f)
            val blurViewContainerSize = multiOverlay.blur?.blurViewContainerSize ?: Size(0, 0)
            // Maps view coordinates to frame pixels. Example: x 100 in a 400-wide container is
            // 0.25, which gives frameX 270 on a 1080-wide frame.
            val x = blurViewPosition.x / blurViewContainerSize.width
            val y = blurViewPosition.y / blurViewContainerSize.height
            val frameX = x * videoSizeRotated.width
            val frameY = y * videoSizeRotated.height

            val framePosition = PointF(frameX, frameY)
            val frameRatioW = blurViewSize.width * 1f / blurViewContainerSize.width
            val frameRatioH = blurViewSize.height * 1f / blurViewContainerSize.height
            val frameSize = Size(
                (videoSizeRotated.width * frameRatioW).toInt(),
                (videoSizeRotated.height * frameRatioH).toInt()
            )

            // The crop size is capped at the input size and floored at 0, and the position is
            // floored at 0.
            val f1 = "crop='min(in_w,${maxOf(frameSize.width,0)})':'min(in_h,${maxOf(frameSize.height, 0)})':${maxOf(framePosition.x,0.0f)}:${maxOf(framePosition.y,0.0f)}"
            // The blurred patch goes back at the spot it was cropped from, and only between start
            // and end.
            val f2 = "overlay=$enable:x=${maxOf(framePosition.x, 0f)}:y=${maxOf(framePosition.y, 0f)}"

            val blurStrength = multiOverlay.blur?.blurStrength?.toFloat() ?: 0f
            "${blurSplit};${blurVIn1}$f1,$fadeIn$fadeOut" +
                    "gblur=sigma=$blurStrength${blurPreOut};" +
                    "${blurVIn2}${blurPreOut}${f2}${currentVideoOut}"
        }?.joinToString(";") ?: run {
            "${vIn}null$vOut"
        }

        val audioFilterV = "${aIn}anull$aOut"
        filter = "$filterVideo;$audioFilterV"
        Timber.d("filter: ${filter}")
    }

    override fun toString(): String {
        return filter
    }

    /**
     * Keeps playlist order. The list is rebuilt on each call, including once per stage at the
     * lastIndex check.
     */
    private fun filterBlurs(playlist: Playlist): List<MultiOverlay> = playlist.overlays.filter {
        it.state == OverlayState.BLUR
    }
}
