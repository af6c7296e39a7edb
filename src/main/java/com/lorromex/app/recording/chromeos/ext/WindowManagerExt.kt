/*
 * Wraps WindowManager add, update and remove calls so any Exception they throw is swallowed; the
 * caller gets no sign of whether the window change took place.
 */
package com.lorromex.app.recording.chromeos.ext

import android.view.View
import android.view.WindowManager

fun WindowManager.safeUpdateViewLayout(view: View, params: WindowManager.LayoutParams) {
    try {
        updateViewLayout(view, params)
    } catch (_: Exception) {
    }
}

fun WindowManager.safeRemoveViewImmediate(view: View?) {
    try {
        removeViewImmediate(view)
    } catch (_: Exception) {
    }
}

fun WindowManager.safeAddView(view: View?, params: WindowManager.LayoutParams) {
    try {
        addView(view, params)
    } catch (_: Exception) {
    }
}
