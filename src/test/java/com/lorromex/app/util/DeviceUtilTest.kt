/*
 * Drives Robolectric's ConnectivityManager shadow through Wi-Fi, mobile, disconnected and absent
 * active networks, and checks what NetworkUtils.isConnected, DeviceUtil.getConnectivityStatus and
 * DeviceUtil.getActualNetworkStatus report for each. The network helper replaces the active
 * NetworkInfo before each group of assertions, so each check sees only the state set just above
 * it.
 */
package com.lorromex.app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import com.lorromex.app.sync.NetworkStatus
import com.lorromex.app.sync.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class DeviceUtilTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    private fun network(type: Int?, state: NetworkInfo.State = NetworkInfo.State.CONNECTED) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            type?.let {
                ShadowNetworkInfo.newInstance(
                    if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED
                    else NetworkInfo.DetailedState.DISCONNECTED,
                    it, 0, true, state
                )
            }
        )
    }

    @Test
    @Suppress("DEPRECATION")
    fun networkStateFollowsTheActiveConnection() {
        network(ConnectivityManager.TYPE_WIFI)
        assertTrue(NetworkUtils.isConnected(context))
        assertEquals(NetworkStatus.Connected, DeviceUtil.getConnectivityStatus(context))
        assertEquals("Wi-Fi", DeviceUtil.getActualNetworkStatus(context))

        network(ConnectivityManager.TYPE_MOBILE)
        assertEquals("Cellular", DeviceUtil.getActualNetworkStatus(context))

        // Same Wi-Fi type but disconnected: the status follows the connection state, not the
        // network type.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)
        assertEquals(NetworkStatus.Disconnected, DeviceUtil.getConnectivityStatus(context))

        // With no active network at all, the label is Offline rather than a type name.
        network(null)
        assertFalse(NetworkUtils.isConnected(context))
        assertEquals("Offline", DeviceUtil.getActualNetworkStatus(context))
    }
}
