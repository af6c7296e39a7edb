/*
 * A LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller with its own
 * per-pixel speed, so programmatic smooth scrolls take a set time per inch of travel.
 */
package com.lorromex.app.editing

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    companion object {
        internal const val MILLISECONDS_PER_INCH = 200f
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Time per pixel is milliseconds per inch divided by pixels per inch. At 400
                    // dpi that gives 200 / 400 = 0.5 ms per pixel, so 1000 pixels take about 500
                    // ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

}
