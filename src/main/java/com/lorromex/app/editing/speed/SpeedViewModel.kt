/*
 * Holds the speed screen's editable state on top of the shared editing base: playback speed
 * starting at 1x, a keep-original-audio flag starting true, the current position, and requests to
 * go back.
 */
package com.lorromex.app.editing.speed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.ui.Event

import javax.inject.Inject

class SpeedViewModel @Inject constructor(editor: Editor) : AbstractEditViewModel(editor) {
  val speed: MutableLiveData<Float> = MutableLiveData(1f)
  val keepOriginalAudio = MutableLiveData(true)

  private val _positionMs = MutableLiveData<Long>()
  val positionMs: LiveData<Long> get() = _positionMs

  /**
   * postValue lets the position be reported from any thread.
   */
  fun setPositionMs(positionMs: Long) {
    _positionMs.postValue(positionMs)
  }

  val navigateBack = MutableLiveData<Event<Unit>>()
  fun back() {
    navigateBack.postValue(Event(Unit))
  }
}
