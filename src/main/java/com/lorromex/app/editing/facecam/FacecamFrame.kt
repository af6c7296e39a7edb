/*
 * One facecam position: time into the take, video time and video point.
 */
package com.lorromex.app.editing.facecam

import android.graphics.PointF

data class FacecamFrame(
    var uiPositionMs: Long,
    var videoPositionMs: Long,
    var videoPoint: PointF,
    var isKeyFrame: Boolean,
    var frameNumber: Int = -1
)
