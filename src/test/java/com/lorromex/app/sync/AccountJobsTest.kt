/*
 * Runs the account jobs end to end. Each test starts a LaunchedApp against a fresh BackendStandIn
 * and opens the links that the backend's pages redirect to. It then checks UserViewModel's
 * LiveData, PreferenceManager and the backend's state.json. connectionSettings is the shared way
 * into the connection screen. The app's requests run on Rx io threads and report back on the main
 * looper, so awaitMain sits between each step and the check on it.
 */
package com.lorromex.app.sync

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.lorromex.app.R
import com.lorromex.app.data.local.AppDatabase
import com.lorromex.app.data.model.UpgradeTeamError
import com.lorromex.app.editing.EditorTest
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.settings.DisconnectDialogFragment
import com.lorromex.app.settings.FragmentDeleteAccount
import com.lorromex.app.settings.SettingsFragment
import com.lorromex.app.settings.TransferRecordingFragment
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.shadows.ShadowDialog

/** The account jobs, each from SOMActivity and the link the web page hands back to the app. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * Looks the view up in the dialog's own window, not in the fragment's view. requireDialog
     * throws if no dialog exists yet, so call this only after awaitMain has seen the fragment
     * shown.
     */
    private fun DialogFragment.click(id: Int) = requireDialog().findViewById<TextView>(id).performClick()

    /** Signs in to a hosting account through the login page, then opens its connection settings from Settings. */
    private fun connectionSettings(app: LaunchedApp): View {
        // Waits until the codec dialog is over the list, so the splash has finished its own
        // navigation before the Settings destination is pushed.
        app.settle()
        // The Location of the login page's redirect is opened as the browser would hand it back. A
        // shared-user list of exactly one is taken as the sign-in having landed.
        app.open(backend.redirectOf("/mobile/upload/login"))
        awaitMain { app.users.sharedUsers.value?.size == 1 }
        app.nav.navigate(R.id.settingsFragment, bundleOf("connectType" to null))
        awaitMain { app.shown() is SettingsFragment }
        app.shown().requireView().findViewById<View>(R.id.addAccountView).performClick()
        awaitMain { app.shown() is TransferRecordingFragment }
        return app.shown().requireView()
    }

    @Test
    @Config(shadows = [FfprobeMetadataRetriever::class])
    fun connectDesktopEditorTransferThenDisconnect() {
        // Stores one recording before the app starts, blocking on an io thread, so there is a
        // video to transfer once the desktop editor is connected.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).videoDao().insertAll(listOf(EditorTest.recording())).subscribeOn(Schedulers.io()).blockingGet()
        // The setup lambda runs on the preferences before the app graph is rebuilt. That stored id
        // "fid-1" is what the backend later records as registrationToken.
        val app = LaunchedApp(backend) { saveFirebaseInstanceId("fid-1") }
        val screen = connectionSettings(app)
        screen.findViewById<View>(R.id.connectToDesktopSwitch).performClick()

        // the register page the switch opened sends the browser back to the app
        val page = generateSequence { shadowOf(app.activity).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }.data!!
        app.open(backend.redirectOf("${page.path}?${page.query}"))
        // The transfer counts as done once state.json holds a videoBytes key. Only then are the
        // token and the setting checked.
        awaitMain { backend.state().contains("\"videoBytes\"") }
        assertTrue(backend.state().contains("\"registrationToken\": \"fid-1\""))
        assertTrue(app.pref.isEnableConnectDesktopEditor)

        screen.findViewById<View>(R.id.disconnectAccountButton).performClick()
        awaitMain { app.shown() is DisconnectDialogFragment }
        (app.shown() as DialogFragment).click(R.id.btDialogPositive)
        // Disconnect has to clear both the signed-in user and the whole shared-user list.
        awaitMain { app.users.user.value == null && app.users.sharedUsers.value?.isEmpty() == true }
    }

    @Test
    fun turnTheDesktopEditorOnWhenSignedIn() {
        val app = LaunchedApp(backend) { saveFirebaseInstanceId("fid-1") }
        val screen = connectionSettings(app)
        // signed in from the register page alone: the setting is still off
        app.open(backend.redirectOf("/mobile/register?deviceId=fid-1&callback=registerResult"))
        // Waits for the sign-in alone. The setting stays off until the switch is used.
        awaitMain { app.users.user.value != null }
        assertFalse(app.pref.isEnableConnectDesktopEditor)
        screen.findViewById<View>(R.id.connectToDesktopSwitch).performClick()
        // The click flips the preference at once, with no wait between the click and the check.
        assertTrue(app.pref.isEnableConnectDesktopEditor)
    }

    @Test
    fun addSelectAndRemoveHostingAccounts() {
        val app = LaunchedApp(backend) {}
        app.open(backend.redirectOf("/mobile/upload/login"))
        awaitMain { app.users.sharedUsers.value?.size == 1 }
        // The first account is kept before the second login, so the select and delete below act on
        // the older of the two.
        val first = app.users.sharedUser.value!!
        app.open(backend.redirectOf("/mobile/upload/login"))
        awaitMain { app.users.sharedUsers.value?.size == 2 }
        // Two signed-in hosting accounts still leave the app unpurchased.
        assertFalse(app.pref.isPurchased())

        // what the account popup's items do
        app.users.selectSharedUser(first)
        assertEquals(first.email, app.pref.getCurrentSharedUserEmail())
        app.users.deleteSharedUser(first)
        awaitMain { app.users.sharedUsers.value?.map { it.email }?.contains(first.email) == false }
        // Deleting the selected account leaves no shared user selected and one account in the
        // list.
        assertEquals(null, app.users.sharedUser.value)
        assertEquals(1, app.users.sharedUsers.value!!.size)
    }

    @Test
    fun launchFromTheWebAsRecorderEditorAndTeamMember() {
        val app = LaunchedApp(backend) {}
        // The host is passed with a trailing slash, and the check below expects it stored without
        // one.
        app.open("lorromex://launch?type=recorder&session=web1&host=${backend.url}/")
        awaitMain { app.users.launchMode.value == LaunchType.RECORDER }
        assertEquals(backend.url, app.pref.getSOMHost())
        awaitMain { app.users.sharedUsers.value?.size == 1 }

        app.open("lorromex://launch?type=manager&session=web1&host=${backend.url}")
        awaitMain { app.users.launchMode.value == LaunchType.EDITOR }

        // A manager link naming team t1 yields the NOACCOUNT message, compared as its resolved
        // string. Team upgrade and purchase both stay off.
        app.open("lorromex://launch?type=manager&session=web1&team=t1&host=${backend.url}")
        awaitMain { app.users.teamError.value != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(UpgradeTeamError.NOACCOUNT.text), app.users.teamError.value)
        assertFalse(app.pref.isUpgradeTeam)
        assertFalse(app.pref.isPurchased())
    }

    @Test
    fun deleteAccount() {
        val app = LaunchedApp(backend) {}
        val screen = connectionSettings(app)
        // The session saved by the login is also a key in the backend's state. Its disappearance
        // there is what proves the account was deleted.
        val session = app.pref.getSessionStockMusic()!!
        assertTrue(backend.state().contains("\"$session\""))

        screen.findViewById<View>(R.id.deleteAccountButton).performClick()
        awaitMain { app.shown() is FragmentDeleteAccount }
        app.shown().requireView().findViewById<View>(R.id.deleteBtn).performClick()
        // The confirmation is a plain Dialog, not a DialogFragment, so it is found through
        // ShadowDialog's latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btDialogPositive).performClick()
        awaitMain { !backend.state().contains("\"$session\"") }
        awaitMain { app.users.sharedUsers.value?.isEmpty() == true }
    }
}
