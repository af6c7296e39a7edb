/*
 * Holds trim-screen state as LiveData: the selected range, the list of cuts, the marker pair and a
 * preview playlist with every cut applied. Adding a cut appends it and cuts the current preview,
 * so each cut's times refer to the preview as it stood at that moment. Removing a cut replays the
 * remaining cuts, in order, over the original draft.
 */
package com.lorromex.app.editing.trim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.timeline.MarkerPair
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.ui.Event
import javax.inject.Inject
import org.apache.commons.lang3.time.DurationFormatUtils

class ChromeosTrimViewModel @Inject constructor(editor: Editor) :
    AbstractEditViewModel(editor) {

    val positionMs: LiveData<Long>
        get() = _positionMs

    private val _positionMs =
        MutableLiveData<Long>().also { it.value = 0L }

    fun setPositionMs(positionMs: Long) {
        // postValue may be called from any thread. The value reaches observers later on the main
        // thread, and only the last of several quick posts is kept.
        _positionMs.postValue(positionMs)
    }

    val extreme = MutableLiveData<Extreme>()

    val cuts = MutableLiveData<List<Cut>>()

    val markerPair = MutableLiveData<MarkerPair>()

    val navigateBack = MutableLiveData<Event<Unit>>()

    val previewDraft = MutableLiveData<Playlist>()

    fun getDurationText(draft: Playlist?): String? {
        return draft?.let {
            // With the mm:ss pattern, 75000 ms gives "01:15"; a null draft gives null.
            DurationFormatUtils.formatDuration(
                it.clippingDurationMs(),
                "mm:ss"
            )
        }
    }

    fun canTrim(
        draft: Playlist?,
        extreme: Extreme?,
        cuts: List<Cut>?,
        progress: Editor.Progress?
    ): Boolean? {
        if (draft == null) {
            return false
        }

        if (progress != null) {
            return false
        }

        // Trimming is allowed only when the range differs from the full draft or when at least one
        // cut exists.
        return (isExtremeChanged(draft, extreme) || isCutChanged(cuts))
    }

    fun addCut(cut: Cut) {
        val draft = previewDraft.value
        if (draft != null) {
            cuts.value = (cuts.value ?: emptyList()) + cut
            previewDraft.value = Trimmer.cut(cut.extreme, draft)
            // Clears the selected range once it has become a cut.
            extreme.value = null
        }
    }

    fun canCut(markerPair: MarkerPair?): Boolean {
        return if (markerPair == null) {
            false
        } else {
            // A cut is refused when the markers span the whole preview, for example 0 to 60000 on
            // a 60000 ms preview. With no preview the duration counts as 0, so any start at or
            // below 0 is refused.
            if (markerPair.startPositionMs <= 0 &&
                markerPair.endPositionMs >= (previewDraft.value?.clippingDurationMs() ?: 0L)
            ) {
                false
            } else {
                true
            }
        }
    }

    fun removeCut(id: Int, originalDraft: Playlist) {
        if (previewDraft.value != null) {
            val value = cuts.value
            if (value != null) {
                // If no cut has this id, index is -1, so below is empty and above is the whole
                // list. The cuts then stay the same, but the preview is still rebuilt.
                val index = value.indexOfFirst { it.id == id }
                val below = value.slice(0 until index)
                val above = value.slice(index + 1 until value.size)
                val newValue = below + above
                cuts.value = newValue
                previewDraft.value = Trimmer.batchCuts(newValue, originalDraft)
                extreme.value = null
            }
        }
    }

    fun back() {
        navigateBack.postValue(Event(Unit))
    }

    private fun isExtremeChanged(playlist: Playlist, extreme: Extreme?): Boolean {
        return if (extreme == null) {
            false
        } else {
            val (startPositionMs, endPositionMs) = extreme
            // Example: on a 60000 ms draft, a range of 0 to 60000 counts as unchanged, while 0 to
            // 59000 counts as changed.
            startPositionMs != 0L || endPositionMs != playlist.clippingDurationMs()
        }
    }

    private fun isCutChanged(cuts: List<Cut>?): Boolean {
        return cuts != null && cuts.isNotEmpty()
    }
}
