/*
 * Loads the stored videos, keeps those that pass the file check as unselected SelectableFile
 * entries, and tracks which ones the user has ticked. load fills selectableFiles one item at a
 * time as the merged stream emits. onItemClicked replaces the list with one where a single entry's
 * flag is flipped. onDone publishes the URIs of the ticked entries, wrapped in an Event, for the
 * fragment.
 */
package com.lorromex.app.editing.insert

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.R
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.extension.modifyAt
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject

class ExistingRecordingsViewModel @Inject constructor(
        private val context: Context,
        private val videoRepository: VideoRepository,
        private val fileManager: FileManager,
) : BaseViewModel() {

    private val _selectableFiles = MutableLiveData<List<SelectableFile>>()
    val selectableFiles: LiveData<List<SelectableFile>> = _selectableFiles

    private val _status = MutableLiveData<String>()
    val status: LiveData<String> = _status

    val selectedUris = MutableLiveData<Event<List<Uri>>>()

    init {
        _status.value = context.getString(R.string.existing_recording)
        load()
    }

    fun onItemClicked(position: Int, item: SelectableFile) {
        selectFileForMultiple(position)
    }

    /**
     * Yields false for a null list or when no entry is selected; one ticked entry is enough for
     * true.
     */
    fun canDone(selectableFiles: List<SelectableFile>?) = selectableFiles
            ?.any { it.isSelected } ?: false

    fun onDone() {
        // Keeps list order: with three entries where the second and third are ticked, the event
        // holds those two URIs in that order. A null list gives an empty list.
        selectedUris.value = Event(selectableFiles.value
            ?.filter { it.isSelected }
            ?.map { it.uri } ?: listOf())
    }

    private fun load() {
        observe(videoRepository.getAll()
                .flatMap { videos ->
                    Observable.merge(videos.map { video ->
                        Observable.just(video)
                                .map { video ->
                                    // Videos that fail the file check are skipped.
                                    Optional.ofNullable(if (fileManager.checkValidVideo(video.parseUri()))
                                        SelectableFile(
                                                video.id,
                                                video.parseUri(),
                                                video.filename,
                                                -1,
                                                video.durationMs,
                                                false
                                        ) else null)
                                }
                    })
                }, {
            // An empty Optional, from a file that failed the check, adds nothing. Each present one
            // is appended to whatever list is current, so the grid grows item by item.
            it.ifPresent { video ->
                val set = selectableFiles.value ?: listOf()
                _selectableFiles.value = set + video
            }
        })
    }

    private fun selectFileForMultiple(position: Int) {
        // The toggled copy replaces the entry at position in the list returned by modifyAt.
        // Toggling the same position twice restores its flag. When the current list or the result
        // is null, nothing is assigned.
        selectableFiles.value?.modifyAt(position) {
            it.copy(isSelected = !it.isSelected)
        }?.let {
            _selectableFiles.value = it
        }
    }
}
