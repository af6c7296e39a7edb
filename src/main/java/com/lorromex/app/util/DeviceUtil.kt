/*
 * Answers questions about the device from the Context's resources, package manager, settings and
 * connectivity service, and from Build constants that need no Context. The object holds no fields,
 * so each call reads the current state afresh and follows changes such as rotation or a dropped
 * connection.
 */
package com.lorromex.app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import com.lorromex.app.sync.NetworkStatus
import com.lorromex.app.sync.NetworkUtils

object DeviceUtil {

    /**
     * Chromebooks run Android apps through ARC, which announces itself as a system feature.
     */
    fun isChromeOS(context: Context): Boolean =
        context.packageManager.hasSystemFeature("org.chromium.arc") ||
            context.packageManager.hasSystemFeature("org.chromium.arc.device_management")

    /**
     * Q is API level 29.
     */
    fun isAndroidQOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Smallest width ignores orientation, so a device counted as a tablet stays one when rotated.
     */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Galaxy S23 models are SM-S911x, SM-S916x and SM-S918x.
     */
    fun isS23Device(): Boolean =
        Build.MANUFACTURER.equals("samsung", ignoreCase = true) &&
            listOf("SM-S911", "SM-S916", "SM-S918").any { Build.MODEL.uppercase().startsWith(it) }

    /**
     * Settings can return null here; callers then get an empty string, never null.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then
        // reported as 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Reduces connectivity to two states; the kind of network is left to getActualNetworkStatus
     * below.
     */
    fun getConnectivityStatus(context: Context): NetworkStatus =
        if (NetworkUtils.isConnected(context)) NetworkStatus.Connected else NetworkStatus.Disconnected

    /**
     * The kind of the active connection in words, for support emails: "Wi-Fi", "Cellular",
     * "Ethernet", "Other" or "Offline".
     */
    @Suppress("DEPRECATION")
    fun getActualNetworkStatus(context: Context): String {
        // Uses the deprecated NetworkInfo API, which still reports a connection type number on
        // every API level.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // No active network and a network that is present but not connected both count as offline.
        if (info == null || !info.isConnected) return "Offline"
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "Wi-Fi"
            ConnectivityManager.TYPE_MOBILE -> "Cellular"
            ConnectivityManager.TYPE_ETHERNET -> "Ethernet"
            else -> "Other"
        }
    }
}
