/*
 * Holds the editing state for one blur overlay: its time range, strength, fade flags and playhead
 * position, each kept in LiveData for the screen to observe. The setters write both the LiveData
 * and a single Blur object that is created when the view model is built. createBlur copies every
 * current value into that Blur and hooks up its fade callback, using zero or false for anything
 * unset. applyBlur then wraps that same Blur in a MultiOverlay event for the screen to place.
 */
package com.lorromex.app.editing.overlay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.ui.Event
import java.util.UUID
import javax.inject.Inject

class BlurViewModel @Inject constructor(
    editor: Editor
) : AbstractEditViewModel(editor) {
    val extreme: MutableLiveData<Pair<Long, Long>> = MutableLiveData()

    private val _positionMs = MutableLiveData<Long>()
    val positionMs: LiveData<Long> get() = _positionMs

    private var _blur: MutableLiveData<Blur> = MutableLiveData()
    val blur: LiveData<Blur> get() = _blur

    /**
     * The screen writes fadeIn and fadeOut directly; they reach the Blur only when createBlur
     * reads them through the private views below.
     */
    var fadeIn = MutableLiveData(false)
    private val fadeInLive: LiveData<Boolean> get() = fadeIn

    var fadeOut = MutableLiveData(false)
    private val fadeOutLive: LiveData<Boolean> get() = fadeOut

    private val _blurStrength = MutableLiveData(0)
    var blurStrength: LiveData<Int> = _blurStrength

    private val _updateBlurValue: MutableLiveData<Float> = MutableLiveData()
    var updateBlurValue: LiveData<Float> = _updateBlurValue

    private val _startMs: MutableLiveData<Long> = MutableLiveData()
    var startMs: LiveData<Long> = _startMs

    private val _endMs: MutableLiveData<Long> = MutableLiveData()
    var endMs: LiveData<Long> = _endMs

    /**
     * The value is copied into Blur.videoDurations by createBlur, or 0 if nothing was set.
     */
    var videoDuration: MutableLiveData<Long> = MutableLiveData()
    private val videoDurationLive: LiveData<Long> get() = videoDuration

    val extremeSide: MutableLiveData<ExtremeSide> = MutableLiveData()

    val navigateBack = MutableLiveData<Event<Unit>>()

    init {
        // The Blur is created at construction so the `?.` writes in the setters reach a real
        // object from the first call.
        _blur.value = Blur()
    }

    fun setStartMs(positionMs: Long) {
        _startMs.value = positionMs
        _blur.value?.startMs = positionMs
    }

    fun setEndMs(positionMs: Long) {
        _endMs.value = positionMs
        _blur.value?.endMs = positionMs
    }

    fun setPositionMs(positionMs: Long) {
        _positionMs.value = positionMs
        // The range check includes both ends, and an unset start or end counts as 0; for example,
        // with start 1000 and end 5000, position 5000 applies the fade and 5001 does not.
        if (positionMs <= (_endMs.value ?: 0L) && (_startMs.value ?: 0L) <= positionMs)
            blur.value?.applyFade(positionMs)
    }

    fun setBlurStrength(blurStrength: Int) {
        _blurStrength.value = blurStrength
        _blur.value?.blurStrength = blurStrength
    }

    fun back() {
        navigateBack.postValue(Event(Unit))
    }

    fun createBlur() {
        // Every field is overwritten from the LiveData, so values already written by the setters
        // are written again with the same numbers, and the fade callback forwards each fade value
        // to updateBlurValue.
        _blur.value?.also {
            it.fadeIn = fadeInLive.value ?: false
            it.fadeOut = fadeOutLive.value ?: false
            it.blurStrength = _blurStrength.value ?: 0
            it.videoDurations = videoDurationLive.value ?: 0L
            it.startMs = _startMs.value ?: 0L
            it.endMs = _endMs.value ?: 0L
            it.onFadeValueChange = { blurVal ->
                _updateBlurValue.value = blurVal
            }
        }
    }

    /**
     * The blur overlay made by applyBlur, for the screen to place and add to the draft.
     */
    val appliedBlur = MutableLiveData<Event<MultiOverlay>>()

    /**
     * Makes a blur overlay of the given strength over the chosen time range, with the chosen fades.
     */
    fun applyBlur(strength: Int) {
        // Strength is stored before createBlur so that createBlur copies it into the Blur;
        // radiusBlur receives the same number as a Float, so 12 becomes 12.0.
        setBlurStrength(strength)
        createBlur()
        // The overlay holds a reference to the view model's own Blur, so later setter calls change
        // the Blur inside this overlay as well.
        _blur.value?.let { blur ->
            appliedBlur.value = Event(
                MultiOverlay(
                    tagId = UUID.randomUUID().toString(),
                    radiusBlur = strength.toFloat(),
                    time = Pair(blur.startMs, blur.endMs),
                    state = OverlayState.BLUR,
                    fadeIn = blur.fadeIn,
                    fadeOut = blur.fadeOut,
                    blur = blur
                )
            )
        }
    }

    fun selectExtremeSide(side: ExtremeSide) {
        extremeSide.value = side
    }

    /**
     * A null side means no timeline extreme is selected.
     */
    fun deselectExtremeSide() {
        extremeSide.value = null
    }
}
