/*
 * Clamps an Int, returning it unchanged when min > max instead of letting coerceIn throw.
 */
package com.lorromex.app.extension

fun Int.safeCoerceIn(min: Int, max: Int): Int {
    return if (min > max) this else this.coerceIn(min, max)
}
