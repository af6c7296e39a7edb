package com.lorromex.app.editing.music

import android.content.Intent
import android.view.View
import com.lorromex.app.R
import com.lorromex.app.editing.EditMenuItemType
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Music from the editor's menu: a stock track from the backend's catalogue (a premium one locked), and the user's own. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class MusicJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun aStockTrackIsDownloadedFadedInAndSavedUnderTheVideo() {
        val e = OpenedEditor(backend)
        e.menu(EditMenuItemType.MUSIC)
        e.arrive(R.id.musicCategoriesFragment)
        e.tapRow(R.id.rvLibrary, 0) // Ambient
        e.arrive(R.id.musicSelectionFragment)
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
}
