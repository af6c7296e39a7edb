/*
 * Holds the filter screen's shared state: the selected range, the playback position and a
 * navigate-back signal. Both setters use postValue, so they may run off the main thread, and
 * observers get the value later.
 */
package com.lorromex.app.editing.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.ui.Event
import javax.inject.Inject

class FilterViewModel @Inject constructor(
  editor: Editor
) : AbstractEditViewModel(editor) {

  val extreme = MutableLiveData<Pair<Long, Long>>()

  private val _positionMs = MutableLiveData<Long>()
  val positionMs: LiveData<Long> get() = _positionMs

  val navigateBack = MutableLiveData<Event<Unit>>()

  fun setPositionMs(positionMs: Long) {
    _positionMs.postValue(positionMs)
  }

  fun back() {
    navigateBack.postValue(Event(Unit))
  }
}
