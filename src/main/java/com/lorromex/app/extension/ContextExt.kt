package com.lorromex.app.extension

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import androidx.core.content.ContextCompat

inline fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Only the first Integer.MAX_VALUE running services are checked, which means all of them; the
    // class name must match exactly.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

fun Context.getScreenSize(): Size {
    val displayMetrics = resources.displayMetrics
    return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

/**
 * Get "usable" screen size
 *
 * Will exclude the size of bottom navigation bar if existing
 */
fun Context.getAppUsableSize(): Size {
    // getSize excludes system decorations such as the navigation bar, unlike getRealSize below.
    val displayManager: DisplayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
    val point = Point()
        .run {
            display.getSize(this)
            this
        }
    return Size(point.x, point.y)
}

/**
 * Get Full screen size
 *
 * Includes the size of bottom navigation bar if existing;
 * each dimension is rounded down to an even number
 */
fun Context.getFullScreenSize(): Size {
    val displayManager: DisplayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
    val point = Point()
        .run {
            display.getRealSize(this)
            // Rounds each side down to an even number, for example 1080x2339 becomes 1080x2338.
            x = ensureEvenSize(x)
            y = ensureEvenSize(y)
            this
        }
    return Size(point.x, point.y)
}

/**
 * Ensure size is in multiple of 2
 *
 * Odd sizes are rounded down by one
 */
fun ensureEvenSize(size: Int): Int {
    // A negative odd value also moves down, for example -3 becomes -4.
    return if (size % 2 == 0) size else size.minus(1)
}


fun Context.getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

/**
 * Returns true for an empty list; it stops at the first permission that is not granted.
 */
fun Context.checkPermissionsGranted(vararg permissions: String): Boolean {
    for (p in permissions) {
        val permissionCheck = ContextCompat.checkSelfPermission(this, p)
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) return false
    }
    return true
}
