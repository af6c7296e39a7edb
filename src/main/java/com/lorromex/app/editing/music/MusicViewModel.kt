/*
 * Holds the music editing screen's state and copies each change onto the current Voice, which
 * plays the chosen track. The originalPlaylist setter loads existing music settings. setTrack
 * builds a new Voice from a track's local file. The setters and toggles keep the LiveData values
 * and the Voice fields in step. Volumes are 0 to 100 integers for the UI and fractions for the
 * player, converted by toUIVolume and toPlayerVolume.
 */
package com.lorromex.app.editing.music

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.Event
import javax.inject.Inject

class MusicViewModel @Inject constructor(
    editor: Editor,
    private val context: Context
) : AbstractEditViewModel(editor) {

    val musicVolume = MutableLiveData<Int>()
    val videoVolume = MutableLiveData<Int>()
    /**
     * Updated through postValue, so setPositionMs may be called from any thread.
     */
    private val _positionMs = MutableLiveData<Long>()
    val positionMs: LiveData<Long>
        get() {
            return _positionMs
        }

    val _voice = MutableLiveData<Voice>()
    val voice: LiveData<Voice> = _voice

    private val _fadeIn = MutableLiveData<Boolean>()
    val fadeIn: LiveData<Boolean> = _fadeIn

    private val _fadeOut = MutableLiveData<Boolean>()
    val fadeOut: LiveData<Boolean> = _fadeOut

    val navigateBack = MutableLiveData<Event<Unit>>()

    var originalPlaylist: Playlist? = null
        set(playlist) {
            // Assigning null is ignored and the earlier playlist stays.
            if (playlist == null) return
            field = playlist

            // Only existing music is adopted as the current Voice; its settings are copied into
            // the LiveData, and the setters write them back onto it.
            playlist.music?.apply {
                _voice.value = this
                // Going through UI units rounds the stored volume: 0.555 becomes 55 and is written
                // back as 0.55, and 1.5 is capped to 100, giving 1.0.
                setMusicVolume(toUIVolume(volume))
                setFadeIn(fadeIn)
                setFadeOut(fadeOut)
            }

            // Copied even when the playlist has no music.
            setVideoVolume(toUIVolume(playlist.volume))
        }

    init {
        musicVolume.value = 100
        videoVolume.value = 100
        _fadeIn.value = false
        _fadeOut.value = false
    }

    fun setPositionMs(positionMs: Long) {
        _positionMs.postValue(positionMs)
        // Nothing happens until a Voice exists.
        _voice.value?.let {
            it.applyFade(positionMs)
        }
    }

    fun setFadeIn(value: Boolean) {
        _fadeIn.value = value
        _voice.value?.let {
            it.fadeIn = value
        }
    }

    fun setFadeOut(value: Boolean) {
        _fadeOut.value = value
        _voice.value?.let {
            it.fadeOut = value
        }
    }

    fun setTrack(track: Track) {
        // A track with no local URI is ignored and the current Voice is kept.
        track.localUri?.let {
            _voice.value = Voice().apply {
                setSource(context, it, true)

                // Reads originalPlaylist, so if no playlist was set first, both videoDurations and
                // endMs become 0.
                videoDurations = originalPlaylist?.clippingDurationMs() ?: 0
                endMs = videoDurations
                this.track = track
                // Carries over the user's current choices; a slider at 80 gives volume 0.8.
                volume = toPlayerVolume(musicVolume.value ?: 100)
                fadeIn = this@MusicViewModel.fadeIn.value ?: false
                fadeOut = this@MusicViewModel.fadeOut.value ?: false
            }
        }
    }

    fun setMusicVolume(value: Int) {
        musicVolume.value = value
        _voice.value?.let {
            // Same conversion as toPlayerVolume: 50 becomes 0.5.
            it.volume = value / 100f
        }
    }

    fun setVideoVolume(value: Int) {
        // Only stored; no Voice is changed.
        videoVolume.value = value
    }

    fun stop() {
        voice.value?.stop()
    }

    fun seekTo(positionMs: Long) {
        voice.value?.let {
            // A Voice with zero or negative duration is not seeked, which also keeps the modulo
            // below from dividing by zero.
            if (it.durationMs <= 0) return
            // The position wraps around the track length: with a 30000 ms track, 70000 seeks to
            // 10000.
            it.seekTo(positionMs % it.durationMs, true)
        }
    }

    fun toggleFadeIn() {
        // A missing value counts as false, so the first toggle turns fading on.
        _fadeIn.value = !(fadeIn.value ?: false)
        _voice.value?.let { it.fadeIn = _fadeIn.value!! }
    }

    fun toggleFadeOut() {
        _fadeOut.value = !(fadeOut.value ?: false)
        _voice.value?.let { it.fadeOut = _fadeOut.value!! }
    }

    fun back() {
        navigateBack.postValue(Event(Unit))
    }

    fun toUIVolume(playerVolume: Float): Int {
        // Truncates toward zero and caps at 100 but sets no lower bound: 0.999 gives 99, 1.2 gives
        // 100.
        return (playerVolume * 100).toInt().coerceAtMost(100)
    }

    fun toPlayerVolume(uiVolume: Int): Float {
        return uiVolume / 100f
    }
}
