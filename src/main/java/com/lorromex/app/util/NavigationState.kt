/*
 * Two-step state, Prepare then Ready, carried by Navigator's toVideoList events.
 */
package com.lorromex.app.util

enum class NavigationState {
    Prepare,
    Ready
}
