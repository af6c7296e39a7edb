/*
 * Runs the camera recording screen: a count-down that turns recording on, a per-second timer
 * label, and the assembly of recorded files into a preview playlist. Recorded videos and system
 * audio are attached to previewPlaylist through addVideo and addAudio, and finishRecordCamera
 * later merges the segments, muxes in the audio and builds the preview off the main thread.
 * LiveData fields carry loading, count-down, recording and finish state to the screen.
 * finishRecordCamera does nothing unless at least one video was added first.
 */
package com.lorromex.app.recording

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.R
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.model.EndReason
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RecordCameraViewModel @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager
) :
    BaseViewModel() {
    @Inject lateinit var videoRepository: VideoRepository
    @Inject lateinit var editor: Editor
    @Inject lateinit var fileManager: FileManager

    var previewPlaylist: Playlist? = null
    private var _endReason: EndReason = EndReason.Normal

    private val _isShowLoading = MutableLiveData(false)
    val isShowLoading: LiveData<Boolean> = _isShowLoading

    private val _isRecording = MutableLiveData(false)
    val isRecording: LiveData<Boolean> = _isRecording

    private val _isCountDown = MutableLiveData(false)
    val isCountDown: LiveData<Boolean> = _isCountDown

    private val _isFinishedRecording = MutableLiveData(Event(false))
    val isFinishedRecording: LiveData<Event<Boolean>> = _isFinishedRecording

    private var countDownDisposable: Disposable? = null
    private val _recButtonText = MutableLiveData(context.getString(R.string.rec))
    val recButtonText: LiveData<String> = _recButtonText

    private var timerDisposable: Disposable? = null
    val cameraMode = MutableLiveData("")
    /**
     * Only used for size totals and for deciding whether merging is needed; the merge itself reads
     * the playlist segments instead.
     */
    val recordingVideos = mutableListOf<File>()
    private val _timerText = MutableLiveData("00:00")
    val timerText: LiveData<String> = _timerText

    /**
     * Never reset in the shown code, so a second timer continues from the earlier count.
     */
    private var recordingTime: Int = 0

    var shouldDiscardRecording: Boolean = false
    var needOpenPreview: Boolean = false
    var lastTimeStartRecord = 0L
    val endReason: EndReason
        get() = _endReason

    var isFinishingStopRecord: Boolean = false
    val isAlreadyRecordCamera: Boolean
        get() {
            // True only once addVideo has created a playlist that does not report itself empty.
            return previewPlaylist != null && previewPlaylist?.isEmpty != true
        }

    val isTimerRunning: Boolean
        get() = timerDisposable != null && timerDisposable?.isDisposed == false

    fun startTimerRecording(projectionData: Intent?, projectionResultCode: Int) {
        // Replaces timerDisposable without disposing any earlier timer, so callers should stop
        // before starting again.
        timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Ticks arrive on the main thread; after 75 ticks the label reads 75/60 = 1
                    // and 75%60 = 15, shown as "01:15".
                    recordingTime++
                    _timerText.value = String.format(
                        "%02d:%02d",
                        recordingTime / 60,
                        recordingTime % 60
                    )
                },
                {
                },
                {
                })
    }

    fun stopRecording(endReason: EndReason = EndReason.Normal) {
        // Kept for the endReason getter; the timer label and count are left as they are.
        _endReason = endReason
        _isRecording.value = false
        timerDisposable?.dispose()
        timerDisposable = null
    }

    fun startCountDown() {
        _isCountDown.value = true
        // Emits 0, 1, 2, 3 at one-second steps starting at once, so the button shows 3, 2, 1, 0
        // before the sequence completes about three seconds later.
        val observable = Observable.intervalRange(
            0L,
            4L, 0, 1, TimeUnit.SECONDS
        )
        // Of the three handlers given, the last one is what switches recording on, after the final
        // number.
        countDownDisposable = observe(
            observable,
            {
                _recButtonText.value = (3 - it).toString()
            }, {
                _recButtonText.value = context.getString(R.string.rec)
                _isCountDown.value = false
            }, {
                _isCountDown.value = false
                _isRecording.value = true
                _recButtonText.value = context.getString(R.string.rec)
            })
    }

    fun cancelCountDown() {
        // Only acts when a count-down is pending; disposing it stops further emissions, so
        // recording is never switched on by it.
        countDownDisposable?.apply {
            this.dispose()
            _recButtonText.value = context.getString(R.string.rec)
            _isCountDown.value = false
        }
        countDownDisposable = null
    }

    fun getSizeOfRecordingAudio(): Long {
        return fileManager.getAudioRecordingFolderSize()
    }

    fun getSizeOfRecordingVideos(): Long {
        // Missing files add nothing, since File.length reports 0 for them.
        return recordingVideos.map { it.length() }.sum()
    }

    fun needMergingFiles(): Boolean {
        // Example: a single recorded file with internal audio disabled needs no merging; two files
        // or the audio setting on means it does.
        return hasRecordingSystemAudio() || hasMultiRecordingVideos()
    }

    private fun hasMultiRecordingVideos(): Boolean {
        return recordingVideos.size > 1
    }

    private fun hasRecordingSystemAudio(): Boolean {
        return preferenceManager.isRecordInternalAudioEnabled()
    }

    /**
     * Merges the recorded segments into one video, muxes the recorded system audio
     * into it and makes the preview video from the result.
     */
    fun finishRecordCamera() {
        preferenceManager.saveIsRecordingCameraOnly(false)
        previewPlaylist?.apply {
            _isShowLoading.value = true
            val videos = this.segments.map { it.video }
            // The chain runs on the io scheduler: all segment videos are merged into one new file,
            // the playlist music is muxed in if set, and the preview is made from the result;
            // results are delivered on the main thread.
            Observable.just(videos)
                .flatMap { mergeVideos(it) }
                .flatMap { muxSystemAudio(it, this.music) }
                .map {
                    // The merged or muxed file is removed once the preview is made and holds its
                    // own copy; when the copy fails the file stays and the error below is shown.
                    check(videoRepository.makePreviewVideo(it)) { "The preview video was not made" }
                    it.deleteFile(context, true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Tells the screen to open the preview once the finish event is handled.
                        needOpenPreview = true
                        _isShowLoading.value = false
                        _isFinishedRecording.value = Event(true)
                    },
                    {
                        // A failed merge, mux or copy ends the recording with the recording error,
                        // and the screen closes without a preview.
                        needOpenPreview = false
                        _isShowLoading.value = false
                        _isFinishedRecording.value = Event(true)
                        Toast.makeText(context, R.string.recording_stopped_error, Toast.LENGTH_LONG).show()
                    },
                    {
                        // Completion also hides the loader, whichever handler ran before.
                        _isShowLoading.value = false
                    }
                )
        }
    }

    private fun mergeVideos(videos: List<Video>): Observable<Video> {
        // Only the first update that carries a finished video is used; the source segment files
        // are deleted just after that output appears.
        return editor.mergeVideos(videos, fileManager.createInternalRecordingFfmpegVideoFile())
            .filter { it.newVideo != null }
            .take(1)
            .doOnNext {
                videos.forEach { video -> video.deleteFile(context, true) }
            }
            .map {
                it.newVideo!!
            }
    }

    private fun muxSystemAudio(
        video: Video,
        systemAudio: Voice?
    ): Observable<Video> {
        // With no music the merged video passes through unchanged; otherwise a new file is
        // produced and the raw audio file is deleted once the muxed video exists.
        return systemAudio?.let {
            editor.muxRawAudio(
                Playlist(video),
                systemAudio.file, fileManager.createInternalRecordingFfmpegVideoFile()
            )
                .filter { segmentUpdate -> segmentUpdate.newVideo != null }
                .take(1)
                .map {
                    systemAudio.delete()
                    it.newVideo!!
                }
        } ?: Observable.fromCallable { video }
    }

    fun createInternalRecordVideoFile() = fileManager.createInternalRecordingVideoFile()

    fun addVideo(file: File) {
        // May yield null, handled below.
        val video = fileManager.createVideoFromUri(Uri.fromFile(file))
        // A file that cannot be turned into a video is skipped, keeping the earlier playlist;
        // otherwise the video becomes the end segment or starts a new playlist.
        previewPlaylist = video?.let {
            // apply returns the same playlist, so an existing playlist is kept and grows by one
            // segment.
            previewPlaylist?.apply {
                addEndSegment(it)
            }?: Playlist(it)
        } ?: previewPlaylist
    }

    fun addAudio(file: File) {
        // Start and end are set to zero before the source is attached.
        val voice = Voice()
        voice.startMs = 0
        voice.endMs = 0
        voice.setSource(context, Uri.fromFile(file), false)
        // Without a playlist the voice is dropped; with one it replaces any earlier music.
        previewPlaylist?.apply {
            music = voice
        }
    }

    fun discard() {
        // Deletes the files only; previewPlaylist keeps pointing at the removed segments and
        // music.
        previewPlaylist?.segments?.forEach {
            it.video.deleteFile(context)
        }
        previewPlaylist?.music?.delete()
    }

    fun clearResources() {
        // Forgets the recorded File references without deleting them, while the internal audio
        // directory is emptied on disk.
        recordingVideos.clear()
        fileManager.clearDirectory(fileManager.getInternalAudioRecordingDirectory())
    }
}
