/*
 * Edits a playlist's segments against a range given in timeline milliseconds, where the timeline
 * is the segments' clipping durations laid end to end. trim keeps the range, cut removes it, and
 * batchCuts applies several cuts in order. Each search finds the segment holding the range start
 * by scanning forward and the segment holding the range end by scanning backward. A timeline
 * position is turned into that segment's own time by adding the segment's start to the offset past
 * the earlier segments. If no Main segment survives, the first one becomes Main, and an empty
 * result returns the input playlist.
 */
package com.lorromex.app.editing.trim

import com.lorromex.app.editing.SegmentType
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.editing.modify
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist

object Trimmer {

    fun trim(extreme: Extreme, playlist: Playlist): Playlist {
        val startSegmentIndex = findStartSegmentIndex(extreme, playlist)
        val endSegmentIndex = findEndSegmentIndex(extreme, playlist)

        val before = if (startSegmentIndex != -1) {
            val segment = playlist.segments[startSegmentIndex]
            segment.clone(
                Extreme(
                    calculateStartPosition(extreme, playlist, startSegmentIndex),
                    segment.extreme.endMs
                )
            )
                .let {
                    playlist.segments.modify(startSegmentIndex, it)
                }
        } else {
            playlist.segments
        }
        val firstSegmentIndex = if (startSegmentIndex != -1) {
            startSegmentIndex
        } else {
            0
        }

        val after = if (endSegmentIndex != -1) {
            // This reads from before, not from playlist, so when start and end fall in the same
            // segment the end trim builds on the start-trimmed copy.
            val segment = before[endSegmentIndex]
            segment.clone(
                Extreme(
                    segment.extreme.startMs,
                    calculateEndPosition(extreme, playlist, endSegmentIndex)
                )
            )
                .let {
                    before.modify(endSegmentIndex, it)
                }
        } else {
            before
        }
        val lastSegmentIndex = if (endSegmentIndex != -1) {
            endSegmentIndex
        } else {
            after.lastIndex
        }

        // Keeps the segments from the start segment through the end segment; a start or end that
        // was not found leaves that side untouched.
        var modifiedSegments = after.slice(firstSegmentIndex..lastSegmentIndex)
        if (modifiedSegments.firstOrNull { it.type == SegmentType.Main } == null) {
            modifiedSegments.firstOrNull()?.let {
                it.type = SegmentType.Main
            }
        }
        return if (modifiedSegments.isNotEmpty()) {
            playlist.clone(modifiedSegments)
        } else {
            playlist
        }
    }

    fun cut(extreme: Extreme, playlist: Playlist): Playlist {
        val startSegmentIndex = findStartSegmentIndex(extreme, playlist)
        val firstSegments = if (startSegmentIndex != -1) {
            val segment = playlist.segments[startSegmentIndex]
            val modifiedSegment = segment.clone(
                Extreme(
                    segment.extreme.startMs,
                    calculateStartPosition(extreme, playlist, startSegmentIndex)
                )
            )
            playlist.segments.slice(0 until startSegmentIndex) + modifiedSegment
        } else {
            emptyList()
        }

        val endSegmentIndex = findEndSegmentIndex(extreme, playlist)
        val lastSegments = if (endSegmentIndex != -1) {
            val segment = playlist.segments[endSegmentIndex]
            val modifiedSegment = segment.clone(
                Extreme(
                    calculateEndPosition(extreme, playlist, endSegmentIndex),
                    segment.extreme.endMs
                )
            )
            listOf(modifiedSegment) + playlist.segments.slice(endSegmentIndex + 1 until playlist.segments.size)
        } else {
            emptyList()
        }

        // When start and end fall in one segment, that segment appears twice: once ending at the
        // cut start and once resuming at the cut end.
        var modifiedSegments = firstSegments + lastSegments
        if (modifiedSegments.firstOrNull { it.type == SegmentType.Main } == null) {
            modifiedSegments.firstOrNull()?.let {
                val promoted = it.clone(it.extreme)
                promoted.type = SegmentType.Main
                modifiedSegments = modifiedSegments.modify(0, promoted)
            }
        }
        return if (modifiedSegments.isNotEmpty()) {
            playlist.clone(modifiedSegments)
        } else {
            playlist
        }
    }

    fun batchCuts(cuts: List<Cut>, playlist: Playlist): Playlist {
        var modifiedPlaylist = playlist
        // Each cut is applied to the result of the previous one, so each later cut's times refer
        // to the already-cut timeline.
        cuts.forEach { modifiedPlaylist = cut(it.extreme, modifiedPlaylist) }
        return modifiedPlaylist
    }

    private fun calculateStartPosition(
        extreme: Extreme,
        playlist: Playlist,
        startSegmentIndex: Int
    ): Long {
        // Example: with clipping durations 4000 and 6000, a second segment starting at 1000 in its
        // source, and a range start of 5000, the index is 1 and the result is 1000 + (5000 - 4000)
        // = 2000.
        return playlist.segments[startSegmentIndex].extreme.startMs + (extreme.startMs -
                playlist.segments.slice(0 until startSegmentIndex)
                    .fold(0) { acc, segment -> acc + segment.clippingDurationMs.toInt() })
    }

    private fun calculateEndPosition(
        extreme: Extreme,
        playlist: Playlist,
        endSegmentIndex: Int
    ): Long {
        // Same conversion as for the start, applied to the range end, using the end segment's
        // start and the durations before it.
        return playlist.segments[endSegmentIndex].extreme.startMs + (extreme.endMs -
                playlist.segments.slice(0 until endSegmentIndex)
                    .fold(0) { acc, segment -> acc + segment.clippingDurationMs.toInt() })
    }

    private fun findStartSegmentIndex(extreme: Extreme, playlist: Playlist): Int {
        var startSegmentIndex = -1
        var currentDuration = 0L
        for (i in playlist.segments.indices) {
            currentDuration += playlist.segments[i].clippingDurationMs
            // Because of <=, a start exactly on a boundary, such as 4000 in the example above,
            // lands in the earlier segment. A start past the total leaves -1.
            if (extreme.startMs <= currentDuration) {
                startSegmentIndex = i
                break
            }
        }
        return startSegmentIndex
    }

    private fun findEndSegmentIndex(extreme: Extreme, playlist: Playlist): Int {
        var endSegmentIndex = -1
        // Subtracts backward from the playlist's total clipping duration. With durations 4000 and
        // 6000 and a total of 10000, an end of 4000 fails at i = 1 (4000 > 4000 is false) and
        // lands in segment 0.
        var currentDuration = playlist.clippingDurationMs()
        for (i in (playlist.segments.size - 1) downTo 0) {
            currentDuration -= playlist.segments[i].clippingDurationMs
            if (extreme.endMs > currentDuration) {
                endSegmentIndex = i
                break
            }
        }
        return endSegmentIndex
    }
}
