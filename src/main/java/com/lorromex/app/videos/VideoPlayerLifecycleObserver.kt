/*
 * Ties an optional PlaylistPlayerView to a lifecycle: it releases the view's player on ON_STOP and
 * rebuilds it on ON_START, and does nothing when no view was supplied.
 */
package com.lorromex.app.videos

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class VideoPlayerLifecycleObserver(
    private val playerView: PlaylistPlayerView? = null
) : LifecycleObserver {
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun releaseOnStop() = releaseInternal()

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun initializeOnStart() = initializeInternal()

    private fun initializeInternal() {
        // Reinitializing only when no player exists avoids rebuilding a player that was never
        // released.
        if (playerView?.player == null) {
            playerView?.forceInitialize = true
            playerView?.reinitialize()
        }
    }

    private fun releaseInternal() {
        playerView?.release()
    }
}
