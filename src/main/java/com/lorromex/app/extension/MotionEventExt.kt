/*
 * Estimates screen coordinates for any pointer by adding the primary pointer's raw-minus-local
 * offset to that pointer's local position.
 */
package com.lorromex.app.extension

import android.view.MotionEvent

fun MotionEvent.getPointerRawX(pointerIndex: Int): Float {
    // With rawX 500 and x 100 the offset is 400, so a pointer at local x 30 maps to 430.
    val offsetX = this.rawX - this.x
    return getX(pointerIndex) + offsetX
}

fun MotionEvent.getPointerRawY(pointerIndex: Int): Float {
    val offsetY = this.rawY - this.y
    return getY(pointerIndex) + offsetY
}
