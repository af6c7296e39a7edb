/*
 * Holds the facecam screen's state as LiveData: the recorded facecams, the draggable preview
 * facecam, the one being recorded, saving status, playback position, countdown, instruction
 * visibility and camera facing. A take is stored by copying a facecam together with its file and
 * keyframes into the list. canRec, canMerge and canStop combine these values into on/off states.
 * cancel deletes every listed take's file and asks to navigate back.
 */
package com.lorromex.app.editing.facecam

import android.content.Context
import android.graphics.RectF
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.R
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.model.Video
import com.lorromex.app.recording.camera.Facing
import com.lorromex.app.ui.Event
import com.lorromex.app.util.ViewUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class FacecamViewModel @Inject internal constructor(
    editor: Editor,
    private val context: Context
) :
    AbstractEditViewModel(editor) {
    private val _facecams = MutableLiveData<MutableList<Facecam>>()
    private val _freeFacecam = MutableLiveData<Facecam>()
    private val _recordingFacecam = MutableLiveData<Facecam>()
    private val _isSavingRecording = MutableLiveData<Boolean>().apply { postValue(false) }
    private val _positionMs = MutableLiveData<Long>()
    /**
     * The countdown rests at 4, which shouldShowCountdown treats as hidden. Because postValue runs
     * later, value stays null at first, and startCountDown's fallback to 4 covers that.
     */
    private val _countdown = MutableLiveData<Int>().apply { postValue(4) }
    private val _shouldShowInstruction = MutableLiveData<Boolean>().apply{ postValue(true)}
    /**
     * This is set with value rather than postValue, so it is readable as soon as the view model
     * exists.
     */
    private val _cameraFacing = MutableLiveData<Facing>().apply { value = Facing.FRONT }
    private var countdownDisposable: Disposable? = null

    val keepOriginalAudio = MutableLiveData<Boolean>().apply { postValue(true) }
    val facecams: LiveData<MutableList<Facecam>> = _facecams
    val freeFacecam: LiveData<Facecam> = _freeFacecam
    val isSavingRecording: LiveData<Boolean> = _isSavingRecording
    val positionMs: LiveData<Long> = _positionMs
    val countdown: LiveData<Int> = _countdown
    val shouldShowInstruction: LiveData<Boolean> = _shouldShowInstruction
    val recordingFacecam: LiveData<Facecam> = _recordingFacecam
    val cameraFacing: LiveData<Facing> = _cameraFacing
    val navigateBack = MutableLiveData<Event<Unit>>()

    override fun cancel() {
        super.cancel()
        countdownDisposable?.dispose()

        // Only facecams in the list are touched. The preview facecam is not in the list, so its
        // file is left alone.
        facecams.value?.forEach {
            it.file?.delete()
        }

        navigateBack.value = Event(Unit)
    }

    fun setPositionMs(ms: Long) {
        _positionMs.postValue(ms)
    }

    fun startRecord(facecam: Facecam, size: Size) {
        // The passed facecam is changed in place to the given size, then published.
        _recordingFacecam.value = facecam.apply {
            designWidth = size.width
            designHeight = size.height
        }
    }

    fun stopRecord() {
        // Posting null reopens canMerge once the post lands.
        _recordingFacecam.postValue(null)
    }

    fun changeCameraFacing() {
        _cameraFacing.value =
            if (cameraFacing.value == Facing.FRONT) Facing.BACK else Facing.FRONT
    }

    fun showInstruction() {
        _shouldShowInstruction.value = true
    }

    fun hideInstruction() {
        _shouldShowInstruction.value = false
    }

    fun setSavingRecordingStatus(isSaving: Boolean) {
        _isSavingRecording.postValue(isSaving)
    }

    fun createRecordingFacecam(fromFacecam: Facecam, file: File?, keyframes: List<FacecamFrame>) {
        // The new id keeps each take distinct from the facecam it was copied from.
        val facecam = fromFacecam.copy(
            id = ViewUtil.createID(),
            file = file,
            keyFrames = keyframes,
            isRecorded = true
        )
        // A new list is posted instead of mutating the old one, so observers receive a changed
        // instance.
        _facecams.postValue(((facecams.value?.toList() ?: emptyList()) + facecam).toMutableList())
    }

    fun initializePreviewFacecam(bounds: RectF, video: Video) {
        if (_freeFacecam.value != null) return

        // Example: bounds (0,100)-(540,1060), video 1080x1920, size 150 gives scale 2. The corner
        // is (390,910), so videoX=780 and videoY=(910-100)*2=1620, placing the preview at the
        // bottom-right in video pixels.
        val size = context.resources.getDimension(R.dimen.facecam_size)
        val right = bounds.right - size
        val bottom = bounds.bottom - size
        val videoSize = video.getSize()
        val scaleX = videoSize.width / bounds.width()
        val scaleY = videoSize.height / bounds.height()

        _freeFacecam.value = Facecam(
            id = ViewUtil.createID(),
            videoX = (right - bounds.left) * scaleX,
            videoY = (bottom - bounds.top) * scaleY,
            videoScaleX = scaleX,
            videoScaleY = scaleY,
            designWidth = size.toInt(),
            designHeight = size.toInt(),
            bounds = bounds
        )
    }

    fun setFacecamPosition(id: Int, x: Float, y: Float) {
        // An unknown id does nothing. The facecam is changed in place without re-posting, so
        // observers are not notified.
        _facecams.value?.find { it.id == id }?.apply {
            videoX = (x - bounds!!.left) * videoScaleX
            videoY = (y - bounds!!.top) * videoScaleY
        }
    }

    /**
     * Requires at least one recorded facecam, no editor progress, nothing recording, and a
     * countdown not showing 1 to 3.
     */
    fun canMerge(
        facecams: List<Facecam>?,
        editorProgress: Editor.Progress?,
        recordingFacecam: Facecam?,
        lastCountdownNumber: Int?
    ): Boolean =
        facecams?.find { it.isRecorded } != null
                && editorProgress == null
                && recordingFacecam == null
                && !lastCountdownNumber.shouldShowCountdown()

    fun canRec(
        editorProgress: Editor.Progress?,
        lastCountdownNumber: Int?
    ): Boolean =
        editorProgress == null
                && !lastCountdownNumber.shouldShowCountdown()


    /**
     * A null status counts as not saving.
     */
    fun canStop(isSavingRecording: Boolean?) = isSavingRecording?.not() ?: true

    fun startCountDown(callback: () -> Unit) {
        val isCounting = AtomicBoolean(true)

        // The first tick fires at once. From 4, ticks at 0, 1 and 2 s post 3, 2 and 1. At 3 s the
        // computed number is 0, so the callback runs and the countdown resets to 4. takeWhile then
        // ends the stream on the next tick.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .takeWhile { isCounting.get() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val number = (_countdown.value ?: 4) - 1

                if (number == 0) {
                    callback.invoke()
                    _countdown.value = 4
                    isCounting.set(false)
                } else {
                    _countdown.postValue(number)
                }
            }
    }

    /**
     * Values 1 to 3 show the countdown; 4, 0 and null hide it.
     */
    fun Int?.shouldShowCountdown() = if (this == null) {
        false
    } else {
        1 <= this && this < 4
    }

    fun back() {
        navigateBack.postValue(Event(Unit))
    }

    override fun onCleared() {
        // Disposing here stops the interval from outliving the view model.
        countdownDisposable?.dispose()
        super.onCleared()
    }
}
