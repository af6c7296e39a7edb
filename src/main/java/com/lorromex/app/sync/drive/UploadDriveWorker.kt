/*
 * Uploads to Drive each local video whose filename matches no name fetched from Drive.
 * filterUnSyncedVideos builds that list, doWork turns each entry into an uploadVideo stream and
 * joins them, and errors are logged and end as Result.success().
 */
package com.lorromex.app.sync.drive

import android.content.Context
import androidx.work.WorkerParameters
import com.lorromex.app.data.DriveServiceHelper
import com.lorromex.app.data.SharingProgress
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.Video
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import timber.log.Timber

class UploadDriveWorker(
    context: Context,
    params: WorkerParameters,
    videoRepository: VideoRepository
) : DriveWorker(context, params, videoRepository) {

    override fun doWork(): Single<Result> {
        // Only the first list from the filter is used, and a failure there becomes an empty list,
        // so no upload starts.
        driveServiceHelper?.let { drive ->
            return filterUnSyncedVideos(drive)
                .doOnError { e ->
                    Timber.d("Drive Sync Error: ${e.message}")
                }
                .take(1)
                .onErrorResumeNext(Observable.just(listOf())).flatMap { unsyncVideos ->
                    val videos = unsyncVideos.map { Observable.just(it).flatMap { uploadVideo(drive, it) } }
                    // zip emits once every upload has produced an item; with an empty list it
                    // emits nothing, so single(Result.success()) supplies the result.
                    Observable.zip(videos) { return@zip Result.success() }
                }
                .doOnError { e ->
                    Timber.d("Drive Sync Error: ${e.message}")
                }
                .onErrorResumeNext(Observable.just(Result.success()))
                .single(Result.success())
        }
        return Single.just(Result.success())
    }

    /**
     * For each remote list, keeps local videos whose filename equals no remote name, e.g. local
     * a.mp4 and b.mp4 against remote a.mp4 gives b.mp4.
     */
    private fun filterUnSyncedVideos(driveServiceHelper: DriveServiceHelper): Observable<List<Video>> {
        return videoRepository.refreshLocalVideos().flatMap { localVideos ->
            return@flatMap driveServiceHelper.fetchAllVideos().map { video ->
                return@map localVideos.filter { localVideo ->
                    return@filter video.firstOrNull { it.name == localVideo.filename } == null
                }
            }
        }

    }

    /**
     * Turns the helper's progress stream into one Optional, and disposing the result disposes the
     * upload subscription.
     */
    private fun uploadVideo(driveServiceHelper: DriveServiceHelper, video: Video): Observable<Optional<Video>> {

        return Observable.create<Optional<Video>> { emitter ->
            val observable: Observable<Optional<SharingProgress>> =
                driveServiceHelper.uploadVideo(SharedVideo(video, video.id, video.uri))
            // Progress without a present value, or a published one with a null fileId, yields
            // empty; upload errors are printed and also yield empty.
            emitter.setDisposable(observable.subscribe({ progress ->
                if (progress.isPresent) {
                    val sharingProgress: SharingProgress = progress.get()
                    // Present but unpublished progress emits nothing, so the stream waits for a
                    // later event.
                    if (sharingProgress.published) {
                        if (sharingProgress.fileId == null) emitter.onNext(Optional.empty<Video>())
                        else emitter.onNext(Optional.of<Video>(video))
                        emitter.onComplete()
                    }
                } else {
                    emitter.onNext(Optional.empty<Video>())
                    emitter.onComplete()
                }
            }, { t ->
                t.printStackTrace()
                emitter.onNext(Optional.empty<Video>())
                emitter.onComplete()
            }))
        }

    }

}
