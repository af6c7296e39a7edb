/*
 * Builds edited playlists from a source playlist. narrate adds voices after the existing ones and
 * records whether the original audio stays. music installs one voice as background music and sets
 * the video volume. Both work on playlist.clone() rather than the argument, but music sets fades
 * and volume directly on the voice passed in.
 */
package com.lorromex.app.editing.narrate

import com.lorromex.app.model.Playlist

object Narrater {

    fun narrate(playlist: Playlist, voices: List<Voice>, keepOriginalAudio: Boolean): Playlist {
        val newPlaylist = playlist.clone()
        newPlaylist.voices = newPlaylist.voices.plus(voices)
        newPlaylist.keepOriginalAudio = keepOriginalAudio
        return newPlaylist
    }

    fun music(
        playlist: Playlist,
        voice: Voice,
        fadeIn: Boolean,
        fadeOut: Boolean,
        musicVolume: Float,
        videoVolume: Float
    ): Playlist {
        val newPlaylist = playlist.clone()
        newPlaylist.volume = videoVolume
        voice.fadeIn = fadeIn
        voice.fadeOut = fadeOut
        voice.volume = musicVolume
        newPlaylist.music = voice
        return newPlaylist
    }
}
