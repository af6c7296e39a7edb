/*
 * Returns a playlist clone with speed and keepOriginalAudio set, where a null speed becomes 1 and
 * a null flag becomes false.
 */
package com.lorromex.app.editing.speed

import com.lorromex.app.model.Playlist

object SpeedChanger {
    fun changeSpeed(playlist: Playlist, speed: Float?, keepOriginalAudio: Boolean?): Playlist {
        return playlist.clone().apply {
            this.speed = speed ?: 1F
            this.keepOriginalAudio = keepOriginalAudio ?: false
        }
    }
}
