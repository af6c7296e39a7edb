/*
 * Runs a Drive video download for the modal and exposes its state as LiveData: the file, the
 * percent done, an error message and the finished Video, the last two wrapped in Event. download
 * sets the file and a progress of 0 before it subscribes, and after the download it saves the file
 * as a Video and reads it back.
 */
package com.lorromex.app.videos.chromeos

import androidx.lifecycle.MutableLiveData
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.model.Video
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import javax.inject.Inject

class ChromeosDownloadingVideoModalViewModel @Inject constructor(
    private val fileManager: FileManager,
    private val videoRepository: VideoRepository
) : BaseViewModel() {

    val driveFile = MutableLiveData<DriveFile>()

    val onCompleted = MutableLiveData<Event<Video>>()

    val onProgress = MutableLiveData<Int>()

    val onError = MutableLiveData<Event<String>>()

    fun download(file: DriveFile) {
        this.driveFile.value = file

        onProgress.value = 0

        observe(videoRepository.downloadDriveVideo(file), {
            // The percent is passed through safeCoerceIn with the bounds 0 and 100.
            onProgress.value = it.percent.safeCoerceIn(0, 100)
        }, { error ->
            onError.value =
                Event(error.message ?: "Unexpected error while downloading video!")
        }, {
            // The stored rows, which carry the ids the list opens them by (insertAll hands back its input).
            observeOnce(videoRepository.insertAll(listOf(file.toVideo(fileManager))).flatMap { inserted ->
                videoRepository.getAll().map { all -> all.filter { stored -> inserted.any { it.uri == stored.uri } } }
            }, {
                // Rows that share the uri all match, and the first in getAll's order is taken. An
                // empty result leaves onCompleted unset, so the dialog stays open.
                it.firstOrNull()?.let { video ->
                    onCompleted.value = Event(video)
                }
            })
        })
    }
}
