/*
 * Each broadcast triggers a fresh connectivity reading from DeviceUtil, which SyncManager passes
 * to the current sync state.
 */
package com.lorromex.app.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorromex.app.util.DeviceUtil

class ConnectivityBroadcastReceiver(private val syncManager: SyncManager) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val networkStatus = DeviceUtil.getConnectivityStatus(context)
        syncManager.setNetworkStatus(networkStatus)
    }

}
