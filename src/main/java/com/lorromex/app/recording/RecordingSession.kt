/*
 * Tracks the state of one recording: whether it runs or is paused, a seconds counter and a
 * millisecond counter, captured frames, audio amplitude and a preview playlist built from files
 * passed to addVideo. Callers observe the BehaviorSubjects, which replay their latest value to new
 * subscribers, and drive the session through start, pause, resume and stop. The canPause and
 * canResume flags control how soon after start, pause or resume the next pause or resume is
 * allowed, using Handler delays on the calling thread's looper. stop resets the counters and
 * subjects and deletes the preview's video files.
 */
package com.lorromex.app.recording

import android.content.Context
import android.net.Uri
import android.os.Handler

import androidx.lifecycle.MutableLiveData

import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.editing.trim.Trimmer
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.recording.chromeos.RecordingFrame

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.util.Optional
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

/**
 * Holds fields related to a recording session only.
 */
@Singleton
class RecordingSession constructor(
        private val context: Context,
        private val fileManager: FileManager,
        private val preferenceManager: PreferenceManager,
        private val amplitudeLogger: AmplitudeLogger
) {

    /**
     * A watermark is added only when the app is not purchased and no channel recorder info is set.
     */
    val shouldAddWatermark: Boolean
        get() = !preferenceManager.isPurchased() && preferenceManager.getChannelRecorderInfo() == null

    // For recording session
    var isRecording: Boolean = false
        private set
    var isPausing: Boolean = false
        private set
    var canPauseRecording: Boolean = false
        private set
    var canResumeRecording: Boolean = false
        private set

    val onResume = BehaviorSubject.create<Boolean>()
    /**
     * Emits a PauseAction on each pause, and stop emits an empty Optional.
     */
    val onPause = BehaviorSubject.create<Optional<PauseAction>>()

    private var timerDisposable: Disposable? = null
    val onTime = BehaviorSubject.create<Long>()
    /**
     * Counts whole seconds, skipping ticks while paused. stop resets it and correctCurrentTime
     * overwrites it.
     */
    private var currentTime: Long = 0

    // camera related
    val onPreciseTime = BehaviorSubject.create<Long>()
    private var currentPreciseTime: Long = 0
    private var preciseTimerDisposable: Disposable? = null
    var isShowingWebCam: Boolean = false

    val onNewFrame = BehaviorSubject.create<Optional<RecordingFrame>>()

    val onAmplitude = BehaviorSubject.create<Int>()
    var frames: MutableList<RecordingFrame> = arrayListOf()

    val savingRecordingProgress = MutableLiveData<Editor.Progress>()
    var previewPlaylist: Playlist? = null

    /**
     * Disposes the seconds timer, but currentTime keeps its count so a later resume continues from
     * it.
     */
    fun pause(shouldResumeImmediately: Boolean) {
        isPausing = true
        onPause.onNext(Optional.of(PauseAction(shouldResumeImmediately)))
        stopTimer()
        amplitudeLogger.logRecorderPause()
    }

    /**
     * The timer restarts only after a delay computed from the context and preference. isPausing
     * stays true until then, so setAmplitude drops readings in that window.
     */
    fun resume(preference: RecordingPreference?) {
        onResume.onNext(true)
        Handler().postDelayed(
                {
                    isPausing = false
                    startTimer()
                },
                discardChromebookRecordingNotificationDelayMs(context, preference)
        )
        amplitudeLogger.logRecorderResume()
    }

    /**
     * Does nothing while already recording. Otherwise pausing is blocked for the first 3000 ms,
     * and resuming stays blocked until onPaused runs.
     */
    fun start() {
        if (!isRecording) {
            isRecording = true
            startTimer()
            canPauseRecording = false
            canResumeRecording = false
            Handler().postDelayed({ canPauseRecording = true }, 3000)
        }
    }

    /**
     * After a pause, resuming is allowed 1000 ms later, and pausing stays blocked until onResumed.
     */
    fun onPaused() {
        canPauseRecording = false
        canResumeRecording = false
        Handler().postDelayed({ canResumeRecording = true }, 1000)
    }

    /**
     * After a resume, pausing is allowed again only 4000 ms later.
     */
    fun onResumed() {
        canResumeRecording = false
        canPauseRecording = false
        Handler().postDelayed({ canPauseRecording = true }, 4000)
    }

    fun publishSavingProgress(progress: Editor.Progress?) {
        savingRecordingProgress.postValue(progress)
    }

    /**
     * The null check keeps a second call from starting a parallel interval. It ticks every second
     * from 0 ms and skips ticks while isPausing. map returns the old value before incrementing, so
     * a fresh start emits 0, 1, 2 and so on. A resume continues from the stored count: if five
     * ticks passed before the pause, it emits 5 at once.
     */
    private fun startTimer() {
        if (timerDisposable == null) {
            timerDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .filter { !isPausing }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { currentTime++ }
                    .subscribe { onTime.onNext(it) }
        }
    }

    private fun stopTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Only acts while recording. It deletes every preview segment's video file before dropping the
     * playlist, and turns off both pause and resume permission.
     */
    fun stop() {
        if (isRecording) {
            onPause.onNext(Optional.empty())
            onResume.onNext(false)
            currentTime = 0
            onTime.onNext(0)
            currentPreciseTime = 0
            onPreciseTime.onNext(0)
            isPausing = false
            isRecording = false
            timerDisposable?.dispose()
            timerDisposable = null
            preciseTimerDisposable?.dispose()
            preciseTimerDisposable = null
            previewPlaylist?.segments?.forEach {
                it.video.deleteFile(context)
            }
            previewPlaylist = null
            onAmplitude.onNext(0)
            canResumeRecording = false
            canPauseRecording = false
        }
    }

    /**
     * Counts milliseconds in currentPreciseTime the same way startTimer counts seconds, skipping
     * ticks while paused. pause does not dispose it; only stop does.
     */
    fun startPreciseTimer() {
        preciseTimerDisposable =
                Observable.interval(0, 1, TimeUnit.MILLISECONDS)
                        .filter { !isPausing }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { currentPreciseTime++ }
                        .subscribe { onPreciseTime.onNext(it) }
    }

    /**
     * The first frame is stored as given, and each later one is stored as a copy with atMs 513
     * greater. onNewFrame still publishes the unshifted frame. For example, a second frame at atMs
     * 1000 is stored at 1513.
     */
    fun addFrame(frame: RecordingFrame) {
        if (frames.isEmpty()) {
            frames.add(frame)
        } else {
            frames.add(frame.copy(atMs = frame.atMs + 513))
        }
        onNewFrame.onNext(Optional.of(frame))
    }

    /**
     * Replaces the list instead of clearing it, so a reference taken earlier keeps its frames.
     */
    fun resetFrames() {
        frames = arrayListOf()
        onNewFrame.onNext(Optional.empty())
    }

    /**
     * Nothing happens when FileManager returns null. The first video creates the playlist. Later
     * ones are appended only if no segment already has the same uri string, so a file reported
     * twice is added once.
     */
    fun addVideo(file: File) {
        val video = fileManager.createVideoFromUri(Uri.fromFile(file))
        if (video != null) {
            val playList =
                    previewPlaylist?.apply {
                        if (segments.find { it.uri.toString() == video.uri } == null) {
                            addEndSegment(video)
                        }
                    }
                            ?: Playlist(video)
            previewPlaylist = playList
        }
    }

    /**
     * Sets the music only if a playlist exists. With none, the Voice is built and discarded and
     * previewPlaylist stays null.
     */
    fun addAudio(file: File) {
        val music = Voice()
        music.startMs = 0
        music.endMs = 0
        music.setSource(context, Uri.fromFile(file), false)

        previewPlaylist = previewPlaylist?.apply { this.music = music }
    }

    /**
     * Same as the single-file version, but replaces the playlist's voices with one Voice per file,
     * in list order.
     */
    fun addAudio(files: List<File>) {
        val music = files.map {
            Voice().apply {
                startMs = 0
                endMs = 0
                setSource(context, Uri.fromFile(it), false)
            }
        }
        previewPlaylist = previewPlaylist?.apply { voices = music }
    }

    /**
     * Trimmer.trim builds the new playlist from extreme. The seconds counter is then moved to the
     * extreme's endMs.
     */
    fun truncate(extreme: Extreme) {
        val old = previewPlaylist
        previewPlaylist = old?.let { Trimmer.trim(extreme, it) }
        // Parts cut away whole are deleted, as stop() deletes the preview's: on stop the recorder
        // reports every file it wrote, and addVideo would add them back at the end (a file that
        // is gone it skips). Later parts never take a deleted part's name (FileManager.newFile).
        val kept = previewPlaylist?.segments.orEmpty().map { it.uri }.toSet()
        old?.segments?.filter { it.uri !in kept }?.forEach { it.video.deleteFile(context) }
        correctCurrentTime(extreme.endMs)
        amplitudeLogger.logRecorderTruncate()
    }

    /**
     * Integer division drops the milliseconds: 7999 ms sets the counter to 7, and the next tick
     * emits 7 again before moving to 8.
     */
    fun correctCurrentTime(timeMs: Long) {
        currentTime = timeMs / 1000
        onTime.onNext(currentTime)
    }

    /**
     * Readings are published only while recording and not paused, and a value of -1 is dropped.
     */
    fun setAmplitude(amplitude: Int) {
        if (isRecording && !isPausing) {
            if (amplitude != -1)
                onAmplitude.onNext(amplitude)
        }
    }
}
