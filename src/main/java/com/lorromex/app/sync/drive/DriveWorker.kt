/*
 * Provides the shared base for Drive sync jobs and the helpers that schedule them. createWork
 * builds a DriveServiceHelper from the last signed-in Google account, leaving it null if there is
 * none, then hands control to the subclass's doWork. The companion can cancel all WorkManager
 * work. When the saved location type is "drive" and the device is ChromeOS, it enqueues an hourly
 * periodic upload job that needs a network connection. It skips that enqueue while a job with the
 * same tag is running.
 */
package com.lorromex.app.sync.drive

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lorromex.app.data.DriveServiceHelper
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.util.DeviceUtil
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

abstract class DriveWorker(context: Context, params: WorkerParameters, protected val videoRepository: VideoRepository) :
    RxWorker(context, params) {

    /**
     * Set only by initializeDriveService inside createWork, so it stays null when no account is
     * signed in; subclasses must check it.
     */
    protected var driveServiceHelper: DriveServiceHelper? = null

    override fun createWork(): Single<Result> {
        // Must run before doWork, which reads driveServiceHelper.
        initializeDriveService()
        return doWork()
    }

    private fun initializeDriveService() {
        val account = GoogleSignIn.getLastSignedInAccount(applicationContext)
        if (account != null) {
            driveServiceHelper = DriveServiceHelper(applicationContext, account)
        }
    }

    abstract fun doWork(): Single<Result>

    companion object {
        // Repeat interval in hours for the periodic request.
        private const val workerInterval = 1L

        private val uploadWorkerTag = "UploadDriveWorker"


        fun forceStartWorkers(context: Context): Observable<Unit> {
            // Cancels every job in this app's WorkManager, not only Drive ones, before
            // rescheduling.
            stopWorkers(context)
            return startUploadWorkerIfNeeded(context)
        }

        fun startUploadWorkerIfNeeded(context: Context): Observable<Unit> =
            Observable.create<Unit> { emitter ->
                if (PreferenceManager(context).getSaveLocationPreference().type == "drive") {
                    startWorkerIfNeeded<UploadDriveWorker>(context, uploadWorkerTag)
                }
                // Scheduling runs synchronously on subscribe; the Observable emits no items and
                // only completes.
                emitter.onComplete()
            }

        fun stopWorkers(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWork()
        }


        // Re-enqueues the periodic worker unless one with this tag is currently running
        private inline fun <reified T : DriveWorker> startWorkerIfNeeded(context: Context, tag: String) {
            // On any other device nothing is scheduled.
            if (DeviceUtil.isChromeOS(context)) {
                val workManager = WorkManager.getInstance(context)
                val statuses = workManager.getWorkInfosByTag(tag)
                var running = false
                // get() blocks the calling thread until WorkManager answers the tag query.
                val workInfoList = statuses.get()
                for (workInfo in workInfoList) {
                    val state = workInfo.state
                    // The break keeps running true as soon as any job with the tag is found
                    // running.
                    running = state == WorkInfo.State.RUNNING
                    if (running) break
                }
                if (!running) {
                    // Cancelling by tag first keeps the KEEP policy below from retaining an old
                    // enqueued request in place of the new one.
                    workManager.cancelAllWorkByTag(tag)
                    startWorkerInternal<T>(context, tag)
                }
            }
        }

        private inline fun <reified T : DriveWorker> startWorkerInternal(context: Context, tag: String) {
            val workManager = WorkManager.getInstance(context)

            val workRequest = PeriodicWorkRequestBuilder<T>(workerInterval, TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(tag)
                .build()

            // The unique name is built from the tag, for example "unique UploadDriveWorker". KEEP
            // leaves any unfinished work with that name untouched.
            workManager.enqueueUniquePeriodicWork(
                "unique $tag",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
