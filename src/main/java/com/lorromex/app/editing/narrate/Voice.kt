/*
 * Plays one recorded narration clip that sits on the timeline at the inherited startMs, using a
 * MusicPlayer that setSource creates. setSource must run before any playback call, because until
 * then every player call is skipped. seekTo turns timeline positions into clip positions, then
 * start and stop drive the player. The volume and speed setters update a live player at once, and
 * volume is applied again when a player is created or started. Fade updates arrive through
 * onFadeValueUpdate and are scaled by volume, so fading never raises the level above the chosen
 * volume.
 */
package com.lorromex.app.editing.narrate

import android.content.Context
import android.net.Uri
import com.lorromex.app.editing.music.MusicPlayer
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.editing.overlay.Fade
import java.io.File

class Voice : Fade() {

    /**
     * Sets the inherited default fade length to 4000, the value of FOUR_SECONDS.
     */
    init {
        defaultFadeDuration = FOUR_SECONDS
    }

    private var player: MusicPlayer? = null

    var track: Track? = null

    private var uri: Uri? = null

    var volume: Float = 1f
        set(value) {
            field = value
            // With no player yet, the value is only stored; setSource and start apply it later.
            player?.setVolumePlayer(field)
        }

    fun setSource(context: Context, uri: Uri, loop: Boolean = false, speed: Float = 1f) {
        this.uri = uri
        setSource(context, loop, speed)
    }

    fun setSource(context: Context, loop: Boolean = false, speed: Float = 1f) {
        // Without a stored uri it returns quietly and keeps any existing player.
        if (this.uri == null) return
        // Releases the old player before making a new one, so only one player is held at a time.
        if (player != null) release()
        player = MusicPlayer(context).apply {
            setSource(uri!!, loop)
            setVolumePlayer(volume)
            // This uses the speed argument, not the speed property.
            this.speed = speed
        }
    }

    val durationMs: Long
        get() = player?.durationMs ?: 0

    /**
     * positionMs is timeline time. For example, with startMs 2000, a positionMs of 5000 seeks to
     * 3000 in the clip, while 1500 gives -500 and nothing changes. With play, it only seeks and
     * starts when the clip is not already playing and the position is before the clip's end.
     * Otherwise it stops the player and leaves it at the position.
     */
    fun seekTo(positionMs: Long, play: Boolean = false) {
        val positionTrack = positionMs - startMs
        if (positionTrack < 0) return
        if (play) {
            player?.let {
                if (!it.isPlaying && positionTrack < (player?.durationMs ?: 0)) {
                    it.seekTo(positionTrack)
                    start()
                }
            }
        } else {
            player?.apply {
                stopPlayer()
                seekTo(positionTrack)
            }
        }
    }

    fun start() {
        player?.let {
            // Volume is set again before starting, because a fade may have left the player at a
            // lower level.
            if (!it.isPlaying) {
                it.setVolumePlayer(volume)
                it.startPlayer()
            }
        }
    }

    fun stop() {
        player?.let {
            if (it.isPlaying) {
                it.stopPlayer()
            }
        }
    }

    /**
     * After this, playback calls do nothing until setSource is called again.
     */
    fun release() {
        player?.release()
        player = null
    }

    fun delete(): Boolean = file.delete()

    val file: File
        get() {
            // A null uri gives an empty path, so delete then acts on File("").
            return File(uri?.path ?: "")
        }

    override fun onFadeValueUpdate(fadeValue: Float) {
        // Example: a fade value of 0.5 with volume 0.8 plays at 0.4.
        player?.setVolumePlayer(fadeValue * volume)
    }

    var speed: Float = 1f
        set(value) {
            field = value
            player?.speed = value
        }

    companion object {
        private const val FOUR_SECONDS = 4000
    }
}
