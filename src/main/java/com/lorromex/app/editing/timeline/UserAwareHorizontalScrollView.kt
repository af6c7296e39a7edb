/*
 * A horizontal scroll view that flags scrolling as user-driven from the first touch until the
 * scroll settles. The first touch while the flag is clear notifies callback. On finger up, a
 * runnable polls scrollX every 100 ms, which also covers any fling, and clears the flag once two
 * polls in a row match. scrolledByUser is public, so callers can check it.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class UserAwareHorizontalScrollView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    HorizontalScrollView(context, attributeSet, defStyle) {
    interface Callback {
        fun onStartScrolling()
    }

    private var scrollerTask: Runnable? = null
    // Polling interval in milliseconds.
    private var newCheck = 100L
    private var initialPosition = 0
    var scrolledByUser = false
    var callback: Callback? = null

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!scrolledByUser) {
            callback?.onStartScrolling()
        }
        scrolledByUser = true
        if (ev.action == MotionEvent.ACTION_UP) {
            startScrollerTask()
        }
        return super.onTouchEvent(ev)
    }

    private fun startScrollerTask() {
        // Only one poll runs at a time; further finger-ups while it runs start nothing new.
        if (scrollerTask == null) {
            initialPosition = scrollX
            createScrollerTask()
            postDelayed(scrollerTask, newCheck)
        }
    }

    // Polls the scroll position until it stops changing, then clears the user-scroll flag
    private fun createScrollerTask() {
        scrollerTask =
            Runnable {
                val newPosition = scrollX
                if (initialPosition - newPosition == 0) {
                    scrolledByUser = false
                    scrollerTask = null
                } else {
                    initialPosition = scrollX
                    // Reposts the same runnable through the field, which still holds it.
                    postDelayed(scrollerTask, newCheck)
                }
            }
    }
}
