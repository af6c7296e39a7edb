package com.lorromex.app.recording

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

fun sendRecordingCanceledBroadcast(context: Context) {
    getLocalBroadcastManager(context).sendBroadcast(Intent(ACTION_RECORDING_CANCEL))
}

fun sendShouldShowOverlayBroadcast(context: Context) {
    getLocalBroadcastManager(context).sendBroadcast(Intent(ACTION_SHOULD_SHOW_OVERLAY))
}

fun sendShouldHideOverlayBroadcast(context: Context) {
    getLocalBroadcastManager(context).sendBroadcast(Intent(ACTION_SHOULD_HIDE_OVERLAY))
}

/**
 * Uses the constant RECOVER_RECORDING_ON_ERROR, which has no ACTION_ prefix.
 */
fun sendRecoverRecordingOnErrorBroadcast(context: Context) {
    getLocalBroadcastManager(context).sendBroadcast(Intent(RECOVER_RECORDING_ON_ERROR))
}

/**
 * All helpers here use the in-process LocalBroadcastManager, so these broadcasts only reach
 * receivers registered in this app process.
 */
fun getLocalBroadcastManager(context: Context): LocalBroadcastManager =
    LocalBroadcastManager.getInstance(context)

/**
 * Registers a receiver that only this app's broadcasts reach, as ContextCompat.registerReceiver
 * with RECEIVER_NOT_EXPORTED does in the androidx.core releases after the one this app uses: the
 * flag from Android 13, where it first takes effect, and before that the app's own signature
 * permission declared in the manifest.
 */
fun registerNotExportedReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        context.registerReceiver(receiver, filter, "${context.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
    }
