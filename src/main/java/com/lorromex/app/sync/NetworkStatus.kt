/*
 * Connectivity reading passed from the receiver through SyncManager.
 */
package com.lorromex.app.sync

enum class NetworkStatus {
    Connected,
    Disconnected
}
