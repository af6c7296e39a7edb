package com.lorromex.app.recording

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Status
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's Play services: there, and up to date. */
@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class DevicePlayServices {
    @Implementation fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SUCCESS
}

/** The device's Google account hands out its OAuth token (what GoogleAccountCredential sends). */
@Implements(value = GoogleAuthUtil::class, isInAndroidSdk = false)
class DeviceGoogleToken {
    companion object {
        @JvmStatic
        @Implementation
        fun getToken(context: Context, accountName: String, scope: String) = "device-token-$accountName"
    }
}

/**
 * What Play services' sign-in screen hands back when the user picks the account [email]; like
 * Play services, it keeps the account as the last signed in.
 */
fun googleSignInResult(email: String = "me@example.com"): Intent {
    val account = GoogleSignInAccount.fromAccount(Account(email, "com.google"))
    zbn.zbc(RuntimeEnvironment.getApplication()).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
    return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
}

/** Play services' sign-in store outlives the test (a static): the next test starts signed out. */
fun signOutOfGoogle() = zbn.zbc(RuntimeEnvironment.getApplication()).zbd()
