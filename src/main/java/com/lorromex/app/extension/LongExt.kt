package com.lorromex.app.extension

/**
 * Divides by 1000 with truncation, for example 1999 becomes 1.
 */
fun Long.toMs(): Long = this / 1000

/**
 * Fix exception when min > max
 */
fun Long.safeCoerceIn(min: Long, max: Long): Long {
    return if (min > max) this else this.coerceIn(min, max)
}

fun Long.toUs(): Long = this * 1000
