/*
 * Sends a throwable to Timber's debug log and to Crashlytics as a non-fatal report, and tags later
 * reports with a user id.
 */
package com.lorromex.app.extension

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

object CrashlyticsHelper {
    fun d(e: Throwable) {
        Timber.d(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun setUpUserId(userID: String) {
        FirebaseCrashlytics.getInstance().setUserId(userID)
    }
}
