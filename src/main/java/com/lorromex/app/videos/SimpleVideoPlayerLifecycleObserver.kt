package com.lorromex.app.videos

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * when user close app, background or foreground.
 * we will manage the status of video view.
 */
class SimpleVideoPlayerLifecycleObserver(private val playerView: SimpleVideoView? = null) : LifecycleObserver {
    /**
     * Stopping the host releases the player, and nothing reinitializes it on start, so the caller
     * must call initialize again after the host returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Suppress("UNUSED")
    fun releaseOnStop() {
        releaseInternal()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun initializeOnStart() {
        initializeInternal()
    }

    private fun releaseInternal() {
        // A null player view makes this a no-op.
        playerView?.release()
    }

    private fun initializeInternal() {
        // Nothing is restored on start.
    }
}
