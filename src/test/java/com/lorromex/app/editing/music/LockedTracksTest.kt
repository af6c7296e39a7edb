/*
 * Renders SongsAdapter in a laid-out RecyclerView and taps one row to see which listener callback
 * the tap reaches. Each tap builds a fresh adapter and list over the same two tracks, the first
 * without a url. A single listener shared by all taps records each callback in order. The test
 * compares that record after three taps.
 */
package com.lorromex.app.editing.music

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.editing.music.model.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A stock track the catalogue sends without a download url is locked for an unpaid user: tapping
 * it asks for the purchase instead of choosing it.
 */
@RunWith(RobolectricTestRunner::class)
class LockedTracksTest {

    private val calls = mutableListOf<String>()
    private val listener = object : SongsAdapter.SongListener {
        override fun onClickItem(track: Track, position: Int) { calls += "choose ${track.name}" }
        override fun onClickPlayMusic(track: Track, position: Int) { calls += "play ${track.name}" }
        override fun onClickPurchase(position: Int) { calls += "purchase $position" }
        override fun onUnCheckItem(track: Track, position: Int) { calls += "uncheck ${track.name}" }
    }

    private fun tap(isPurchase: Boolean, position: Int) {
        // The themed wrapper lets the item layouts inflate with the app theme's attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val adapter = SongsAdapter(context, listener, isPurchase)
        adapter.setData(listOf(Track(name = "Locked", url = null), Track(name = "Open", url = "http://host/open.mp3")))
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Measuring and laying out at 1080x1920 makes the list bind its view holders, so
            // findViewHolderForAdapterPosition finds the rows.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rlItem)!!.performClick()
    }

    @Test
    fun aTrackWithoutUrlAsksForThePurchaseUnlessPurchased() {
        tap(isPurchase = false, position = 0)
        tap(isPurchase = false, position = 1)
        tap(isPurchase = true, position = 0)
        // Traced: an unpaid tap on position 0 (null url) gives "purchase 0", an unpaid tap on 1
        // chooses Open, and a purchased tap on 0 chooses Locked despite its null url.
        assertEquals(listOf("purchase 0", "choose Open", "choose Locked"), calls)
    }
}
