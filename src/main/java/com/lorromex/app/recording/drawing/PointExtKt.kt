/*
 * Vector arithmetic on PointF; each function returns a new PointF and leaves its operands
 * unchanged.
 */
@file:JvmName("PointExtKt")

package com.lorromex.app.recording.drawing

import android.graphics.PointF

import kotlin.math.sqrt

operator fun PointF.plus(other: PointF): PointF = PointF(x + other.x, y + other.y)

operator fun PointF.minus(other: PointF): PointF = PointF(x - other.x, y - other.y)

operator fun PointF.times(scalar: Float): PointF = PointF(x * scalar, y * scalar)

/**
 * Scales to length one, e.g. (3, 4) becomes (0.6, 0.8); a zero vector gives 0 / 0, so NaN
 * coordinates.
 */
fun PointF.unit(): PointF {
    val length = sqrt(x * x + y * y)
    return PointF(x / length, y / length)
}

fun PointF.distanceTo(another: PointF): Float {
    val dx = another.x - this.x
    val dy = another.y - this.y
    return sqrt(dx * dx + dy * dy)
}
