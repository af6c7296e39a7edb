/*
 * Returns playlist.clone() with an overlay appended. overlayFilter first drops overlays whose
 * state equals the item's, which leaves the item as the only one with that state.
 */
package com.lorromex.app.editing.overlay

import com.lorromex.app.model.Playlist

object Overlayer {

    fun overlay(item: MultiOverlay, playlist: Playlist): Playlist {
        val result = playlist.clone()
        result.overlays += item
        return result
    }

    fun overlayFilter(item: MultiOverlay, playlist: Playlist): Playlist {
        val result = playlist.clone()
        result.overlays = result.overlays.filter {
            it.state != item.state
        } + item
        return result
    }
}
