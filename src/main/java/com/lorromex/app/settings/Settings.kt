package com.lorromex.app.settings

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Process
import com.lorromex.app.ui.SOMActivity

object Settings {
    // Brings the app back to the front once the overlay permission has been granted.
    fun monitorOverlayPermission(activity: Activity) {
        // The listener captures the activity, so it stays referenced until the op becomes allowed
        // and watching stops.
        val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        manager
            .startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                activity.packageName,
                object : AppOpsManager.OnOpChangedListener {
                    override fun onOpChanged(op: String, packageName: String) {
                        // The callback fires on any mode change for the op, so the current mode is
                        // re-read and only MODE_ALLOWED acts.
                        val permission = manager
                            .checkOpNoThrow(
                                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                                Process.myUid(),
                                packageName
                            )

                        if (permission == AppOpsManager.MODE_ALLOWED) {
                            // Watching stops before relaunch so the activity is started at most
                            // once per grant.
                            manager.stopWatchingMode(this)

                            val intent = Intent(activity, SOMActivity::class.java).apply {
                                // CLEAR_TOP with SINGLE_TOP reuses an existing SOMActivity instead
                                // of stacking a new copy.
                                flags =
                                    FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
                            }

                            activity.startActivity(intent)
                        }
                    }
                }
            )
    }
}
