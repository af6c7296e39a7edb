/*
 * Holds trim-screen state as LiveData: the extreme mode (Trim at the start), the playback
 * position, the selected range and one-shot back-navigation events. The view passes the draft, the
 * range and the editor progress into canTrim, and gets the draft's length as text from
 * getDurationText.
 */
package com.lorromex.app.editing.trim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.timeline.ExtremeMode
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.Event
import javax.inject.Inject
import org.apache.commons.lang3.time.DurationFormatUtils

class TrimViewModel @Inject constructor(editor: Editor) :
    AbstractEditViewModel(editor) {

    val extremeMode: LiveData<ExtremeMode>
        get() = _extremeMode
    private val _extremeMode =
        MutableLiveData<ExtremeMode>().also { it.value = ExtremeMode.Trim }

    val positionMs: LiveData<Long>
        get() = _positionMs
    /**
     * The position starts with no value, so observers get nothing until the first post.
     */
    private val _positionMs =
        MutableLiveData<Long>()

    fun setPositionMs(positionMs: Long) {
        _positionMs.postValue(positionMs)
    }

    val extreme =
        MutableLiveData<Extreme>()

    val navigateBack =
        MutableLiveData<Event<Unit>>()

    fun getDurationText(draft: Playlist?): String? {
        return draft?.let {
            DurationFormatUtils.formatDuration(
                it.clippingDurationMs(),
                "mm:ss"
            )
        }
    }

    fun canTrim(draft: Playlist?, extreme: Extreme?, progress: Editor.Progress?): Boolean {
        if (draft == null) {
            return false
        }

        if (extreme == null) {
            return false
        }

        if (progress != null) {
            return false
        }

        // True only when the range is not the full draft; for example, 0 to 60000 on a 60000 ms
        // draft gives false. Any edit in progress blocks trimming.
        return (extreme.startMs != 0L || extreme.endMs != draft.clippingDurationMs())
    }

    fun changeExtremeMode(mode: ExtremeMode) {
        // Skipping an equal mode spares observers a redundant update. Setting value directly
        // requires the main thread.
        if (mode != this.extremeMode.value) {
            _extremeMode.value = mode
        }
    }

    fun back() {
        navigateBack.postValue(Event(Unit))
    }
}
