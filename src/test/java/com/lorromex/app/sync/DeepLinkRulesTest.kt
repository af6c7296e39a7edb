/*
 * Opens the links the web pages hand back and reads what UserViewModel stored in PreferenceManager
 * and its LiveData. LaunchedApp.open delivers a new ACTION_VIEW intent and idles the main looper
 * once. Values stored straight from the link are therefore asserted directly, and anything that
 * waits on a backend reply goes through awaitMain. The last test calls setStockDeepLinkResponseUri
 * directly, with no intent.
 */
package com.lorromex.app.sync

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How UserViewModel reads the links the web pages hand back to the app. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRulesTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun sessionLinkKeepsTokenButTheServerPlanCheckDecides() {
        val app = LaunchedApp(backend) {}
        // The session and api token are stored from the link itself, before any network reply,
        // while the named plan is later replaced.
        app.open("lorromex://mobile?action=session&session=s2&api_token=tok&plan=Premier")
        assertEquals("s2", app.pref.getSessionStockMusic())
        assertEquals("tok", app.pref.getApiTokenUpgrade())
        // the plan check of the account (free at the stand-in) replaces the plan the link named
        awaitMain { app.users.sharedUsers.value?.size == 1 && app.pref.getPlanCode() == "free" }
        assertEquals("free", app.pref.getAddedAccountPlanName())
        assertFalse(app.pref.isPurchased())
    }

    @Test
    fun loginResultTakesTheSessionFromTheNestedUrlAndTheApiToken() {
        val app = LaunchedApp(backend) {}
        val connect = Uri.encode("${backend.url}/mobile/upload/connect?session=s3")
        // loginResult carries a whole encoded URL. The session is read from that nested URL's
        // query, and its host becomes the recorder session's host.
        app.open("lorromex://mobile?action=loginResult&loginResult=$connect&api_token=t3")
        assertEquals("t3", app.pref.getApiToken())
        assertEquals("s3", app.pref.getSessionStockMusic())
        assertEquals(backend.url, app.pref.getWebLaunchRecorderSession()!!.host)
        // The backend builds this email from session s3, so its arrival shows the account was
        // fetched with the nested session.
        awaitMain { app.users.sharedUser.value?.email == "s3@stand-in.local" }
    }

    @Test
    fun launchLinkSetsHostAndBasicUploadAndOtherHostsAreIgnored() {
        val app = LaunchedApp(backend) {}
        // A https link from another host changes nothing: the host stays the one LaunchedApp
        // stored.
        app.open("https://elsewhere.example/chrome-android-launch?type=recorder&host=https://elsewhere.example")
        assertEquals(backend.url, app.pref.getSOMHost())

        // Each basicupload key is read from the launch link. "TRUE" in upper case still counts as
        // true for showlink, while title.required=false is kept as false.
        app.open(
            "lorromex://launch?type=recorder&host=${backend.url}/&basicupload.site.name=Site" +
                "&basicupload.request.url=${Uri.encode(backend.url + "/post")}&basicupload.offer.savevideo=true" +
                "&basicupload.success.showlink=TRUE&basicupload.panel.input.title.show=true" +
                "&basicupload.panel.input.title.required=false&basicupload.panel.input.title.label=Name"
        )
        assertEquals(backend.url, app.pref.getSOMHost())
        assertEquals(LaunchType.RECORDER, app.users.launchMode.value)
        assertEquals("Site" to "${backend.url}/post", app.users.shareSiteName.value)
        assertEquals(true, app.pref.getHaveVideoOffer())
        assertTrue(app.pref.isUploadShowLink())
        assertEquals(true, app.pref.getIsShowTitle())
        assertFalse(app.pref.getIsRequiredTitle())
        assertEquals("Name", app.pref.getTitleText())
    }

    @Test
    fun stockLinkNeedsIdSessionAndType() {
        val app = LaunchedApp(backend) {}
        val stocks = mutableListOf<String?>()
        // Only the first link has id, session and type together, so the callback runs once, with
        // p1. The second link lacks session and never reaches it.
        app.users.setStockDeepLinkResponseUri(Uri.parse("lorromex://mobile?action=stockResult&id=p1&session=s&type=photo")) {
            stocks += it.id
        }
        app.users.setStockDeepLinkResponseUri(Uri.parse("lorromex://mobile?action=stockResult&id=p2&type=photo")) {
            stocks += it.id
        }
        assertEquals(listOf("p1"), stocks)
    }
}
