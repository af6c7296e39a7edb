/*
 * Turns a held press into repeated clicks through one runnable on a main-thread handler. A down
 * event clicks at once and schedules the runnable, which re-posts itself and clicks until up,
 * cancel or a disabled view calls stop. touchedView is shared between the two, and once it is null
 * a stray run does nothing.
 */
package com.lorromex.app.recording.chromeos

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that clicks once on press, then again after initialInterval ms and every
 * normalInterval ms while the view stays pressed.
 */
class RepeatListener(
    private val initialInterval: Int,
    private val normalInterval: Int,
    private val clickListener: View.OnClickListener
) : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var touchedView: View? = null

    private val handlerRunnable = object : Runnable {
        override fun run() {
            val view = touchedView ?: return
            if (view.isEnabled) {
                // Re-posting before the click lets a click that disables the view end the
                // repetition at the next run.
                handler.postDelayed(this, normalInterval.toLong())
                clickListener.onClick(view)
            } else {
                stop()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clears any chain left from an earlier press so two never run at once.
                handler.removeCallbacks(handlerRunnable)
                handler.postDelayed(handlerRunnable, initialInterval.toLong())
                touchedView = view
                view.isPressed = true
                clickListener.onClick(view)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stop()
                return true
            }
        }
        // Moves and other actions fall through to the view's own handling.
        return false
    }

    private fun stop() {
        handler.removeCallbacks(handlerRunnable)
        touchedView?.isPressed = false
        touchedView = null
    }
}
