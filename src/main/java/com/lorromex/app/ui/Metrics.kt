/*
 * Converts between dp and pixels by the factor densityDpi / DENSITY_DEFAULT (160); at 480 dpi the
 * factor is 3, so 10 dp gives 30 px.
 */
package com.lorromex.app.ui

import android.content.Context
import android.util.DisplayMetrics

object Metrics {
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
