package com.lorromex.app.sync

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lorromex.app.R
import com.lorromex.app.data.model.UpgradeTeamError
import com.lorromex.app.settings.DisconnectDialogFragment
import com.lorromex.app.settings.FragmentDeleteAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The account jobs, each from SOMActivity and the link the web page hands back to the app. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    private fun DialogFragment.click(id: Int) = requireDialog().findViewById<TextView>(id).performClick()

    @Test
    fun connectDesktopEditorThenDisconnect() {
        val app = LaunchedApp(backend) { saveFirebaseInstanceId("fid-1") }
        app.activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        awaitMain { app.activity.syncManager.state is WaitForLoginState }

        // the register page opened by connectToDesktopEditor sends the browser back to the app
        app.open(backend.redirectOf("/mobile/register?deviceId=fid-1&callback=registerResult"))
        awaitMain { app.users.user.value != null }
        assertTrue(app.users.user.value!!.email.endsWith("@stand-in.local"))
        assertTrue(backend.state().contains("\"registrationToken\": \"fid-1\""))

        app.open(backend.redirectOf("/mobile/upload/login"))
        awaitMain { app.users.sharedUser.value?.email?.isNotEmpty() == true }
        app.nav.navigate(R.id.disconnectDialogFragment)
        awaitMain { app.shown() is DisconnectDialogFragment }
        (app.shown() as DialogFragment).click(R.id.btDialogPositive)
        awaitMain { app.users.user.value == null && app.users.sharedUsers.value?.isEmpty() == true }
    }

    @Test
    fun addAndRemoveHostingAccount() {
        val app = LaunchedApp(backend) {}
        app.open(backend.redirectOf("/mobile/upload/login"))
        awaitMain { app.users.sharedUsers.value?.size == 1 }
        val account = app.users.sharedUser.value!!
        assertEquals(account.email, app.pref.getCurrentSharedUserEmail())
        assertFalse(app.pref.isPurchased())

        app.users.deleteSharedUser(account)
        awaitMain { app.users.sharedUsers.value?.isEmpty() == true }
        assertEquals(null, app.users.sharedUser.value)
    }

    @Test
    fun launchFromTheWebAsRecorderAndAsTeamMember() {
        val app = LaunchedApp(backend) {}
        app.open("lorromex://launch?type=recorder&session=web1&host=${backend.url}/")
        awaitMain { app.users.launchMode.value == LaunchType.RECORDER }
        assertEquals(backend.url, app.pref.getSOMHost())
        awaitMain { app.users.sharedUsers.value?.size == 1 }

        app.open("lorromex://launch?type=manager&session=web1&team=t1&host=${backend.url}")
        awaitMain { app.users.teamError.value != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(UpgradeTeamError.NOACCOUNT.text), app.users.teamError.value)
        assertFalse(app.pref.isUpgradeTeam)
        assertFalse(app.pref.isPurchased())
    }

    @Test
    fun deleteAccount() {
        val app = LaunchedApp(backend) {}
        app.open(backend.redirectOf("/mobile/upload/login"))
        awaitMain { app.users.sharedUsers.value?.size == 1 }
        val session = app.pref.getSessionStockMusic()!!
        assertTrue(backend.state().contains("\"$session\""))

        app.nav.navigate(R.id.deleteFragmentConfirm)
        awaitMain { app.shown() is FragmentDeleteAccount }
        app.shown().requireView().findViewById<View>(R.id.deleteBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btDialogPositive).performClick()
        awaitMain { !backend.state().contains("\"$session\"") }
        awaitMain { app.users.sharedUsers.value?.isEmpty() == true }
    }
}
