/*
 * Picks one change status by checking in order. A null old playlist gives New. Then more playable
 * segments gives VideoDuplicated and fewer gives VideoRemoved. A different order of video URIs
 * gives VideoReordered, different extremes give VideoDurationChanged, and otherwise the result is
 * UnChanged.
 */
@file:JvmName("PlaylistKt")

package com.lorromex.app.model

import com.lorromex.app.model.PlaylistChangedStatus.New
import com.lorromex.app.model.PlaylistChangedStatus.UnChanged
import com.lorromex.app.model.PlaylistChangedStatus.VideoDuplicated
import com.lorromex.app.model.PlaylistChangedStatus.VideoDurationChanged
import com.lorromex.app.model.PlaylistChangedStatus.VideoRemoved
import com.lorromex.app.model.PlaylistChangedStatus.VideoReordered

fun getPlaylistChangedStatus(oldPlaylist: Playlist?, newPlaylist: Playlist) =
    (oldPlaylist?.let { old ->
        when {
            // Any growth counts as duplication, even if the added segment holds another video.
            newPlaylist.size > old.size -> VideoDuplicated
            newPlaylist.size < old.size -> VideoRemoved
            old.segments.map { it.video.uri } != newPlaylist.segments.map { it.video.uri } -> VideoReordered
            old.segments.map { it.extreme } != newPlaylist.segments.map { it.extreme } -> VideoDurationChanged
            else -> UnChanged
        }
    } ?: run {
        New
    })!!
