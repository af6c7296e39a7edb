/*
 * Wraps a Video with a mutable selection flag that is false by default.
 */
package com.lorromex.app.videos

import com.lorromex.app.model.Video

/**
 * The data class equals and hashCode include isSelected, so toggling it changes equality.
 */
data class SelectableVideoItem(
    val video: Video,
    var isSelected: Boolean = false
)
