/*
 * Download and playback states of a track, each paired with a string label.
 */
package com.lorromex.app.editing.music.model

enum class MusicState(val state: String) {
    DOWNLOAD_IDLE("idle"), DOWNLOAD_STARTING("STARING"), DOWNLOAD_COMPLETE("COMPLETE"), DOWNLOAD_ERROR(
        "ERROR"
    ),
    PLAYING("PLAYING");
}
