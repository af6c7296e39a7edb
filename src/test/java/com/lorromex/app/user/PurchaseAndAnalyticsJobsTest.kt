/*
 * Runs purchase and analytics against BackendStandIn. The purchase test reaches the upsell
 * fragment through Settings and hands it a Purchase built from JSON. The analytics test waits for
 * the event files the backend writes. Both read outcomes from the backend's data folder (log.txt,
 * events) and from PreferenceManager, with awaitMain between each step and its check.
 */
package com.lorromex.app.user

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import com.android.billingclient.api.Purchase
import com.lorromex.app.R
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.InAppPurchaseFragment
import com.lorromex.app.fcm.SomFirebaseMessagingService
import com.lorromex.app.settings.SettingsFragment
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.LaunchedApp
import com.lorromex.app.sync.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PurchaseAndAnalyticsJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun purchaseFromSettingsIsVerifiedAndTheRefusalKeepsItLocked() {
        val app = LaunchedApp(backend) {}
        app.settle()
        // A session link signs in one shared user, which the wait below relies on.
        app.open("lorromex://mobile?action=session&session=s9&api_token=t9")
        awaitMain { app.users.sharedUsers.value?.size == 1 }
        app.nav.navigate(R.id.settingsFragment, bundleOf("connectType" to null))
        awaitMain { app.shown() is SettingsFragment }
        val settings = app.shown()
        settings.requireView().findViewById<View>(R.id.upgradeAccountText).performClick()
        // The sheet is a child of SettingsFragment, tagged with its class name. It is waited for
        // until resumed before its own child fragment is looked up.
        awaitMain { settings.childFragmentManager.findFragmentByTag(InAppPurchaseDialogFragment::class.java.name)?.isResumed == true }
        val sheet = settings.childFragmentManager.findFragmentByTag(InAppPurchaseDialogFragment::class.java.name)!!
        val upsell = sheet.childFragmentManager.findFragmentById(R.id.inAppPurchaseFragment) as InAppPurchaseFragment

        // what Play Billing hands over for a bought plan; the store itself is not reached here
        upsell.onPurchase(Purchase("""{"productId":"com.lorromex.subscription.year48","purchaseToken":"pt1","purchaseState":1}""", ""))
        // The refusal is seen only through the backend's log line, which also shows that the
        // verification request was made.
        awaitMain { File(backend.data, "log.txt").readText().contains("purchase verification refused") }
        // The upsell is resumed again after the refusal, and neither the unlock flag nor purchase
        // is set.
        awaitMain { upsell.isResumed }
        assertFalse(app.pref.isUnlockPurchase())
        assertFalse(app.pref.isPurchased())
    }

    @Test
    fun eventsReachTheBackendAndTheMessagingTokenIsKept() {
        val app = LaunchedApp(backend) {}
        // they come with the device id kept for this install (the host has no Android ID): the stand-in files them under it
        awaitMain { File(backend.data, "events").listFiles()!!.any { it.name != "unknown.csv" && it.readText().contains("AppLaunched") } }

        // Builds the service without starting it and calls onNewToken directly; the token has to
        // end up in preferences.
        Robolectric.buildService(SomFirebaseMessagingService::class.java).get().onNewToken("fcm-1")
        assertEquals("fcm-1", app.pref.getFCMToken())

        // ten taps on the version in Settings copy it
        app.settle()
        app.nav.navigate(R.id.settingsFragment, bundleOf("connectType" to null))
        awaitMain { app.shown() is SettingsFragment }
        // Ten clicks in one pass, with no looper idle between them.
        repeat(10) { app.shown().requireView().findViewById<View>(R.id.versionText).performClick() }
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text copied is the messaging token stored above.
        assertEquals("fcm-1", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
