package com.lorromex.app.editing.overlay

/**
 * The time range of the overlay being edited, from the timeline selection.
 */
data class Overlay(
    val startMs: Long,
    val endMs: Long
)
