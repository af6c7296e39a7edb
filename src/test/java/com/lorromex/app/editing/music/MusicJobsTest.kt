package com.lorromex.app.editing.music

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.editing.EditMenuItemType
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.awaitMain
import com.lorromex.app.ui.SOMActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Music from the editor's menu: a stock track from the backend's catalogue (a premium one locked), the user's own, and a Chromebook's music panel. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class MusicJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun aStockTrackIsDownloadedFadedInAndSavedUnderTheVideo() {
        val e = OpenedEditor(backend)
        openTheAmbientSongs(e)
        // Cancel goes one screen back: the song list's to the categories, theirs to the editor, the app still open
        e.view<View>(R.id.cancelButton).performClick()
        e.arrive(R.id.musicCategoriesFragment)
        e.view<View>(R.id.cancelButton).performClick()
        e.arrive(R.id.editingFragment)
        assertFalse(e.app.activity.isFinishing)
        assertEquals(null, e.videos.draft.value!!.music)
        // and Music opens again
        openTheAmbientSongs(e)
        e.tapRow(R.id.rvSong, 0, R.id.rlItem) // Calm A
        e.view<View>(R.id.addButton).performClick()
        e.arrive(R.id.editMusicFragment)
        e.view<View>(R.id.rbFadeIn).performClick()
        e.view<View>(R.id.doneButtonMusic).performClick()
        e.arrive(R.id.editingFragment)

        val music = e.videos.draft.value!!.music!!
        assertEquals("Calm A", music.track!!.name)
        assertTrue(music.fadeIn)
        val saved = e.probe(e.save())
        assertTrue(saved, saved.contains("video") && saved.contains("audio"))
    }

    @Test
    fun aTrackThatFailsToDownloadLeavesTheSongListUsable() {
        val e = OpenedEditor(backend)
        openTheAmbientSongs(e)
        File(backend.data, "music/Ambient").listFiles()!!.filter { it.name.startsWith("Calm A") }.forEach { it.delete() }
        e.tapRow(R.id.rvSong, 0, R.id.rlItem) // Calm A, gone from the server
        val toasts = ShadowToast.shownToastCount()
        e.view<View>(R.id.addButton).performClick()
        awaitMain { ShadowToast.shownToastCount() > toasts }
        // the download overlay, which takes every touch, is gone again
        assertEquals(View.GONE, e.view<View>(R.id.progressParentView).visibility)
    }

    @Test
    fun theSongListComesBackWhenTheSystemRestartsTheAppOnIt() {
        val e = OpenedEditor(backend)
        openTheAmbientSongs(e)
        // the system ends the app in the background and starts it again on its saved screens, the catalogue not loaded yet
        val state = Bundle()
        e.app.controller.pause().stop().saveInstanceState(state).destroy()
        val again = Robolectric.buildActivity(SOMActivity::class.java, e.app.activity.intent).setup(state).get()
        val songs = { (again.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.last().view?.findViewById<RecyclerView>(R.id.rvSong) }
        e.tapRow(songs, 0, R.id.rlItem)
        assertEquals("Calm A", songs()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvNameMusic).text.toString())
    }

    @Test
    fun aPremiumTrackIsLockedAndItsUpgradeSignsInToAFreeAccount() {
        val e = OpenedEditor(backend)
        e.menu(EditMenuItemType.MUSIC)
        e.arrive(R.id.musicCategoriesFragment)
        e.tapRow(R.id.rvLibrary, 1) // Premium
        e.arrive(R.id.musicSelectionFragment)
        e.tapRow(R.id.rvSong, 0, R.id.rlItem) // Deep G, sent with no url: the upsell opens instead
        val selection = e.app.shown()
        awaitMain { selection.childFragmentManager.findFragmentByTag(InAppPurchaseDialogFragment::class.java.name)?.isResumed == true }

        // Its upgrade, with no store token yet, signs in on the web first: back in the app with the account added, still free.
        val sheet = selection.childFragmentManager.findFragmentByTag(InAppPurchaseDialogFragment::class.java.name)!!
        val premier = sheet.childFragmentManager.findFragmentById(R.id.inAppPurchaseFragment)!!.requireView().findViewById<View>(R.id.premierButton)
        premier.performClick()
        val page = generateSequence { shadowOf(e.app.activity).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }.data!!
        assertEquals("/mobile/upgrade/login", page.path)
        e.app.open(backend.redirectOf("${page.path}?${page.query}"))
        awaitMain { e.app.users.sharedUsers.value?.size == 1 }
        // the next plan tap holds the upgrade token and goes on to the store (unreachable here), not to the sign-in again
        premier.performClick()
        assertEquals(null, shadowOf(e.app.activity).nextStartedActivity)
        assertEquals(1, e.app.users.sharedUsers.value?.size)
        assertFalse(e.app.pref.isPurchased())
    }

    @Test
    fun theUsersOwnMusicIsPickedFromThePhone() {
        val e = OpenedEditor(backend)
        e.menu(EditMenuItemType.MUSIC)
        e.arrive(R.id.musicCategoriesFragment)
        e.view<View>(R.id.importButton).performClick()
        e.pick(e.media("mine.mp3", "-i", "sine=duration=1"))
        e.arrive(R.id.editMusicFragment)
        e.view<View>(R.id.doneButtonMusic).performClick()
        e.arrive(R.id.editingFragment)

        val track = e.videos.draft.value!!.music!!.track!!
        assertEquals(File(RuntimeEnvironment.getApplication().filesDir, "your_music/mine.mp3").path, track.localUri!!.path)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun onAChromebookThePanelOpensOnTheScreenAndItsCategoriesAct() {
        val e = OpenedEditor(backend, chromebook = true)
        e.arrive(R.id.editingFragment)
        val panel = e.view<View>(R.id.settingMusicView)
        val categories = e.view<RecyclerView>(R.id.recyclerCategories)
        touch(e, e.view<RecyclerView>(R.id.bottomNavNormal).findViewHolderForAdapterPosition(0)!!.itemView) // Music
        val catalogue = ViewModelProvider(e.app.activity, e.app.activity.viewModelFactory)[MusicCategoriesViewModel::class.java]
        // Ambient, after Recent and Mine, once the editor's own catalogue request has answered (the preview's came first)
        e.await { panel.isShown && catalogue.isLoading.value == false && categories.findViewHolderForAdapterPosition(2) != null }
        val screen = Rect(0, 0, e.app.activity.window.decorView.width, e.app.activity.window.decorView.height)
        assertTrue("$panel at ${panel.x}, ${panel.y}", screen.contains(Rect(panel.x.toInt(), panel.y.toInt(), panel.x.toInt() + panel.width, panel.y.toInt() + panel.height)))

        touch(e, categories.findViewHolderForAdapterPosition(2)!!.itemView)
        e.await { e.view<RecyclerView>(R.id.recyclerMusic).adapter!!.itemCount > 0 }
        // the editor's back returns to the preview, which restores its views (two ids were shared by views of two kinds)
        e.editor.binding!!.backButton.performClick()
        e.await { e.app.nav.currentDestination?.id == R.id.videoPreviewChromeFragment && e.app.shown().view != null }
    }

    /** The editor's Music, then the Ambient category's song list. */
    private fun openTheAmbientSongs(e: OpenedEditor) {
        e.menu(EditMenuItemType.MUSIC)
        e.arrive(R.id.musicCategoriesFragment)
        e.tapRow(R.id.rvLibrary, 0) // Ambient
        e.arrive(R.id.musicSelectionFragment)
    }

    /** A finger's tap on the middle of [view], where the screen shows it. */
    private fun touch(e: OpenedEditor, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            e.app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle() // the click, before a list refilled meanwhile moves the row
    }
}
