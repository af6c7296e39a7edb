/*
 * Visibility flags for an overlay panel and its stickers, both defaulting to false.
 */
package com.lorromex.app.editing

data class OverlayModal(
    val isVisible: Boolean = false,
    val isStickersVisible: Boolean = false,
)
