/*
 * Background job that copies Drive videos missing on the device down to local storage. When
 * storage permissions are granted and a Drive helper exists, it compares the Drive listing with
 * local videos by filename and starts one download per missing file. It broadcasts a refresh
 * intent whenever any download reports completion. Every outcome, including errors and missing
 * permissions, reports success to WorkManager.
 */
package com.lorromex.app.sync.drive

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkerParameters
import com.google.api.services.drive.model.File
import com.lorromex.app.data.DriveServiceHelper
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.model.DownloadProgress
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.recording.createRefreshVideosIntent
import com.lorromex.app.videos.VideoListFragment
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class DownloadDriveWorker(context: Context, params: WorkerParameters, videoRepository: VideoRepository) :
    DriveWorker(context, params, videoRepository) {

    /**
     * Created lazily, so the broadcast manager is only looked up once a completed download needs
     * to announce a refresh.
     */
    private val localBroadcastReceiver: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    override fun doWork(): Single<Result> {
        // Without every storage permission the run is skipped, but it still returns success rather
        // than a failure or retry.
        if (!canDownload(applicationContext)) {
            return Single.just(Result.success())
        }

        // The helper is null when no Google account was signed in at createWork, which falls
        // through to the plain success below. Only the first listing is used (take(1)). A listing
        // error becomes an empty list, so nothing is downloaded.
        driveServiceHelper?.let { driveServiceHelper ->
            return filterUnSyncedVideos(driveServiceHelper = driveServiceHelper)
                .doOnError { Timber.d("Drive Sync Error: ${it.message}") }
                .onErrorResumeNext(Observable.just(emptyList<File>()))
                .take(1)
                .flatMap { unSyncVideoFiles ->
                    Observable.combineLatest(
                        unSyncVideoFiles.map { file -> Observable.just(file).flatMap { downloadVideo(driveServiceHelper, it) } }
                    ) { it }
                }
                .doOnNext {
                    // combineLatest passes the combiner an array of Any, hence the cast. It emits
                    // again on every later progress update once each download has reported, so the
                    // refresh broadcast can be sent several times in one run.
                    if (it.any { result -> (result as DownloadProgress).isCompleted }) {
                        localBroadcastReceiver.sendBroadcast(createRefreshVideosIntent())
                    }
                }
                .map {
                    // With no missing files combineLatest gets an empty list and completes without
                    // emitting, so last(Result.success()) supplies the result.
                    Result.success()
                }
                .doOnError { Timber.d("Drive Sync Error: ${it.message}") }
                .onErrorResumeNext(Observable.just(Result.success()))
                .last(Result.success())
        }

        return Single.just(Result.success())
    }

    private fun downloadVideo(
        driveServiceHelper: DriveServiceHelper,
        file: File
    ): Observable<DownloadProgress> {
        return driveServiceHelper.downloadVideo(DriveFile.fromModel(file))
    }

    // Drive videos that have no local video with the same filename
    private fun filterUnSyncedVideos(driveServiceHelper: DriveServiceHelper): Observable<List<File>> =
        videoRepository.getAll()
            .flatMap { localVideos ->
                driveServiceHelper.fetchAllVideos().map { driveVideos ->
                    driveVideos.filter { driveVideo ->
                        localVideos.none { localVideo -> driveVideo.name == localVideo.filename }
                    }
                }
            }

    /**
     * Requires each entry of PERMISSIONS_STORAGE; an empty array would make all() true.
     */
    private fun canDownload(context: Context) =
        VideoListFragment.PERMISSIONS_STORAGE.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

}
