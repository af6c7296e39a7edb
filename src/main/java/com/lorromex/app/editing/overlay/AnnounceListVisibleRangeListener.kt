/*
 * Announces for accessibility which 1-based item range of a list is on screen, out of its total,
 * once a scroll comes to rest. It then removes itself, so each registration speaks at most once.
 */
package com.lorromex.app.editing.overlay

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Announces the visible item range once scrolling settles, then unregisters itself.
 */
class AnnounceListVisibleRangeListener(
        private val layoutManager: LinearLayoutManager,
        private val itemCount: Int,
        private val targetView: View,
        private val fragment: OverlayFragment,
        private val announcementResId: Int,
        private val nameField: String,
        private val list: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) {
                // Positions from the layout manager are 0-based, so adding 1 gives the spoken
                // numbers, and lastPos is never below firstPos; for example, first 4, last 9 and
                // itemCount 20 give "5 to 10 of 20".
                val firstPos = (first + 1).coerceIn(1, itemCount)
                val lastPos = (last + 1).coerceIn(firstPos, itemCount)
                targetView.announceForAccessibility(fragment.getString(announcementResId, nameField, firstPos, lastPos, itemCount))
            }

            // Removal runs on the first idle state even when no position was found, so a missed
            // announcement is not retried.
            list.removeOnScrollListener(this)
        }
    }
}
