/*
 * Backs a media picker screen. It loads the gallery's folder list and, for the chosen folder,
 * three cursors: one over all media, one over videos only and one over images only, each published
 * through its own LiveData. The selection lives in one mutable list that is republished after
 * every change, while needUpdateItem names the item whose check state just flipped. walk() loads
 * the "all" folder and the folder list, and onDone() emits the selected URIs wrapped in an Event.
 */
package com.lorromex.app.editing.insert

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import io.reactivex.Observable
import java.io.File
import java.util.Locale
import javax.inject.Inject

class VideosSelectionViewModel @Inject constructor(private val context: Context, private val fileManager: FileManager) :
    BaseViewModel() {
    val gallery: Gallery = Gallery(context)

    private val _mediaFiles = MutableLiveData<Cursor?>()
    val mediaFiles: LiveData<Cursor?> = _mediaFiles

    private val _videoFiles = MutableLiveData<Cursor?>()
    val videoFiles: LiveData<Cursor?> = _videoFiles

    private val _imageFiles = MutableLiveData<Cursor?>()
    val imageFiles: LiveData<Cursor?> = _imageFiles

    private val _selectedFiles: MutableList<SelectableFile> = mutableListOf()
    /**
     * The LiveData wraps the same list instance as _selectedFiles, so observers are only notified
     * when value is assigned again after a mutation.
     */
    private val _selectedFilesLiveData = MutableLiveData<List<SelectableFile>>(_selectedFiles)
    val selectedFiles: LiveData<List<SelectableFile>> = _selectedFilesLiveData

    /**
     * Rebuilt from the size of each published list, so three selected items formats the string
     * resource with 3; the text stays empty until the mediator has an active observer.
     */
    val selectedFileCountStr = MediatorLiveData<String>().apply {
        value = ""
        addSource(_selectedFilesLiveData) {
            value = String.format(
                Locale.getDefault(),
                context.getString(R.string.selected_media_count),
                it.size
            )
        }
    }

    private val _selectedFolder = MutableLiveData<MediaFolder>()
    val selectedFolder: LiveData<MediaFolder> = _selectedFolder

    private val _mediaFolders = MutableLiveData<List<MediaFolder>>()
    val mediaFolders: LiveData<List<MediaFolder>> = _mediaFolders

    private val _resultUris = MutableLiveData<Event<List<Uri>>>()
    val resultUris: LiveData<Event<List<Uri>>> = _resultUris

    private val _isSelectingMultiple = MutableLiveData(true)
    val isSelectingMultiple: LiveData<Boolean> = _isSelectingMultiple

    private val _needUpdateItem = MutableLiveData<SelectableFile>()
    val needUpdateItem: LiveData<SelectableFile> = _needUpdateItem

    /**
     * Clicks do nothing unless multiple selection is on, and position plays no part in the toggle.
     */
    fun onItemClicked(position: Int, item: SelectableFile) {
        if (isSelectingMultiple.value == true) {
            selectFileForMultiple(position, item)
        }
    }

    fun setSelectMultiple(isSelectMultiple: Boolean) {
        _isSelectingMultiple.value = isSelectMultiple
    }

    fun selectMediaFolder(mediaFolder: MediaFolder) {
        _selectedFolder.value = mediaFolder
        // Each of the three queries replaces only its own LiveData. A query that returns a null
        // cursor emits nothing, so the previous cursor stays published.
        observeOnce(getAllMedias(mediaFolder.id)) {
            _mediaFiles.value = it
        }
        observeOnce(getVideos(mediaFolder.id)) {
            _videoFiles.value = it
        }
        observeOnce(getImages(mediaFolder.id)) {
            _imageFiles.value = it
        }
    }

    /**
     * Call first: it opens the combined folder before loading the list of folders.
     */
    fun walk() {
        val allFolder = gallery.getAllFolder()
        selectMediaFolder(allFolder)
        observeOnce(getAllMediaFolders()) {
            _mediaFolders.value = it
        }
    }

    fun onDone() {
        // The URIs keep the order in which items were selected.
        val uris = selectedFiles.value?.map { it.uri } ?: listOf()
        _resultUris.value = Event(uris)
    }

    private fun getAllMediaFolders(): Observable<List<MediaFolder>> {
        return Observable.create { emitter ->
            emitter.onNext(gallery.loadMediaFolders())
            emitter.onComplete()
        }
    }

    /**
     * A null cursor completes the stream without an item, so the observer is never called.
     */
    private fun getAllMedias(folderId: Long): Observable<Cursor> {
        return Observable.create { emitter ->
            val cursor = gallery.queryMediaFolder(folderId)
            if (cursor != null) {
                emitter.onNext(cursor)
            }
            emitter.onComplete()
        }
    }
    private fun getVideos(folderId: Long): Observable<Cursor> {
        return Observable.create { emitter ->
            val cursor = gallery.queryMediaFolder(folderId, type = gallery.videoType)
            if (cursor != null) {
                emitter.onNext(cursor)
            }
            emitter.onComplete()
        }
    }
    private fun getImages(folderId: Long): Observable<Cursor> {
        return Observable.create { emitter ->
            val cursor = gallery.queryMediaFolder(folderId, type = gallery.imageType)
            if (cursor != null) {
                emitter.onNext(cursor)
            }
            emitter.onComplete()
        }
    }

    /**
     * The position indexes the selection list, not the gallery. The item is marked unselected and
     * announced before removal so the view can clear its check mark.
     */
    fun removeSelectedItem(position: Int) {
        _selectedFiles[position].isSelected = false
        _needUpdateItem.value = _selectedFiles[position]
        _selectedFiles.removeAt(position)
        _selectedFilesLiveData.value = _selectedFiles
    }

    private fun selectFileForMultiple(position: Int, item: SelectableFile) {
        // Toggling only happens once a media cursor has been published.
        if (mediaFiles.value != null) {
            item.isSelected = !item.isSelected
            if (!item.isSelected) {
                // Matching is by id, so a different instance of the same file is still removed.
                val index = _selectedFiles.indexOfFirst { item.id == it.id }
                _selectedFiles.removeAt(index)
            } else {
                _selectedFiles.add(item)
            }
            _needUpdateItem.value = item
            _selectedFilesLiveData.value = _selectedFiles
        }
    }

    private fun isFileInDirectory(file: File, parent: File?): Boolean {
        // A null parent accepts any file; otherwise the file's own parent path must equal the
        // parent's absolute path.
        return (parent == null || parent.absolutePath == file.parentFile?.absolutePath)
    }

    private fun getMimeType(file: File): String {
        val extension: String? = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        if (extension != null) {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if (mimeType != null) return mimeType
        }
        // Returned when the extension is missing or has no known MIME type.
        return ""
    }

    override fun onCleared() {
        super.onCleared()
        // Only the cursors currently held are closed here.
        _mediaFiles.value?.close()
        _videoFiles.value?.close()
        _imageFiles.value?.close()
    }
}
