/*
 * Mutable record of one facecam overlay: its position and scale in video space, design size,
 * bounds, source file and keyframes, with derived on-screen position and size.
 */
package com.lorromex.app.editing.facecam

import android.graphics.RectF
import java.io.File

data class Facecam(
    var id: Int = -1,
    var videoX: Float = 0f,
    var videoY: Float = 0f,
    var videoScaleX: Float = 0f,
    var videoScaleY: Float = 0f,
    var designWidth: Int = 0,
    var designHeight: Int = 0,
    var bounds: RectF? = null,
    var file: File? = null,
    var keyFrames: List<FacecamFrame> = listOf(),
    var isRecorded: Boolean = false
) {

    fun x(): Float {
        // Divides videoX by the scale and adds the bounds' left edge; when bounds is null, -1000
        // is returned instead.
        return bounds?.let { videoX / videoScaleX + it.left } ?: -1000f
    }

    fun y(): Float {
        return bounds?.let { videoY / videoScaleY + it.top } ?: -1000f
    }

    val width: Int
        get() {
            // Scales designWidth and truncates toward zero, so 101 × 0.5 gives 50.
            return (designWidth * videoScaleX).toInt()
        }

    val height: Int
        get() {
            return (designHeight * videoScaleY).toInt()
        }

}
