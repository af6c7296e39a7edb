/*
 * Keeps the app's video list in step across three sources: records held by a DAO, video files
 * found on the device, and files in the signed-in user's Google Drive. The DAO and every network
 * service arrive as Observables, so each operation starts by flatMapping over that stream and then
 * chains DAO reads, file checks and service calls. Side results go out through shared subjects:
 * inserts push to newVideos, deletions push to danglingVideos, and preview copies go to
 * previewVideo or previewPlaylist. Upload and download work runs inside Observable.create with
 * blocking calls, on whatever scheduler the subscriber picks.
 */
package com.lorromex.app.data

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.local.VideoDao
import com.lorromex.app.data.model.DownloadProgress
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.data.model.ImportResult
import com.lorromex.app.data.model.MigrationResult
import com.lorromex.app.data.remote.CountingRequestBody
import com.lorromex.app.data.remote.DownloadResponseBody
import com.lorromex.app.data.remote.DownloadService
import com.lorromex.app.data.remote.RequestProgress
import com.lorromex.app.data.remote.SharedVideoUploadService
import com.lorromex.app.data.remote.UploadService
import com.lorromex.app.data.remote.VideoService
import com.lorromex.app.editing.Editor
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.Video
import com.lorromex.app.recording.RecordingSession
import com.lorromex.app.ui.Event
import com.lorromex.app.util.DeviceUtil

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import timber.log.Timber

/**
 * As a singleton, one instance holds the subjects below, so every subscriber sees the same
 * preview, new-video and dangling-video events. The suppression covers the blocking service and
 * stream calls made inside Observable bodies.
 */
