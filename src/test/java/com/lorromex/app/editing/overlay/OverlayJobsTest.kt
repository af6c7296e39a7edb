/*
 * Adds one overlay per test through the editor menu and the shared done helper. The overlays are
 * text set on the view, an emoji from the sheet's first page, a picked PNG, and a stock photo
 * returned through a deep link. Each test checks the overlay's state and content in the draft, and
 * three also save and probe the result.
 */
package com.lorromex.app.editing.overlay

import android.view.View
import com.lorromex.app.R
import com.lorromex.app.editing.EditMenuItemType
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.editing.music.OpenedEditor
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Text, sticker, image and stock-photo overlays, from the editor's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class OverlayJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * Taps Done, waits for the editing screen and for the draft to hold an overlay, then returns
     * that overlay. single() fails if there are several.
     */
    private fun done(e: OpenedEditor): MultiOverlay {
        e.view<View>(R.id.doneButton).performClick()
        e.arrive(R.id.editingFragment)
        awaitMain { e.videos.draft.value!!.overlays.isNotEmpty() }
        return e.videos.draft.value!!.overlays.single()
    }

    @Test
    fun aTextIsWrittenOverTheVideoAndSaved() {
        val e = OpenedEditor(backend)
        e.menu(EditMenuItemType.TEXT)
        e.arrive(R.id.overlayFragment)
        // The text is set straight on the view's inner mView, with no keyboard input.
        e.view<SingleFingerView>(R.id.singleView).mView.setText("Hello")
        val overlay = done(e)
        assertEquals(OverlayState.TEXT, overlay.state)
        assertEquals("Hello", overlay.textModel!!.textName)
        val saved = e.probe(e.save())
        assertTrue(saved, saved.startsWith("video"))
    }

    @Test
    fun aStickerFromTheSheetIsPlaced() {
        val e = OpenedEditor(backend)
        e.menu(EditMenuItemType.ANNOTATE)
        // Taps row 0 of the emoji list inside page 0 of the view pager. The list lookup is passed
        // to tapRow as a lambda.
        e.tapRow({ e.inner(e.view(R.id.viewpager2), 0, R.id.recyclerViewEmoji) }, 0)
        e.arrive(R.id.overlayFragment)
        val overlay = done(e)
        assertEquals(OverlayState.EMOJI, overlay.state)
        // The first SMILE emoji in declaration order, which row 0 is expected to hold.
        assertEquals(Emoji.values().first { it.category == OverlayLibraryItem.SMILE }, overlay.emoji)
    }

    @Test
    fun anImageFromThePhoneIsPlacedAndSaved() {
        val e = OpenedEditor(backend)
        e.menu(EditMenuItemType.ANNOTATE)
        e.view<View>(R.id.myImagesButton).performClick()
        // A one-frame 16x16 red PNG made by e.media and handed to the picker.
        e.pick(e.media("logo.png", "-i", "color=red:size=16x16", "-frames:v", "1"))
        e.arrive(R.id.overlayFragment)
        val overlay = done(e)
        assertEquals(OverlayState.STOCK, overlay.state)
        // The picked image's path lies under the app's data directory, the parent of filesDir.
        assertTrue(overlay.emojiFile!!.startsWith(RuntimeEnvironment.getApplication().filesDir.parent!!))
        val saved = e.probe(e.save())
        assertTrue(saved, saved.startsWith("video"))
    }

    @Test
    fun aStockPhotoChosenInTheBrowserIsPlacedForAPremierAccount() {
        val e = OpenedEditor(backend, plan = "Premier")
        e.menu(EditMenuItemType.ANNOTATE)
        e.view<View>(R.id.overlayButton).findViewById<View>(R.id.stockLibraryButton).performClick()
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The stock library opens a browser at a path under the backend's /stock/ URL. dataString
        // doubles as the failure message.
        assertTrue(browser.dataString!!, browser.dataString!!.startsWith(backend.url + "/stock/"))
        // The deep link the stock page returns with, naming the chosen photo p-gradient.
        e.app.open("lorromex://mobile?action=stockResult&id=p-gradient&session=stand-in&type=photo")
        e.arrive(R.id.overlayFragment)
        val overlay = done(e)
        assertEquals("p-gradient", overlay.stockName)
    }
}
