/*
 * Replaces the segment at a position, returning a new list.
 */
@file:JvmName("VideoSegmentKt")

package com.lorromex.app.editing

fun List<VideoSegment>.modify(position: Int, segment: VideoSegment) =
    slice(0 until position) + segment + slice(position + 1 until size)
