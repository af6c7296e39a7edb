/*
 * Opens the blur tool from the editor menu on a Premier plan and waits until Done is enabled and
 * past its tap guard. It then checks that the draft holds one BLUR overlay and that the saved
 * file's probe output begins with video.
 */
package com.lorromex.app.editing.overlay

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A blurred region, from the editor's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class BlurJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun aBlurredRegionIsAppliedForAPaidUserAndSaved() {
        // A Premier plan, the paid user that the test name refers to.
        val e = OpenedEditor(backend, plan = "Premier")
        e.menu(EditMenuItemType.BLUR)
        e.arrive(R.id.blurFragment)
        awaitMain { e.view<View>(R.id.doneButton).isEnabled }
        // Done drops a tap within a second of the clock's start (SafeClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        e.view<View>(R.id.doneButton).performClick()
        e.arrive(R.id.editingFragment)
        // single() fails on no overlay or several.
        val overlay = e.videos.draft.value!!.overlays.single()
        assertEquals(OverlayState.BLUR, overlay.state)
        val saved = e.probe(e.save())
        // The probe output doubles as the failure message.
        assertTrue(saved, saved.startsWith("video"))
    }
}
