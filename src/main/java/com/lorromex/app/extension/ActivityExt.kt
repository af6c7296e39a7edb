/*
 * Helpers for runtime camera and microphone permissions built on RxPermissions. Each request turns
 * the combined result into a callback. When the permission is denied and Android says no rationale
 * should be shown, a confirm dialog appears instead, and its positive button calls
 * navigateToSystemSetting. A separate helper reads the status bar height from the window's visible
 * frame.
 */
package com.lorromex.app.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorromex.app.R
import com.lorromex.app.ui.dialog.DialogUtils
import com.tbruyelle.rxpermissions2.RxPermissions

fun FragmentActivity.requestCameraPermission(
    callback: (granted: Boolean) -> Unit
) {
    // requestEachCombined merges camera and audio into one Permission, which counts as granted
    // only when both are granted; lastElement takes that final result as a Maybe.
    RxPermissions(this)
        .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        .lastElement()
        .subscribe { permission ->
            when {
                permission.granted -> {
                    callback(true)
                }
                // At least one permission was denied but the system can still ask again, so the
                // caller gets false and no dialog is shown.
                permission.shouldShowRequestPermissionRationale -> {
                    callback(false)
                }
                else -> {
                    // The permission is denied with no rationale to show, the state Android
                    // reports after the user chose not to be asked again; the caller's callback is
                    // never invoked on this path, since the negative button does nothing.
                    DialogUtils.showConfirm(this,
                        title = getString(R.string.require_permission_dialog_title),
                        message = String.format(
                            getString(R.string.require_permission_camera_message),
                            getString(R.string.app_name)
                        ),
                        yesStr = getString(R.string.go_to_setting_text),
                        positiveCallback = { navigateToSystemSetting() },
                        negativeCallback = {}
                    )
                }
            }
        }

}

fun FragmentActivity.requestAudioRecordingPermission(
    callback: (granted: Boolean) -> Unit
) {
    // Same flow as requestCameraPermission but for RECORD_AUDIO alone, taking the first emission
    // of the combined result.
    RxPermissions(this)
        .requestEachCombined(Manifest.permission.RECORD_AUDIO)
        .firstElement()
        .subscribe { permission ->
            when {
                permission.granted -> {
                    callback(true)
                }
                permission.shouldShowRequestPermissionRationale -> {
                    callback(false)
                }
                else -> {
                    DialogUtils.showConfirm(this,
                        title = getString(R.string.require_permission_dialog_title),
                        message = String.format(
                            getString(R.string.require_permission_microphone_message),
                            getString(R.string.app_name)
                        ),
                        yesStr = getString(R.string.go_to_setting_text),
                        positiveCallback = { navigateToSystemSetting() },
                        negativeCallback = {}
                    )
                }
            }
        }
}

fun Context.navigateToSystemSetting() {
    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", packageName, null)
        // NEW_TASK lets this start from any Context receiver, not only an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // The intent opens this app's details screen, identified by the package URI.
    startActivity(intent)
}

fun Activity.getStatusBarHeight(): Int {
    val r = Rect()
    val attachedView: View = window.decorView
    attachedView.getWindowVisibleDisplayFrame(r)
    // top is where the visible area begins below the status bar, so a hidden status bar gives 0.
    return r.top
}
