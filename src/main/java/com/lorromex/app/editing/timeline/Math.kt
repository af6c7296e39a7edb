/*
 * Timeline math: Euclid's gcd, folded over a list, and pixel-to-time mapping.
 */
package com.lorromex.app.editing.timeline

import kotlin.math.ceil

fun gcd(a: Long, b: Long): Long {
  return if (b == 0L) {
    a
  } else {
    gcd(b, a % b)
  }
}

fun gcd(numbers: List<Long>): Long {
  return numbers.fold(numbers.first()) { acc, number -> gcd(acc, number) }
}

/**
 * With 10000 ms over 500 px, px 125 gives 2500; results round up and are capped at durationMs.
 */
fun pxToMs(px: Float, totalPx: Float, durationMs: Long): Long {
  val ms = ceil((durationMs / totalPx).toDouble() * px).toLong()
  return if (ms > durationMs) durationMs else ms
}
