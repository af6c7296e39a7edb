/*
 * Converts between integer and float sizes and computes aspect ratios.
 */
package com.lorromex.app.extension

import android.util.Size
import android.util.SizeF

fun Size.toSizeF(): SizeF = SizeF(width.toFloat(), height.toFloat())

fun SizeF.toSize(): Size = Size(width.toInt(), height.toInt())

fun Size.ratio(): Float = width.toFloat() / height.toFloat()

/**
 * Long side over short side, so 1080x1920 and 1920x1080 both give about 1.78.
 */
fun Size.upperRatio(): Float =
    if (width >= height) width.toFloat() / height else height.toFloat() / width
