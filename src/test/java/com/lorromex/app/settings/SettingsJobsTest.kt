/*
 * Each test launches the app through LaunchedApp with the backend rule and opens the settings
 * fragment through the nav controller. It then clicks views on that screen. Results that arrive
 * later, such as file deletion, started intents or a plan change, are polled with awaitMain until
 * they hold. Saved values are read back through app.pref to confirm that a click stored them.
 */
package com.lorromex.app.settings

import android.content.Intent
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.sync.awaitMain
import com.lorromex.app.ui.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The settings screen: the hidden host switch, the video cache, the overlay controls, rating and feedback, and what each plan shows. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    private fun openSettings(app: LaunchedApp): View {
        // The app is settled before navigating, and the screen is opened with connectType set to
        // null.
        app.settle()
        app.nav.navigate(R.id.settingsFragment, bundleOf("connectType" to null))
        awaitMain { app.shown() is SettingsFragment }
        return app.shown().requireView()
    }

    @Test
    fun hiddenHostSwitchAndClearVideoCache() {
        val app = LaunchedApp(backend) {}
        val settings = openSettings(app)
        // A file is written into the internal cache. After the click the test waits until
        // listFiles is null or empty, so a deleted directory also passes.
        val cache = FileManager(app.activity.application).getInternalCacheDirectory(app.activity)
        File(cache, "part.mp4").writeText("x")

        settings.findViewById<View>(R.id.clearVideoCacheView).performClick()
        awaitMain { cache.listFiles().isNullOrEmpty() }

        val trigger = settings.findViewById<View>(R.id.triggerHiddenUrl)
        // Ten clicks on the trigger open the host dialog. The saved host is expected without the
        // trailing slash that was typed.
        repeat(10) { trigger.performClick() }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.hostInput).setText("http://127.0.0.1:9/")
        dialog.findViewById<View>(R.id.newUrlInput).performClick()
        assertEquals("http://127.0.0.1:9", app.pref.getSOMHost())
    }

    @Test
    fun overlayPermissionRateFeedbackAndHiddenControls() {
        val app = LaunchedApp(backend) {}
        val settings = openSettings(app)
        listOf(R.id.allowOverlayButton, R.id.rateUsText, R.id.provideFeedbackText).forEach { settings.findViewById<View>(it).performClick() }
        val started = mutableListOf<Intent>()
        // Each poll drains every intent started so far, since generateSequence stops at the first
        // null, and adds it to started, until the overlay permission intent shows up; the rate and
        // feedback intents are then looked for in the same list.
        awaitMain { started += generateSequence { shadowOf(app.activity).nextStartedActivity }; started.any { it.action == ACTION_MANAGE_OVERLAY_PERMISSION } }
        assertTrue(started.any { it.data.toString() == "market://details?id=com.lorromex.app" })
        assertTrue(started.any { it.action == Intent.ACTION_SENDTO && it.data.toString() == "mailto:" })

        // Toggling the switch stores the hide-controls preference at once.
        settings.findViewById<View>(R.id.hideControlsSwitch).performClick()
        assertTrue(app.pref.isHideOverlayControls())
    }

    @Test
    fun upgradeRowShowsOnlyWithoutAPaidPlan() {
        // The setup block saves the free plan code, so the upgrade row is visible when settings
        // open.
        val app = LaunchedApp(backend) { savePlanCode("free") }
        val upgrade = openSettings(app).findViewById<View>(R.id.upgradeAccountText)
        assertEquals(View.VISIBLE, upgrade.visibility)

        // Saving a paid code alone does not refresh the row; posting a purchase result Event makes
        // the screen hide it, and the test waits for that.
        app.pref.savePlanCode("pr1_mobile")
        app.users.purchaseResult.value = Event(1)
        awaitMain { upgrade.visibility == View.GONE }

        // the plan the app started with was free: deleting the account shows no store section
        app.nav.navigate(R.id.deleteFragmentConfirm)
        awaitMain { app.shown() is FragmentDeleteAccount }
        assertEquals(View.GONE, app.shown().requireView().findViewById<View>(R.id.store_title).visibility)
    }
}
