/*
 * Contract for a timeline over a media item of type T: setup, seeking in milliseconds, and
 * marker-drag and insert callbacks.
 */
package com.lorromex.app.editing.timeline

interface TimelineView<T> {
    var onMarkerEnd: () -> Unit
    var onMarkerStartDraggingListener: () -> Unit
    var onMarkerDragging: (Long) -> Unit
    var onInsertVideo: () -> Unit

    fun initialize(mediaItem: T)
    fun seekTo(positionMs: Long)
}
