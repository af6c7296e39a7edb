/*
 * Saves each refreshed Firebase Cloud Messaging token through PreferenceManager.
 */
package com.lorromex.app.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.lorromex.app.data.local.PreferenceManager
import timber.log.Timber

class SomFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Created lazily because applicationContext is only usable once the service is attached.
     */
    val preferenceManager by lazy { PreferenceManager(applicationContext) }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed FCM token")
        preferenceManager.saveFCMToken(token)
    }
}
