/*
 * Holds the video shown on the detail screen and its last playback position; the position can be
 * changed only through setPositionMs.
 */
package com.lorromex.app.videos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.model.Video
import com.lorromex.app.ui.base.BaseViewModel
import javax.inject.Inject

class VideoDetailViewModel @Inject constructor()  : BaseViewModel() {
    val video = MutableLiveData<Video>()

    private val _positionMs = MutableLiveData<Long>()
    val positionMs: LiveData<Long> get() = _positionMs

    fun setPositionMs(positionMs: Long) {
        // postValue may be called from any thread, but the value is applied later on the main
        // thread, so a read right after this call can still return the old position.
        _positionMs.postValue(positionMs)
    }
}
