/*
 * Wraps one ExoPlayer that is built again on each setSource call. Controls do nothing, and
 * readings fall back to zero or false, while no source has been set. Callers set a source, then
 * call startPlayer and stopPlayer as needed, and finally release.
 */
package com.lorromex.app.editing.music

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lorromex.app.R

class MusicPlayer(private val context : Context) {
    private var player: SimpleExoPlayer? = null
    /**
     * The speed is kept even with no player, and setSource applies it to the new player.
     */
    var speed: Float = 1F
        set(value) {
            field = value
            player?.setPlaybackSpeed(value)
        }
    val currentPositionMs: Long
      get() = player?.currentPosition ?: 0
    val durationMs: Long
        get() = player?.duration ?: 0
    /**
     * This reflects playWhenReady, the request to play, so it stays true while the player is
     * buffering.
     */
    val isPlaying: Boolean
        get() = player?.playWhenReady ?: false
    val volume: Float
        get() = player?.volume ?: 0.0F

    /**
     * prepare starts loading the media, but playback waits for startPlayer, because a new
     * ExoPlayer has playWhenReady false. With loop set, the media repeats without end.
     */
    fun setSource(uri: Uri, loop: Boolean = false) {
        val newPlayer = SimpleExoPlayer.Builder(context).build()
        val factory = DefaultDataSourceFactory(context, Util.getUserAgent(context,context.getString(R.string.app_name)))
        val mediaItem = ProgressiveMediaSource.Factory(factory)
          .createMediaSource(MediaItem.fromUri(uri))
        if (loop) {
            newPlayer.repeatMode = Player.REPEAT_MODE_ALL
        }
        newPlayer.setPlaybackSpeed(speed)
        newPlayer.setMediaSource(mediaItem)
        newPlayer.prepare()
        // The previous player instance, if any, is overwritten here without being stopped.
        player = newPlayer
    }
    fun startPlayer() {
        player?.playWhenReady = true
    }
    /**
     * With restart true, the position goes back to 0, so the next startPlayer plays from the
     * beginning.
     */
    fun stopPlayer(restart: Boolean = false) {
        player?.let {
            it.playWhenReady = false
            if(restart) it.seekTo(0)
        }
    }
    fun seekTo(position: Long) {
        player?.seekTo(position)
        // Seeking beyond the duration also pauses; an unknown duration can be negative, so
        // the comparison is skipped then.
        if(durationMs >= 0 && position > durationMs) {
            stopPlayer(false)
        }
    }
    /**
     * ExoPlayer volume is a gain from 0 to 1. It is applied through the audio component, and
     * nothing happens when that component is absent.
     */
    fun setVolumePlayer(volume: Float) {
        player?.let {
            it.audioComponent?.volume = volume
        }
    }
    fun release() {
        player?.stop()
        player?.release()
    }

}
