/*
 * Clamps a Float, returning it unchanged when min > max instead of letting coerceIn throw.
 */
package com.lorromex.app.extension

fun Float.safeCoerceIn(min: Float, max: Float): Float {
    return if (min > max) this else this.coerceIn(min, max)
}
