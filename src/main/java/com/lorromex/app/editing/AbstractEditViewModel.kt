/*
 * Shared state for editing screens: player state that callers can only read, a progress value that
 * anyone may set, and a cancel that stops the editor. setPlayerState is the only writer of player
 * state.
 */
package com.lorromex.app.editing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.videos.PlayerState

abstract class AbstractEditViewModel(protected val editor: Editor) : BaseViewModel() {

    private val _playerState: MutableLiveData<PlayerState> = MutableLiveData()
    val playerState: LiveData<PlayerState> get() = _playerState

    val progress: MutableLiveData<Editor.Progress> = MutableLiveData<Editor.Progress>()

    open fun cancel() {
        editor.stop()
    }

    fun setPlayerState(state: PlayerState) {
        _playerState.value = state
    }
}
