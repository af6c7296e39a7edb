/*
 * Kinds of difference that getPlaylistChangedStatus reports between two playlists.
 */
package com.lorromex.app.model

enum class PlaylistChangedStatus {
    UnChanged,
    New,
    VideoReordered,
    VideoRemoved,
    VideoDuplicated,
    VideoDurationChanged
}
