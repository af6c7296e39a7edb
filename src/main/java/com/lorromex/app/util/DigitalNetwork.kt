package com.lorromex.app.util

/**
 * Which networks recordings may be transferred over; value is what PreferenceManager stores.
 */
enum class DigitalNetwork(val value: Int) {
    WIFI_NETWORK(0),
    CELLULAR_OR_WIFI_DATA_NETWORK(1)
}
