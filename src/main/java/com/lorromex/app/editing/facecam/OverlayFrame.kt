/*
 * Pairs a facecam keyframe with a minimum and maximum frame number.
 */
package com.lorromex.app.editing.facecam

data class OverlayFrame(
    var keyFrame: FacecamFrame,
    val minFrame: Int,
    val maxFrame: Int
)
