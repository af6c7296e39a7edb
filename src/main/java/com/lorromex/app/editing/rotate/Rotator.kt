/*
 * Sets the rotation on a clone of the playlist and returns that clone.
 */
package com.lorromex.app.editing.rotate

import com.lorromex.app.model.Playlist

object Rotator {
    fun rotate(degree: Float, playlist: Playlist): Playlist {
        val clone = playlist.clone()
        clone.rotation = degree
        return clone
    }
}