@Suppress("BlockingMethodInNonBlockingContext")
@Singleton
class VideoRepository @Inject constructor(
    private val context: Context,
    private val fileManager: FileManager,
    private val preferenceManager: PreferenceManager,
    private val asyncVideoService: Observable<VideoService>,
    private val asyncUploadService: Observable<UploadService>,
    private val asyncDownloadService: Observable<DownloadService>,
    private val asyncSharedVideoUploadService: Observable<SharedVideoUploadService>,
    private val asyncVideoDao: Observable<VideoDao>,
    @Named("stockApiToken") private val stockApiToken: String,
    private val amplitudeLogger: AmplitudeLogger
) {
    var internalRawAudioFile: File? = null
    /**
     * BehaviorSubjects replay their latest value to each new subscriber; previewPlaylist is fed
     * only by makePreviewPlayList.
     */
    val previewPlaylist = BehaviorSubject.create<Playlist>()
    /**
     * Set by makePreviewVideo and read by deletePreviewVideo, which removes the file of whatever
     * video was published last.
     */
    val previewVideo = BehaviorSubject.create<Video>()
    /**
     * Receives the lists that insertAll actually stored, plus single videos from update when
     * isNewVideo is true.
     */
    val newVideos = BehaviorSubject.create<List<Video>>()
    /**
     * Receives the whole list passed to internalDeleteAll after each DAO delete, including videos
     * whose file could not be removed.
     */
    val danglingVideos = BehaviorSubject.create<List<Video>>()
    /**
     * postValue lets a background stream hand the recovery Intent to an observer on the main
     * thread; the Event wrapper comes from the UI package.
     */
    val recoverDriveUser = MutableLiveData<Event<Intent>>()

    /**
     * Builds a new helper on every call from the last signed-in account; it returns null when no
     * account is signed in, and callers then fall back to empty results.
     */
    private fun getDriveServiceHelper(): DriveServiceHelper? {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)
        return lastSignedInAccount?.let {
            DriveServiceHelper(context, it)
        }
    }

    /**
     * Reads the DAO once and orders the videos newest first by lastModified, which needs the
     * context for each video.
     */
    fun videosFromDb(): Observable<List<Video>> {
        return asyncVideoDao.flatMap {
            it.getVideos()
                .toObservable()
                .map { videos ->
                    videos.sortedByDescending { video -> video.lastModified(context) }
                }
        }
    }

    /**
     * Works in a fixed order: read the stored rows, insert files found on disk that are not yet
     * stored, force-delete rows whose uri no longer resolves, then read the DAO again. The second
     * read is needed because the first list predates the inserts and deletes. The dangling check
     * runs on the first list, so videos inserted in this pass are not checked until the next
     * refresh.
     */
    fun refreshLocalVideos(): Observable<List<Video>> {
        return asyncVideoDao
            .flatMap { dao ->
                dao.getVideos()
                    .toObservable()
                    .flatMap { videos -> checkNewVideos(videos) }
                    .flatMap { videos -> checkDanglingVideos(videos) }
                    .flatMap { dao.getVideos().toObservable() }
                    .map { it.reversed() }
            }
    }

    /**
     * Drive files without a thumbnailLink are dropped. Each remaining file becomes a Video that
     * keeps its DriveFile in driveFile. Every error ends as an empty list, so a Drive failure
     * never fails the combined refresh.
     */
    fun refreshDriveVideos(): Observable<List<Video>> {
        getDriveServiceHelper()?.let {
            return it.fetchAllVideos()
                ?.map { videos ->
                    videos.filter { file -> file.thumbnailLink != null }.map { file ->
                        DriveFile.fromModel(file).run { toVideo(fileManager).apply { driveFile = this@run } }
                    }
                }
                ?.doOnError { error ->
                    if (error is UserRecoverableAuthIOException) {
                        // Only a recoverable auth error reaches the UI, which can start this
                        // Intent to let the user re-grant access; the list is still empty for this
                        // call.
                        recoverDriveUser.postValue(Event(error.intent))
                    }
                }
                ?.onErrorReturnItem(emptyList()) ?: Observable.just(emptyList())
        }
        // Without a signed-in account, Drive contributes nothing.
        return Observable.just(emptyList())
    }

    /**
     * Local refresh runs first, and each local emission triggers one Drive fetch; the two lists
     * are then combined by mergeVideos.
     */
    fun refreshAllVideos(): Observable<List<Video>> {
        return refreshLocalVideos()
            .flatMap { localVideos ->
                refreshDriveVideos()
                    .map { driveVideos -> mergeVideos(localVideos, driveVideos) }
            }
    }

    /**
     * Same merge, but the local side skips the scan for new files on disk and only prunes rows
     * whose stream can no longer be opened.
     */
    fun refreshAllVideosFromDb(): Observable<List<Video>> {
        return refreshLocalVideosAfterDelete()
            .flatMap { localVideos ->
                refreshDriveVideos()
                    .map { driveVideos -> mergeVideos(localVideos, driveVideos) }
            }
    }

    /**
     * Unlike refreshLocalVideos, this adds no new videos; it only removes dangling rows before
     * reading the DAO again and reversing its order.
     */
    fun refreshLocalVideosAfterDelete(): Observable<List<Video>> {
        return asyncVideoDao
            .flatMap { dao ->
                dao.getVideos()
                    .toObservable()
                    .flatMap { videos -> checkDanglingVideosAfterDelete(videos) }
                    .flatMap { dao.getVideos().toObservable() }
                    .map { it.reversed() }
            }
    }

    /**
     * Candidates are computed when the Observable is subscribed. Each one is copied through
     * addVideo. handledVideos keeps only copies whose source still exists, and copiedVideos keeps
     * every non-null copy. Example: 3 candidates with 2 successful copies gives result false, and
     * the video directory is kept.
     */
    fun migrate(): Observable<MigrationResult> {
        return Observable.create { emitter ->
            val canMigrateVideos = canMigrateVideos()
            val handledVideos = mutableListOf<Video>()
            val copiedVideos = mutableListOf<Video>()
            canMigrateVideos.forEach {
                val copyMigratedVideo = fileManager.addVideo(it.getFile(context))
                if (copyMigratedVideo != null && it.exists(context)) {
                    handledVideos.add(it)
                }
                copyMigratedVideo?.let {
                    copiedVideos.add(it)
                }
            }
            // With no candidates, 0 == 0 makes the result true, so the directory delete is still
            // attempted.
            val result = copiedVideos.size == canMigrateVideos.size
            if (result) {
                fileManager.getVideoDirectory().delete()
            }
            emitter.onNext(
                MigrationResult(
                    result,
                    handledVideos
                )
            )
            emitter.onComplete()
        }
    }

    /**
     * All three conditions must hold: Android Q or later, at least one legacy-only video, and the
     * migration prompt still enabled in preferences.
     */
    fun canMigrate(): Boolean {
        return DeviceUtil.isAndroidQOrAbove() && canMigrateVideos().isNotEmpty() && preferenceManager.shouldAskForMigration()
    }

    /**
     * Decides whether checkNewVideos scans the legacy folder. That happens below Android Q, once
     * the migration prompt is off, or when the includeSomFolder flag is set, and that flag is
     * cleared right after the scan.
     */
    private fun shouldLoadLegacyVideos(): Boolean {
        return !DeviceUtil.isAndroidQOrAbove() || !preferenceManager.shouldAskForMigration() || preferenceManager.includeSomFolder()
    }

    /**
     * A legacy video counts as a candidate only when no video in the new folder has the same
     * filename; content and size are not compared.
     */
    private fun canMigrateVideos(): List<Video> {
        val legacyVideos = fileManager.videoFromLegacySOMFolder()
        val newFolderVideos = fileManager.videosFromNewSOMFolder()
        return legacyVideos.filter { video -> newFolderVideos.any { it.filename == video.filename }.not() }
    }

    /**
     * Drive videos are first de-duplicated by equals, then any that match a local video by
     * areItemsTheSame are dropped, so the local copy wins. Example: local [A] and Drive [A', B,
     * B], where A' matches A, give [A, B] sorted newest first.
     */
    private fun mergeVideos(localVideos: List<Video>, driveVideos: List<Video>): List<Video> {
        return (localVideos + driveVideos.fold(mutableListOf<Video>()) { acc, video ->
            if (!acc.contains(video)) acc.add(video)
            acc
        }.filter { driveVideo ->
            localVideos.all { !driveVideo.areItemsTheSame(it) }
        }).sortedByDescending { it.lastModified(context) }
    }

    /**
     * Without a signed-in account the stream fails at once with IllegalArgumentException.
     */
    fun downloadDriveVideo(driveFile: DriveFile): Observable<DownloadProgress> {
        return getDriveServiceHelper()?.downloadVideo(driveFile) ?: Observable.error(IllegalArgumentException())
    }

    fun getAll(): Observable<List<Video>> {
        return asyncVideoDao.flatMap { it.getVideos().toObservable() }
    }

    fun findById(id: Long): Observable<Video> {
        return asyncVideoDao.flatMap { it.getVideo(id).toObservable() }
    }

    /**
     * The DAO query takes a List, so the LongArray is wrapped first.
     */
    fun findByIds(ids: LongArray): Observable<List<Video>> {
        return asyncVideoDao.flatMap { it.findByIds(ids.asList()).toObservable() }
    }

    /**
     * Each candidate is compared only against rows already stored, through isTheSameWith, and not
     * against other candidates in the same list. The emitted list is the filtered input, not rows
     * read back from the DAO.
     */
    fun insertAll(videos: List<Video>): Observable<List<Video>> {
        return asyncVideoDao.flatMap { dao ->
            // Only insert videos that are not already stored
            dao.getVideos().toObservable()
                .map { currentVideos ->
                    videos.filter { video -> currentVideos.none { video.isTheSameWith(context, it) } }
                }
                .flatMap { newVideos ->
                    if (newVideos.isEmpty()) {
                        // Nothing to insert: the DAO is not called and newVideos gets no event.
                        Observable.just(emptyList<Video>())
                    } else {
                        dao.insertAll(newVideos)
                            .toObservable()
                            .map { newVideos }
                            .doOnNext { emitNewVideos(it) }
                    }
                }
        }
    }

    /**
     * The video is read back by id after the update, so subscribers get the stored state rather
     * than the argument.
     */
    fun update(video: Video, isNewVideo: Boolean = false): Observable<Video> {
        return asyncVideoDao.flatMap {
            it.update(video).toObservable().flatMap { findById(video.id) }.doOnNext { updatedVideo ->
                if (isNewVideo) {
                    emitNewVideos(listOf(updatedVideo))
                }
            }
        }
    }

    fun updateAll(videos: List<Video>): Observable<Unit> {
        return asyncVideoDao.flatMap {
            // The DAO update takes varargs, so the list is spread as an array into one call.
            it.update(*videos.toTypedArray()).toObservable()
        }
    }

    /**
     * Splits the videos into those created by SOM and the rest, using equals for the minus. SOM
     * videos lose their DAO row only if their file is deleted. Other videos always lose their row,
     * and their file is never touched, because internalDeleteAll deletes files only for
     * SOM-created videos. zip emits once, after both branches have each emitted.
     */
    fun deleteAll(videos: List<Video>): Observable<Unit> {
        return Observable
            .create<Pair<List<Video>, List<Video>>> { em ->
                val somVideos = videos.filter { it.isCreatedBySOM(context) }
                val externalVideos = videos.minus(somVideos).toList()
                em.onNext(Pair(somVideos, externalVideos))
                em.onComplete()
            }
            .flatMap { deletedVideos->
                val somVideos = deletedVideos.first
                val externalVideos = deletedVideos.second
                val source1 = safeDeleteAll(somVideos)
                val source2 = forceDeleteAll(externalVideos)
                Observable.zip(
                    source1,
                    source2,
                    BiFunction<Unit, Unit, Unit> { _, _ ->
                        return@BiFunction Unit
                    }
                )
            }
    }

    private fun forceDeleteAll(videos: List<Video>): Observable<Unit> {
        return internalDeleteAll(videos, forceDeleteFromDb = true)
    }

    private fun safeDeleteAll(videos: List<Video>): Observable<Unit> {
        return internalDeleteAll(videos,  forceDeleteFromDb = false)
    }

    /**
     * safeDeleteVideos holds the SOM-created videos whose deleteFile returned true. Any exception
     * is logged and counts as not deleted. The rows removed are every video when forced, otherwise
     * only that subset.
     */
    private fun internalDeleteAll(videos: List<Video>, forceDeleteFromDb: Boolean): Observable<Unit> {
        val safeDeleteVideos = videos.filter { video ->
            try {
                // Yields the result of deleteFile for SOM-created videos and false for all others,
                // without calling deleteFile on them.
                video.isCreatedBySOM(context).takeIf { it }?.let { video.deleteFile(context) } ?: false
            } catch (e: Exception) {
                val message = "Can not delete file with uri: ${video.uri}"
                CrashlyticsHelper.d(Throwable(message, e))
                Timber.d(message)
                false
            }
        }
        // Example: three SOM videos where one file delete throws; the safe path removes two rows,
        // while danglingVideos still receives all three.
        val needDeleteVideos = if(forceDeleteFromDb) videos else safeDeleteVideos
        return asyncVideoDao.flatMap {
            it.deleteVideos(*needDeleteVideos.toTypedArray())
                .toObservable()
                .doOnNext { emitDanglingVideos(videos) }
        }
    }

    /**
     * Drive files are matched to videos by comparing the Drive name with the video filename. A
     * failed listing becomes an empty list, and every later error becomes a single Unit, so
     * callers never see a failure from this method.
     */
    fun deleteDriveVideos(videos: List<Video>): Observable<Unit> {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)
        if(lastSignedInAccount != null) {
            val driveServiceHelper = DriveServiceHelper(context, lastSignedInAccount)
            return driveServiceHelper.fetchAllVideos()
                .map { driveVideoFiles ->
                    driveVideoFiles.filter { driveVideoFile ->
                        videos.any { video -> video.filename == driveVideoFile.name }
                    }
                }
                .doOnError { e -> Timber.d("Delete drive video error: ${e.message}") }
                .onErrorResumeNext(Observable.just(emptyList()))
                .flatMap { driveVideoFilesToDelete ->
                    when {
                        // One delete stream per matching file; zip over the list waits until each
                        // delete has emitted once.
                        driveVideoFilesToDelete.isNotEmpty() -> {
                            driveVideoFilesToDelete.map {
                                driveServiceHelper.deleteVideo(it)
                            }
                        }
                        else -> listOf(Observable.just(Unit))
                    }.run {
                        Observable.zip(this) {}
                    }
                }
                .doOnError { e -> Timber.d("Delete drive video error: ${e.message}") }
                .onErrorResumeNext(Observable.just(Unit))
        }
        return Observable.just(Unit)
    }

    /**
     * Upload URLs are fetched first. Drive videos are then downloaded, with progress split into
     * halves: the download fills 0–50, as percent / 2, and the upload fills 50–100. Example: a
     * download at 60% reports 30. Other videos upload directly on the full 0–100 scale.
     */
    fun uploadToSOM(sharedVideo: SharedVideo, createUploadUrl: String): Observable<Pair<SharedVideo, Int>> {
        return getSharedVideoUploadUrl(sharedVideo, createUploadUrl)
            .flatMap {
                if(sharedVideo.isDriveVideo) {
                    return@flatMap downloadDriveVideo(sharedVideo.driveFile!!).flatMap { downloadProgress ->
                        if(downloadProgress.isCompleted) {
                            // Upload starts only after the download reports completion; the upload
                            // reads from the SharedVideo's uri.
                            uploadSharedVideo(it, 2)
                        } else {
                            Observable.just(Pair(it, downloadProgress.percent / 2))
                        }
                    }
                }
                return@flatMap uploadSharedVideo(it, 1)
            }
    }

    /**
     * The stream comes from the content resolver. If it is null, the method completes without any
     * upload or progress event. The service call blocks the subscribing thread until the upload
     * response arrives, and tryOnError drops the error if the subscriber has already disposed.
     */
    private fun uploadSharedVideo(sharedVideo: SharedVideo, reducePercentFactor: Int): Observable<Pair<SharedVideo, Int>> {
        return Observable.create { emitter ->
            try {
                val parsedUri = Uri.parse(sharedVideo.uri)
                val inputStream = context.contentResolver.openInputStream(parsedUri)

                inputStream?.let { stream ->
                    val contentLength = getVideoSize(parsedUri)

                    val countingBody = CountingRequestBody(
                        stream,
                        contentLength
                    ) {
                        // Example with factor 2: 3000 of 4000 bytes is 75, halved to 37, plus 50
                        // gives 87. safeCoerceIn then keeps the value between base and 100.
                        val base = if(reducePercentFactor == 2) 50 else 0
                        val percent = (it.bytesWritten.toDouble() / it.contentLength * 100).toInt() / reducePercentFactor + base
                        emitter.onNext(Pair(sharedVideo, percent.safeCoerceIn(base,  100)))
                    }
                    // Guess mode sends the same counting body through the builder endpoint instead
                    // of the regular one.
                    if(preferenceManager.isGuessMode()) {
                        asyncSharedVideoUploadService.blockingFirst()
                            .uploadVideoBuilder(sharedVideo.uploadUrl!!, countingBody)
                            .blockingGet()
                    } else {
                        asyncSharedVideoUploadService.blockingFirst()
                            .uploadVideo(sharedVideo.uploadUrl!!, countingBody)
                            .blockingGet()
                    }
                }
                emitter.onComplete()
            } catch (ex: Exception) {
                emitter.tryOnError(ex)
            }
        }
    }

    fun getChannels(url: String): Observable<ResponseBody> {
        return asyncVideoService.flatMap {  it.getChannels(url) }
    }

    /**
     * In guess mode the response is a single upload URL. Otherwise it is destructured into upload,
     * notification and playback URLs. copy keeps all other fields of the SharedVideo.
     */
    private fun getSharedVideoUploadUrl(sharedVideo: SharedVideo, createUploadUrl: String): Observable<SharedVideo> {
        return asyncVideoService.flatMap {
            if(preferenceManager.isGuessMode()) {
                it.getBuilderSharingUrl(createUploadUrl, sharedVideo).map { uploadUrl ->
                    sharedVideo.copy(uploadUrl = uploadUrl)
                }
            } else {
                it.getVideoSharingUrl(createUploadUrl, sharedVideo).map { (uploadUrl, notificationUrl, playbackUrl) ->
                    sharedVideo.copy(uploadUrl = uploadUrl, notificationUrl = notificationUrl, playbackUrl = playbackUrl)
                }
            }
        }
    }

    /**
     * Each stock request carries the injected stockApiToken together with the id and session.
     */
    fun getVideoUrl(id: String, session: String): Observable<VideoService.VideoResponse> {
        return asyncVideoService.flatMap{ it.getVideoUrl(stockApiToken, id, session) }
    }

    fun getImageUrl(id: String, session: String): Observable<VideoService.ImageResponse> {
        return asyncVideoService.flatMap { it.getImageUrl(stockApiToken, id, session) }
    }

    /**
     * blockingFirst waits until the video service is available; the returned Retrofit Call is not
     * run until the caller executes or enqueues it.
     */
    fun downloadMusic(url: String): Call<ResponseBody> {
        return asyncVideoService.blockingFirst().downloadVideo(stockApiToken, url)
    }

    /**
     * The response body is streamed into a fresh internal editing file, which is created only when
     * the response arrives.
     */
    fun downloadVideo(url: String): Observable<DownloadProgress> {
        return asyncDownloadService.flatMap { asyncVideoService ->
            asyncVideoService.downloadVideo(stockApiToken, url)
                .flatMapObservable {
                    val destinationFile = fileManager.createInternalEditingVideoFile()
                    writeResponseBodyToDisk(destinationFile, it)
                }
        }
    }

    /**
     * The destination name is the image name with spaces removed plus ".jpg", inside the internal
     * image directory.
     */
    fun downloadImage(stockImage: VideoService.ImageResponse): Observable<DownloadProgress> {
        return asyncDownloadService.flatMap { asyncVideoService ->
            asyncVideoService.downloadImage(stockImage.imageUrl!!)
                .flatMapObservable {
                    val destinationFile = File(
                        fileManager.getInternalImageDirectory(context),
                        "${stockImage.imageName?.replace(" ", "")}.jpg"
                    )
                    writeResponseBodyToDisk(destinationFile, it)
                }
        }
    }

    /**
     * Copies the body to the file in chunks and emits an unfinished DownloadProgress after each
     * chunk. A final completed event carries the file.
     */
    private fun writeResponseBodyToDisk(destinationFile: File, body: ResponseBody): Observable<DownloadProgress> {
        return Observable.create { observableEmitter ->
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                // Each read fills at most 4096 bytes, so larger bodies produce one progress event
                // per chunk.
                val fileReader = ByteArray(4096)
                var fileSizeDownloaded = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(destinationFile)

                val fileSize = body.contentLength()

                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) break
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read

                    // fileSize comes from contentLength(), which is -1 when the length is unknown.
                    // The percent is then reported as 0. Example: 2048 of 8192 bytes gives 25.
                    val percent = if (fileSize > 0) (fileSizeDownloaded.toFloat() / fileSize * 100).toInt() else 0
                    observableEmitter.onNext(DownloadProgress(percent, false))
                }

                outputStream.flush()

                // Only this event has isCompleted set, and only it carries the destination file;
                // uploadToSOM waits for this flag.
                observableEmitter.onNext(DownloadProgress(100, true, destinationFile))
            } catch (e: IOException) {
                // On an IOException the partial file is removed, and the error is passed on to
                // subscribers. They see no completed DownloadProgress in that case.
                if (destinationFile.exists()) {
                    destinationFile.delete()
                }
                observableEmitter.tryOnError(e)
            } finally {
                try {
                    // After a delivered error the emitter ignores this completion. Streams are
                    // closed here on both paths.
                    observableEmitter.onComplete()
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    observableEmitter.onError(e)
                }
            }
        }
    }

    /**
     * Builds a one-off client whose interceptor wraps each response body in DownloadResponseBody.
     * Its callback pushes integer progress straight to this emitter. The emitter is always
     * completed in finally, and that completion is ignored after an error.
     */
    fun downloadFile(url: String): Observable<Int> {
        return Observable.create { emitter ->
            try {
                val client = OkHttpClient.Builder()
                client.addInterceptor( object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val response = chain.proceed(chain.request())
                        val body = response.body
                        val builder = response.newBuilder()
                        if (body != null) {
                            builder.body(
                                DownloadResponseBody(body) {
                                    emitter.onNext(it)
                                }
                            )
                        }
                        return builder.build()
                    }
                })

                // Retrofit.Builder needs a base URL before build(); the requested address is the
                // url passed to downloadImage.
                Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(client.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(DownloadService::class.java)
                    .downloadImage(url)
                    .blockingGet()
            } catch (ex: Exception) {
                emitter.tryOnError(ex)
            } finally {
                emitter.onComplete()
            }
        }
    }

    /**
     * Runs four steps in order: request a preview-image upload URL with the video's metadata,
     * upload the preview image, request a video upload URL for an "mp4" file, then upload the
     * video. Only the final upload's subscription is added to the caller's CompositeDisposable, so
     * the caller can dispose it from outside.
     */
    fun upload(video: Video, videoUploadUrl: String, metaDataUploadUrl: String, disposable: CompositeDisposable): Observable<RequestProgress> {
        return asyncVideoService.flatMap { videoService ->
            val previewImageUrlRequest = VideoService.PreviewImageUploadUrlRequest(
                video.durationMs,
                video.resolution,
                video.filename,
                video.lastModified(context) / 1000
            )
            videoService.getPreviewImageUploadUrl(metaDataUploadUrl, previewImageUrlRequest)
                .flatMap {
                    uploadPreviewImage(video, it.previewUploadUrl)
                }
                .flatMap {
                    videoService.getVideoUploadUrl(videoUploadUrl, VideoService.VideoUploadUrlRequest(video.filename, "mp4"))
                }
                .flatMap {
                    uploadVideo(video, it.url).doOnSubscribe { d ->
                        disposable.add(d)
                    }
                }
        }
    }

    /**
     * Does nothing when no preview video has been published.
     */
    fun deletePreviewVideo() {
        previewVideo.value?.deleteFile(context)
    }

    /**
     * Publishes the copy rather than the draft, and returns false without publishing when addVideo
     * returns null.
     */
    fun makePreviewVideo(draftVideo: Video): Boolean {
        val copyFile = fileManager.addVideo(draftVideo.getFile(context))
        return if (copyFile != null) {
            previewVideo.onNext(copyFile)
            true
        } else {
            false
        }
    }

    /**
     * Copies every segment. The first successful copy starts the Playlist, and later ones are
     * appended as end segments. Saving progress is published once per segment with weight 100 /
     * size, for example 33 each for 3 segments. The method returns true only if every copy
     * succeeded. Any playlist built is published after all copies, even on partial success.
     */
    fun makePreviewPlayList(draftVideo: Playlist, recordingSession: RecordingSession): Boolean {
        var playlist: Playlist? = null

        return draftVideo.segments.map { segment ->
            val progressWeight = 100 / draftVideo.segments.size
            val copiedTempSavingFile = fileManager.addVideo(segment.video.getFile(context))
            if (copiedTempSavingFile != null) {
                when(playlist) {
                    null -> playlist = Playlist(copiedTempSavingFile)
                    else -> playlist?.addEndSegment(copiedTempSavingFile)
                }
                recordingSession.publishSavingProgress(Editor.Progress(percent = progressWeight))
                true
            } else {
                recordingSession.publishSavingProgress(Editor.Progress(percent = progressWeight))
                false
            }
        }.filter { it } .size == draftVideo.segments.size
        .also {
            playlist?.let { previewPlaylist.onNext(it) }
        }
    }

    /**
     * Keeps only URIs that pass checkValidVideo and takes a persistable read grant for each before
     * building its Video. If that call throws, Observable.create turns the exception into an error
     * and nothing is inserted. Example: 3 URIs, one invalid and one already stored, give
     * notImported [invalid] and notInserted [stored].
     */
    fun import(uris: List<Uri>, shouldLogging: Boolean = true): Observable<ImportResult> {
        return Observable.create<List<Video>> { emitter ->
            val videos = uris
                .filter { fileManager.checkValidVideo(it) }
                .mapNotNull { uri ->
                    context.contentResolver
                        .takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    fileManager.createVideoFromUri(uri)
                }
            if(shouldLogging) {
                amplitudeLogger.logImport(videos)
            }
            emitter.onNext(videos)
            emitter.onComplete()
        }.flatMap { videos ->
            insertAll(videos).map { insertedVideos ->
                val notInsertedVideos = videos.subtract(insertedVideos).toList().map { it.parseUri() }
                // URIs that failed validation, or for which createVideoFromUri returned null, are
                // the ones never turned into a Video.
                val notImportedVideos = uris.subtract(videos.map { it.parseUri() }).toList()
                ImportResult(notInsertedVideos, notImportedVideos)
            }
        }
    }

    /**
     * Follows the same pattern as uploadSharedVideo, but passes each RequestProgress through
     * unchanged and blocks on the plain upload service.
     */
    private fun uploadVideo(video: Video, url: String): Observable<RequestProgress> {
        return Observable.create { emitter ->
            try {
                val parsedUri = Uri.parse(video.uri)
                val inputStream = context.contentResolver.openInputStream(parsedUri)

                inputStream?.let { stream ->
                    val contentLength = getVideoSize(parsedUri)

                    val countingBody = CountingRequestBody(
                        stream,
                        contentLength
                    ) {
                        emitter.onNext(it)
                    }
                    asyncUploadService.blockingFirst()
                        .uploadVideo(url, countingBody)
                        .blockingGet()
                }
                emitter.onComplete()
            } catch (ex: Exception) {
                emitter.tryOnError(ex)
            }
        }
    }

    private fun getVideoSize(uri: Uri): Long {
        return fileManager.getVideoSize(uri)
    }

    /**
     * Writes a JPEG of the video's preview frame to a cache file named after the video, then
     * uploads that file. If previewImage returns null, the byte array is empty and an empty file
     * is uploaded. FileOutputStream overwrites any earlier file with the same name.
     */
    private fun uploadPreviewImage(video: Video, url: String): Observable<ResponseBody> {
        return asyncUploadService.flatMap {
            val dest = File(context.cacheDir, "${video.filename}-screenshot.jpg")
            dest.createNewFile()

            val bitmap = fileManager.previewImage(video.uri)
            val bos = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 0, bos)
            val bitmapData: ByteArray = bos.toByteArray()

            val fos = FileOutputStream(dest)
            fos.write(bitmapData)
            fos.flush()
            fos.close()

            it.uploadPreviewImage(url, RequestBody.create(
                "image/*".toMediaTypeOrNull(),
                dest
            )).toObservable()
        }
    }

    /**
     * A row is dangling when its parsed uri fails checkValidVideo.
     */
    private fun filterDanglingVideos(videos: List<Video>): List<Video> {
        return videos.filter {
            val uri = Uri.parse(it.uri)
            fileManager.checkValidVideo(uri).not()
        }
    }

    // Don't care if some new videos deleted from list
    private fun checkNewVideos(videos: List<Video>): Observable<List<Video>> {
        // The scan includes the legacy folder only when shouldLoadLegacyVideos allows it. The flag
        // is cleared before any insert, even when nothing is found, so the includeSomFolder path
        // applies to a single scan. The caller gets the list it passed in, not the inserted one.
        val newVideos = fileManager.listVideos(shouldLoadLegacyVideos())
        preferenceManager.saveIncludeSOMfolder(false)
        return when {
            newVideos.isNotEmpty() -> {
                insertAll(newVideos).map { videos }
            }
            else -> {
                Observable.just(videos)
            }
        }
    }

    /**
     * Dangling rows are force-deleted, which always removes the DAO rows and also pushes them to
     * danglingVideos.
     */
    private fun checkDanglingVideos(videos: List<Video>): Observable<Unit> {
        val danglingVideos = filterDanglingVideos(videos)
        return when {
            danglingVideos.isNotEmpty() -> {
                forceDeleteAll(danglingVideos)
            }
            else -> {
                Observable.just(Unit)
            }
        }
    }

    /**
     * A video counts as dangling when its input stream is null or opening it throws. A stream that
     * opens is closed at once; only the open is tested.
     */
    private fun checkDanglingVideosAfterDelete(videos: List<Video>): Observable<Unit> {
        val danglingVideos = videos.filter { video ->
            try {
                val stream = video.inputStream(context)
                stream?.close()
                stream == null
            } catch (e: Exception) {
                true
            }
        }

        return if (danglingVideos.isNotEmpty()) {
            forceDeleteAll(danglingVideos)
        } else {
            Observable.just(Unit)
        }
    }

    /**
     * Called from insertAll and update, only after the DAO write has emitted.
     */
    private fun emitNewVideos(videos: List<Video>) {
        newVideos.onNext(videos)
    }

    /**
     * Called from internalDeleteAll with the full requested list, after the DAO delete emits.
     */
    private fun emitDanglingVideos(videos: List<Video>) {
        danglingVideos.onNext(videos)
    }
}
