/*
 * Plans which video frames the timeline thumbnails show, as timestamps in microseconds, without
 * decoding any frames. Fixed thumbnails split a given pixel width among the playlist segments in
 * proportion to clipped duration, then fill each share with as many frames as fit. Scrollable
 * thumbnails instead sample every segment at one shared step of an even number of seconds. Both
 * paths copy each segment with a new Thumbnails value, whose size comes from the main video's
 * aspect ratio and dimension resources.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.util.Size
import com.lorromex.app.R
import com.lorromex.app.data.local.VideoMetadata
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.extension.toUs
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import kotlin.math.ceil

fun getPlaylistThumbnails(context: Context, playlist: Playlist, totalWidth: Int): List<VideoSegment> {
    val thumbnailSize = getFixedThumbnailsSize(context, playlist.mainVideo.getSize())
    val totalDuration = playlist.clippingDurationMs()
    return playlist.segments.map {
        // Each segment's share of the width is proportional to its clipped duration: 2500 ms of a
        // 10000 ms playlist over 1000 px gives 250 px.
        val segmentWidth = it.clippingDurationMs * totalWidth.toFloat() / totalDuration
        it.copy(
            thumbnails = if (it.clippingDurationMs > 0) {
                getFixedSegmentThumbnails(it, segmentWidth, thumbnailSize)
            } else {
                Thumbnails(emptyList(), thumbnailSize)
            },
        )
    }
}

fun getScrollablePlaylistThumbnails(context: Context, playlist: Playlist, maxNumberOfFrames: Int): List<VideoSegment> {
    // This uses integer division: 95000 ms over 10 frames gives 9 s, rounded down to 8 s, so
    // segments are sampled every 8_000_000 µs and the total can exceed maxNumberOfFrames.
    val stepSec = playlist.clippingDurationMs() / maxNumberOfFrames / 1000
    // round down to an even number of seconds, at least 1
    val evenStepSec = ((stepSec / 2) * 2).takeIf { it >= 1 } ?: 1
    val stepUs = evenStepSec * 1_000_000L
    val thumbnailSize = getScrollableThumbnailsSize(context, playlist.mainVideo.getSize())

    return playlist.segments.map {
        it.copy(
            thumbnails = getScrollableThumbnails(it, stepUs, thumbnailSize),
        )
    }
}

fun getScrollableVideoThumbnails(context: Context, playlist: Playlist, video: Video, numberOfThumbnails: Int): Thumbnails {
    // The step is derived from this sibling segment's clip, while the thumbnail size still follows
    // the playlist's main video.
    val mediaMetadata = playlist.makeSiblingSegment(video)
    val stepSec = mediaMetadata.clippingDurationMs / numberOfThumbnails / 1000
    // round down to an even number of seconds, at least 1
    val evenStepSec = ((stepSec / 2) * 2).takeIf { it >= 1 } ?: 1
    val stepUs = evenStepSec * 1_000_000L
    val thumbnailSize = getScrollableThumbnailsSize(context, playlist.mainVideo.getSize())

    return getScrollableThumbnails(mediaMetadata, stepUs, thumbnailSize)
}

private fun getFixedSegmentThumbnails(
    segment: VideoSegment,
    segmentWidth: Float,
    thumbnailSize: Size,
): Thumbnails {
    val thumbnails = mutableListOf<Thumbnail>()
    // With a 250 px share and 60 px thumbnails, ceil gives 5 frames, and 2500 ms over 5 frames
    // gives a 500_000 µs step.
    val numberOfFrames = getNumberOfFrames(segmentWidth, thumbnailSize.width.toFloat())
    val frameStepUs = getFrameStepUs(segment.clippingDurationMs, numberOfFrames)

    // Starting at index 1 means the first frame falls one step after the clip start and the last
    // at start plus the full clip.
    for (frameIndex in 1..numberOfFrames) {
        thumbnails.add(Thumbnail(segment.extreme.startMs * 1000 + frameIndex * frameStepUs))
    }

    return Thumbnails(thumbnails, thumbnailSize)
}

/**
 * This plans frames the same way, but offsets count from zero and span the full metadata duration
 * rather than a clipped range.
 */
private fun getFixedSegmentThumbnails(
    segmentMetadata: VideoMetadata,
    segmentWidth: Float,
    thumbnailSize: Size,
): Thumbnails {
    val thumbnails = mutableListOf<Thumbnail>()
    val numberOfFrames = getNumberOfFrames(segmentWidth, thumbnailSize.width.toFloat())
    val frameStepUs = getFrameStepUs(segmentMetadata.durationMs, numberOfFrames)

    for (frameIndex in 1..numberOfFrames) {
        thumbnails.add(Thumbnail(frameIndex * frameStepUs))
    }

    return Thumbnails(thumbnails, thumbnailSize)
}

private fun getScrollableThumbnails(
    segment: VideoSegment,
    stepUs: Long,
    thumbnailSize: Size,
): Thumbnails {
    val segmentClipUs = segment.clippingDurationMs.toUs()
    var frameTimeUs = 0L
    val thumbnails = mutableListOf<Thumbnail>()

    // Sampling runs from the clip start (inclusive) to its end (exclusive): a 5000 ms clip with a
    // 2 s step gives 0, 2 and 4 s, and an empty clip gives no thumbnails.
    while (frameTimeUs < segmentClipUs) {
        // Image-based videos have one still frame, so every thumbnail asks for time 0.
        thumbnails.add(Thumbnail(if (segment.video.fromImage) 0L else segment.extreme.startMs * 1000 + frameTimeUs))
        frameTimeUs += stepUs
    }

    return Thumbnails(thumbnails, thumbnailSize)
}

/**
 * The width is fixed by the dimension and the height follows the aspect ratio: a 120 px width for
 * a 16:9 video gives a 67 px height.
 */
private fun getScrollableThumbnailsSize(context: Context, mainSize: Size): Size {
    val videoAspectRatio = mainSize.width.toFloat() / mainSize.height
    val width = context.resources.getDimensionPixelSize(R.dimen.thumbnail_width)
    val height = (width / videoAspectRatio).toInt()
    return Size(width, height)
}

/**
 * The height is fixed to the timeline and the width follows the aspect ratio, capped at the
 * thumbnail width: a 60 px height for a 16:9 video gives 106 px.
 */
private fun getFixedThumbnailsSize(context: Context, mainSize: Size): Size {
    val videoAspectRatio = mainSize.width.toFloat() / mainSize.height
    val height = context.resources.getDimensionPixelSize(R.dimen.timeline_height)
    val width = (height * videoAspectRatio).toInt().coerceAtMost(context.resources.getDimensionPixelSize(R.dimen.thumbnail_width))
    return Size(width, height)
}

private fun getNumberOfFrames(segmentWidth: Float, thumbnailWidth: Float): Int {
    // Rounding up makes the thumbnails cover the whole segment, with the last one possibly
    // clipped.
    return ceil(segmentWidth.toDouble() / thumbnailWidth).toInt()
}

private fun getFrameStepUs(segmentDurationMs: Long, numberOfFrames: Int): Long {
    // Long division truncates, so the last frame can land a few microseconds before the clip end.
    return segmentDurationMs * 1000 / numberOfFrames
}
