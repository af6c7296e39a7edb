/*
 * Helpers for the draw-over-other-apps permission and for the system bars. Settings watches the
 * overlay app-op and brings SOMActivity to the front once the op is allowed. The top-level
 * functions check that permission, open the system screen that grants it, and show or hide the
 * status and navigation bars on newer platform versions. monitorOverlayPermission keeps its
 * listener in shared object state, so calling it again replaces the earlier watcher.
 */
package com.lorromex.app.settings

import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings as AndroidSettings
import android.widget.Toast
import java.lang.ref.WeakReference
import androidx.fragment.app.Fragment
import com.lorromex.app.R
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.ui.SOMActivity

object Settings {
    /**
     * Holds the most recently registered watcher. It is cleared when that watcher sees the op
     * allowed.
     */
    private var overlayListener: AppOpsManager.OnOpChangedListener? = null

    // Brings the app back to the front once the overlay permission has been granted.
    fun monitorOverlayPermission(activity: Activity) {
        // The listener holds the activity weakly, and only one listener is registered at a time.
        val manager = activity.applicationContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Any previous watcher is unregistered before a new one is added.
        overlayListener?.let { manager.stopWatchingMode(it) }
        overlayListener = null
        val activityRef = WeakReference(activity)
        manager
            .startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                activity.packageName,
                object : AppOpsManager.OnOpChangedListener {
                    // The callback fires on changes to the watched op. It reads the actual mode
                    // rather than assuming the change was a grant.
                    override fun onOpChanged(op: String, packageName: String) {
                        val permission = manager
                            .checkOpNoThrow(
                                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                                Process.myUid(),
                                packageName
                            )

                        if (permission == AppOpsManager.MODE_ALLOWED) {
                            manager.stopWatchingMode(this)
                            // The identity check stops an older listener from clearing a newer one
                            // that has since replaced it.
                            if (overlayListener === this) overlayListener = null

                            // If the activity has already been collected, nothing is started, but
                            // the watcher has still been stopped.
                            val act = activityRef.get() ?: return
                            val intent = Intent(act, SOMActivity::class.java).apply {
                                // These flags reuse an existing SOMActivity in the task and close
                                // the activities above it, instead of stacking a new copy.
                                flags =
                                    FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
                            }

                            act.startActivity(intent)
                        }
                    }
                }.also { overlayListener = it }
            )
    }
}

/**
 * The request code passed to startActivityForResult, which result handlers can match on.
 */
const val REQUEST_DRAW_OVERLAYS = 122

fun canDrawOverlay(context: Context): Boolean {
  return AndroidSettings.canDrawOverlays(context)
}

fun canDrawFloatingControls(context: Context): Boolean {
  // Any exception is reported and counted as not allowed.
  return try {
    canDrawOverlay(context)
  } catch (e: Exception) {
    CrashlyticsHelper.d(e)
    false
  }
}

fun shouldRequestOverlayControls(context: Context): Boolean {
  return !AndroidSettings.canDrawOverlays(context)
}

fun openOverlaySettings(fragment: Fragment) {
  val intent =
    Intent(AndroidSettings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${fragment.requireActivity().packageName}"))
  val ctx = fragment.requireContext()
  try {
    // When no activity can handle the intent, a toast is shown instead of crashing.
    fragment.startActivityForResult(intent, REQUEST_DRAW_OVERLAYS)
  } catch (e: ActivityNotFoundException) {
    Toast.makeText(ctx, ctx.getString(R.string.cannot_open_draw_overlays_setting), Toast.LENGTH_LONG).show()
  }
}

fun openOverlaySettings(act: Activity) {
  val intent = Intent(AndroidSettings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${act.packageName}"))
  try {
    act.startActivityForResult(intent, REQUEST_DRAW_OVERLAYS)
  } catch (e: ActivityNotFoundException) {
    Toast.makeText(act, act.getString(R.string.cannot_open_draw_overlays_setting), Toast.LENGTH_LONG).show()
  }
}

fun toggleStatusBar(activity: Activity, isShow: Boolean = true) {
  // VANILLA_ICE_CREAM is API 35. On older versions this function does nothing.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
    val controller = activity.window.decorView
    if (isShow) {
      controller.windowInsetsController?.show(android.view.WindowInsets.Type.statusBars())
    } else {
      controller.windowInsetsController?.hide(android.view.WindowInsets.Type.statusBars())
    }
  }
}

fun toggleOSNavigationBar(activity: Activity, isShow: Boolean = true) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
    val controller = activity.window.decorView
    if (isShow) {
      controller.windowInsetsController?.show(android.view.WindowInsets.Type.navigationBars())
    } else {
      controller.windowInsetsController?.hide(android.view.WindowInsets.Type.navigationBars())
    }
  }
}

fun getNavigationHeight(activity: Activity) =
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
    (50 * activity.resources.displayMetrics.density).toInt()
  else
    0
