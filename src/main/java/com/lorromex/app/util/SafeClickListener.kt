/*
 * Click listener that drops clicks arriving within interval milliseconds of the last accepted one
 * and forwards the rest to onSafeCLick.
 */
package com.lorromex.app.util

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var interval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // With interval 1000, a click at 5000ms is accepted, one at 5600ms is dropped and one at
        // 6000ms is accepted; dropped clicks do not restart the window.
        if ((SystemClock.elapsedRealtime() - lastTimeClicked) < interval) {
            return
        }

        // The stamp is taken before the callback runs, so the window starts when the click is
        // accepted.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
