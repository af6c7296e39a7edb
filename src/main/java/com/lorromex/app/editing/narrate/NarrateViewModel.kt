/*
 * Drives the narration screen, recording voices over a playing playlist and exposing the state the
 * UI binds to. startRecord creates an audio file and sets recordingVoice at the player position.
 * stopRecord finishes that recording and appends the voice to voices. A countdown runs before
 * recording, and the can* checks block merging or recording while it shows, while editor progress
 * exists or while a recording is open.
 */
package com.lorromex.app.editing.narrate

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.Event
import com.lorromex.app.videos.PlaylistPlayerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NarrateViewModel @Inject constructor(
    editor: Editor,
    private val context: Context,
    private val voiceRecorder: VoiceRecorder,
    private val fileManager: FileManager
) : AbstractEditViewModel(editor) {

    var playlist: Playlist? = null

    val voices: LiveData<List<Voice>> get() = _voices
    private val _voices = MutableLiveData<List<Voice>>().apply { value = emptyList() }

    val recordingVoice: LiveData<Voice> get() = _recordingVoice
    private val _recordingVoice = MutableLiveData<Voice>()

    val isSavingRecording: LiveData<Boolean> get() = _isSavingRecording
    private val _isSavingRecording = MutableLiveData<Boolean>().apply { postValue(false) }

    val keepOriginalAudio = MutableLiveData<Boolean>().apply { postValue(true) }

    val positionMs: LiveData<Long> get() = _positionMs
    private val _positionMs = MutableLiveData<Long>()

    // Countdown value in seconds, 4 as gone
    val countdown: LiveData<Int> get() = _countdown
    private val _countdown: MutableLiveData<Int> = MutableLiveData<Int>().apply { postValue(4) }

    private var countdownDisposable: Disposable? = null

    val navigateBack = MutableLiveData<Event<Unit>>()

    override fun cancel() {
        voices.value?.forEach { it.delete() }
    }

    fun setPositionMs(positionMs: Long) {
        _positionMs.postValue(positionMs)
    }

    fun startRecord(playerView: PlaylistPlayerView, handler: (Boolean) -> Unit) {
        // The file is created and the recorder started on the IO dispatcher. The handler and the
        // LiveData update return to the main thread, so recordingVoice is set only once start
        // reports success.
        viewModelScope.launch(Dispatchers.IO) {
            val file = fileManager.createInternalAudioFile()
            val success = voiceRecorder.start(file)
            withContext(Dispatchers.Main) {
                handler(success)
                if (success) {
                    _recordingVoice.value = Voice().apply {
                        startMs = playerView.currentPosition()
                    }
                }
            }
        }
    }

    fun stopRecord(positionMs: Long, handler: (Boolean) -> Unit) {
        // Does nothing unless a recording is open, and clears recordingVoice at once, so a second
        // stop call is ignored.
        recordingVoice.value?.let { recordingVoice ->
            _recordingVoice.value = null
            // The callback is registered before stop() so that this stop's result reaches it. On
            // failure, the voice is dropped and only the handler hears false. On success, the
            // voice gets its end position and the saved file, played at the playlist speed, or 1
            // when there is no playlist.
            voiceRecorder.setVoiceRecorderCallback(object : VoiceRecorderCallback {
                override fun onFailure(error: Exception) {
                    handler(false)
                }

                override fun onSuccess(outputFile: File) {
                    _voices.value = _voices.value?.plus(
                        recordingVoice.apply {
                            endMs = positionMs
                            setSource(context, Uri.fromFile(outputFile), false, playlist?.speed ?: 1f)
                        }
                    )

                    handler(true)
                }
            })
            voiceRecorder.stop()
        }
    }

    fun seekTo(positionMs: Long, play: Boolean) {
        voices.value?.forEach {
            it.seekTo(positionMs, play = play)
        }
    }

    fun stopPlayingVoices() {
        voices.value?.forEach {
            it.stop()
        }
    }

    fun setSavingRecordingStatus(isSaving: Boolean) {
        _isSavingRecording.postValue(isSaving)
    }

    /**
     * Merging needs at least one voice, no editor progress, no open recording and no visible
     * countdown; a null voices list counts as empty.
     */
    fun canMerge(voices: List<Voice>?, progress: Editor.Progress?, recordingVoice: Voice?, countdown: Int?): Boolean {
        return !voices.isNullOrEmpty() && progress == null && recordingVoice == null && !shouldShowCountdown(countdown)
    }

    fun canRec(progress: Editor.Progress?, countdown: Int?): Boolean {
        return progress == null && !shouldShowCountdown(countdown)
    }

    /**
     * A null saving state counts as not saving, so stopping is allowed.
     */
    fun canStop(isSaving: Boolean?) = isSaving?.not() ?: true

    fun startCountDown(callback: () -> Unit) {
        // The interval ticks at once and then every second. Starting from 4, it shows 3, 2 and 1,
        // and on the fourth tick it reaches 0, runs the callback, resets to the hidden value 4 and
        // clears the flag, so takeWhile ends the stream.
        val subscribe = AtomicBoolean(true)
        countdownDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .takeWhile { subscribe.get() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    var value = _countdown.value ?: 4
                    value -= 1

                    if (value == 0) {
                        callback.invoke()
                        _countdown.value = 4
                        subscribe.set(false)
                    } else {
                        _countdown.postValue(value)
                    }
                },
                { throwable -> throwable.printStackTrace() }
            )
    }

    fun shouldShowCountdown(countdown: Int?) = countdown in 1..3

    fun back() = navigateBack.postValue(Event(Unit))

    override fun onCleared() {
        // Stops a countdown that is still running, so its callback does not fire after the view
        // model is cleared.
        countdownDisposable?.dispose()
        super.onCleared()
    }

    private fun deleteVoices() {
        voices.value?.forEach { it.delete() }
    }
}
