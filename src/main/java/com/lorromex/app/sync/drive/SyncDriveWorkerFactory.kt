package com.lorromex.app.sync.drive

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.lorromex.app.data.VideoRepository

/**
 * Hands the app's VideoRepository to the Drive workers; any other worker class is left to the
 * default factory (null).
 */
class SyncDriveWorkerFactory(private val videoRepository: VideoRepository) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        UploadDriveWorker::class.java.name ->
            UploadDriveWorker(appContext, workerParameters, videoRepository)
        DownloadDriveWorker::class.java.name ->
            DownloadDriveWorker(appContext, workerParameters, videoRepository)
        else -> null
    }
}
