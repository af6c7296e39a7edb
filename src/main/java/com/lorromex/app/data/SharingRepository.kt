/*
 * Tracks uploads of recordings to the SOM server, Google Drive and YouTube, keeping one
 * SharedVideo entry per publish in a LiveData list that the UI observes. Each publish call appends
 * an entry with zeroed progress and may trim the recording first with Editor. It then subscribes
 * to an upload stream on the io scheduler and applies each emission to that entry by id on the
 * main thread. Drive and YouTube uploads need the helpers that selectDriveAccount and
 * selectYoutubeAccount create, so those must run first. All flows share one trim disposable and
 * one upload disposable, so a cancel stops whichever operation started last.
 */
package com.lorromex.app.data

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.YoutubeUploadRequest
import com.lorromex.app.editing.Editor
import com.lorromex.app.events.EventAppBus
import com.lorromex.app.events.EventData
import com.lorromex.app.extension.modifyAt
import com.lorromex.app.extension.observeOnce
import com.lorromex.app.extension.safeCoerceIn
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.Video
import com.lorromex.app.recording.chromeos.PublishModalType
import com.lorromex.app.ui.Event
import com.lorromex.app.util.ExternalAppUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import net.openid.appauth.AuthState

/**
 * Held as a singleton, so the entry list, current ids and service helpers are shared by every
 * screen that injects it.
 */
@Singleton
class SharingRepository @Inject constructor(
    private val context: Context,
    private val videoRepository: VideoRepository,
    private val editor: Editor,
    private val preferenceManager: PreferenceManager,
    private val fileManager: FileManager,
    private val amplitudeLogger: AmplitudeLogger
) {
    /**
     * Set with postValue from selectDriveAccount, which may run off the main thread. It is null
     * until an account has been found.
     */
    val googleSignInAccount = MutableLiveData<Account?>()
    val youtubeSignInAccount = MutableLiveData<YoutubeSignInAccount>()
    /**
     * Entries are only appended, by the publish calls, and only removed on cancel. Lookups by id
     * take the first match, so when an id appears twice the earlier entry is the one read and
     * updated.
     */
    val sharedVideos = MutableLiveData<List<SharedVideo>>(emptyList())
    val currentSharedVideoId = MutableLiveData<Long?>()
    /**
     * Channel publishes track their entry here instead of in currentSharedVideoId, so a channel
     * upload and a modal upload can be current at the same time.
     */
    val currentChannelVideoId = MutableLiveData<Long?>()
    /**
     * Null means no publish modal. share() does nothing while it is null, and publishChannel never
     * sets it.
     */
    val publishModalType = MutableLiveData<PublishModalType?>().apply { value = null }
    /**
     * Wrapped in Event so the recovery intent from a UserRecoverableAuthIOException reaches the UI
     * once, even after observers re-attach.
     */
    val recoverYoutubeUpload = MutableLiveData<Event<Intent>>()
    val recoverDriveUpload = MutableLiveData<Event<Intent>>()
    /**
     * Receives one EventData, with time, stock id and true, on each upload that completes, from
     * any of the three services.
     */
    private val eventLogObserver = EventAppBus()

    /**
     * Null until selectDriveAccount finds an account. While it is null, publishDrive returns
     * before touching any state.
     */
    private var driveServiceHelper: DriveServiceHelper? = null
    private var youtubeServiceHelper: YoutubeServiceHelper? = null
    /**
     * Only the latest upload and trim are kept here. commonCancel disposes both, whichever flow
     * started them.
     */
    private var shareDisposable: Disposable? = null
    private var trimDisposable: Disposable? = null

    companion object {
        private const val TYPE_DRIVE = "drive"
        /**
         * Progress values run from MIN_PROGRESS to MAX_PROGRESS. When a trim comes first, it fills
         * 0 to TRIM_PROGRESS_AMOUNT and the upload fills the rest.
         */
        private const val MAX_PROGRESS = 100
        private const val TRIM_PROGRESS_AMOUNT = 50
        private const val MIN_PROGRESS = 0
    }

    /**
     * Worked out on each read, so it is null whenever the current id has no matching entry, for
     * example after a cancel.
     */
    val currentSharedVideo: SharedVideo?
        get() = sharedVideos.value?.firstOrNull { video -> video.id == currentSharedVideoId.value }

    val currentChannelVideo: SharedVideo?
        get() = sharedVideos.value?.firstOrNull { video -> video.id == currentChannelVideoId.value }

    /**
     * Without a trim range or local video, the upload fills the whole 0 to 100 bar. Otherwise the
     * trim fills 0 to 50, the upload reads the trimmed copy and fills 50 to 100, and the copy is
     * deleted once the upload ends or is disposed.
     */
    fun publishSOM(sharedVideo: SharedVideo, extreme: Extreme?, createUploadUrl: String) {
        publishModalType.value = PublishModalType.SOM
        if (extreme == null || sharedVideo.video == null) {
            setCurrentSharedVideo(sharedVideo, false, true)
            publishSOMInternal(sharedVideo.id, createUploadUrl, MIN_PROGRESS)
        } else {
            setCurrentSharedVideo(sharedVideo, true, true)
            // The callback only runs when the trim yields a new video, so a failed trim never
            // starts the upload.
            trimBeforePublish(sharedVideo.id, extreme, TRIM_PROGRESS_AMOUNT) { newVideo ->
                publishSOMInternal(sharedVideo.id, createUploadUrl, TRIM_PROGRESS_AMOUNT) {
                    newVideo.deleteFile(context)
                }
            }
        }
    }

    /**
     * Does nothing if the entry for id is gone, for example after a cancel. onUploadCompleted runs
     * on error, on completion and on dispose, so cleanup happens however the upload stops.
     */
    private fun publishSOMInternal(
        id: Long,
        createUploadUrl: String,
        progressMin: Int,
        onUploadCompleted: () -> Unit = {}
    ) {
        val sharedVideo = findSharedVideoById(id)
        if (sharedVideo != null) {
            // Each emission pairs the server response with an upload status on a 0 to 100 scale.
            // For example, status 40 with progressMin 50 gives 0.4, then 40 * 50 / 100 = 20, plus
            // 50, which is 70 overall.
            shareDisposable = videoRepository.uploadToSOM(sharedVideo, createUploadUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { onUploadCompleted() }
                .subscribe({ (publishResponse, uploadStatus) ->
                    val progress = uploadStatus.toInt()
                    updateProgress(
                        id,
                        calculatePublishProgress(progress / 100.0, progressMin),
                        progress
                    )
                    // The playback URL is only looked for once the upload reaches 100. It comes
                    // from the response, or, in guess mode with a saved success URL, from the body
                    // of the getChannels reply. Errors from that lookup are ignored.
                    if (progress == 100) {
                        val playbackUrl = publishResponse.playbackUrl
                        val urlSuccess = preferenceManager.getUrlSuccess()
                        if (playbackUrl != null) {
                            updateSharedVideoPublishedUrl(id, playbackUrl)
                        } else if (preferenceManager.isGuessMode() && urlSuccess != null) {
                            videoRepository.getChannels(urlSuccess)
                                .observeOnce(
                                    onNext = { urlResponse ->
                                        updateSharedVideoPublishedUrl(
                                            id,
                                            urlResponse.string()
                                        )
                                    },
                                    onError = {}
                                )
                        }
                    }
                }, {
                    // Errors and completion both mark the entry completed with progress 100. The
                    // two are told apart by error.
                    updateSharedVideoCompletedStatus(id, it)
                    onUploadCompleted()
                    amplitudeLogger.logPublishToSOM(false, sharedVideo)
                }, {
                    updateSharedVideoCompletedStatus(id, null)
                    onUploadCompleted()
                    amplitudeLogger.logPublishToSOM(true, sharedVideo)
                    // Event logger
                    val stockId = sharedVideo.video?.stockIdUsed ?: ""
                    // An empty stock id is sent when the video has none or the entry has no video.
                    eventLogObserver.send(EventData(System.currentTimeMillis(), stockId, true))
                })
        }
    }

    /**
     * Follows the same trim-then-upload path as publishSOM and also uploads to SOM. It records the
     * entry as the current channel video and leaves publishModalType unchanged.
     */
    fun publishChannel(channelVideo: SharedVideo, extreme: Extreme?, createUploadUrl: String) {
        if (extreme == null || channelVideo.video == null) {
            setCurrentChannelVideo(channelVideo, false, true)
            publishSOMInternal(channelVideo.id, createUploadUrl, MIN_PROGRESS)
        } else {
            setCurrentChannelVideo(channelVideo, true, true)
            trimBeforePublish(channelVideo.id, extreme, TRIM_PROGRESS_AMOUNT) { newVideo ->
                publishSOMInternal(channelVideo.id, createUploadUrl, TRIM_PROGRESS_AMOUNT) {
                    newVideo.deleteFile(context)
                }
            }
        }
    }

    /**
     * Without a Drive helper nothing happens: no entry is added and the modal type is not set.
     */
    fun publishDrive(sharedVideo: SharedVideo, extreme: Extreme?) {
        if (driveServiceHelper == null) {
            return
        }
        publishModalType.value = PublishModalType.Drive
        if (extreme == null || sharedVideo.video == null) {
            setCurrentSharedVideo(sharedVideo, false, true)
            publishDriveInternal(sharedVideo.id, MIN_PROGRESS)
        } else {
            setCurrentSharedVideo(sharedVideo, true, true)
            trimBeforePublish(sharedVideo.id, extreme, TRIM_PROGRESS_AMOUNT) { newVideo ->
                publishDriveInternal(sharedVideo.id, TRIM_PROGRESS_AMOUNT) {
                    newVideo.deleteFile(context)
                }
            }
        }
    }

    private fun publishDriveInternal(
        id: Long,
        progressMin: Int,
        onUploadCompleted: () -> Unit = {}
    ) {
        if (driveServiceHelper == null) {
            return
        }
        val sharedVideo = findSharedVideoById(id)
        // Drive needs the entry's video. The SOM path does not check for one.
        if (sharedVideo == null || sharedVideo.video == null) {
            return
        }
        // Emissions are optional values, and empty ones are skipped. Progress is a fraction of 1,
        // and a negative value leaves the bars unchanged but still lets a published URL through.
        // For example, 0.25 with progressMin 0 gives 25 overall and 25 uploading.
        shareDisposable = driveServiceHelper?.uploadVideo(sharedVideo)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnDispose { onUploadCompleted() }
            ?.subscribe({
                it.ifPresent { sharingProgress ->
                    if (sharingProgress.progress >= 0) {
                        updateProgress(
                            id,
                            calculatePublishProgress(sharingProgress.progress, progressMin),
                            (sharingProgress.progress * 100).toInt()
                        )
                    }
                    if (sharingProgress.publishedUrl != null) {
                        updateSharedVideoPublishedUrl(id, sharingProgress.publishedUrl)
                    }
                }
            }, { throwable ->
                updateSharedVideoCompletedStatus(id, throwable)
                onUploadCompleted()
                // An auth error the user can resolve drops the entry and closes the modal through
                // cancelPublish. The intent is then handed to the UI to ask the user for consent.
                if (throwable is UserRecoverableAuthIOException) {
                    cancelPublish()
                    recoverDriveUpload.value = Event(throwable.intent)
                }
                amplitudeLogger.logPublishToGoogleDrive(false, sharedVideo)
            }, {
                updateSharedVideoCompletedStatus(id, null)
                onUploadCompleted()
                amplitudeLogger.logPublishToGoogleDrive(true, sharedVideo)
                // Event logger
                val stockId = sharedVideo.video.stockIdUsed ?: ""
                eventLogObserver.send(EventData(System.currentTimeMillis(), stockId, true))
            })
    }

    /**
     * Returns before any state change when selectYoutubeAccount has not created a helper.
     * Otherwise it follows the same trim-then-upload flow as publishDrive.
     */
    fun publishYoutube(
        sharedVideo: SharedVideo,
        extreme: Extreme?,
        request: YoutubeUploadRequest
    ) {
        if (youtubeServiceHelper == null) {
            return
        }
        publishModalType.value = PublishModalType.Youtube
        if (extreme == null || sharedVideo.video == null) {
            setCurrentSharedVideo(sharedVideo, false, true)
            publishYoutubeInternal(sharedVideo.id, request, MIN_PROGRESS)
        } else {
            setCurrentSharedVideo(sharedVideo, true, true)
            trimBeforePublish(sharedVideo.id, extreme, TRIM_PROGRESS_AMOUNT) { newVideo ->
                publishYoutubeInternal(sharedVideo.id, request, TRIM_PROGRESS_AMOUNT) {
                    newVideo.deleteFile(context)
                }
            }
        }
    }

    private fun publishYoutubeInternal(
        id: Long,
        youtubeUpload: YoutubeUploadRequest,
        progressMin: Int,
        onUploadCompleted: () -> Unit = {}
    ) {
        if (youtubeServiceHelper == null) {
            return
        }
        val sharedVideo = findSharedVideoById(id)
        if (sharedVideo == null || sharedVideo.video == null) {
            return
        }
        // The file sent is the entry's uri: after a trim it is the cut copy, otherwise the
        // recording's own uri, as the Drive upload reads it.
        shareDisposable = youtubeServiceHelper?.uploadVideo(sharedVideo.video.copy(uri = sharedVideo.uri), youtubeUpload)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnDispose { onUploadCompleted() }
            ?.subscribe({ sharingProgress ->
                val progress = sharingProgress.progress
                // YouTube progress is passed through without the negative check the Drive path
                // uses, so it relies on calculatePublishProgress to keep the result at or above
                // progressMin.
                updateProgress(
                    id,
                    calculatePublishProgress(progress, progressMin),
                    (progress * 100).toInt(),
                )
                if (sharingProgress.publishedUrl != null) {
                    updateSharedVideoPublishedUrl(id, sharingProgress.publishedUrl)
                }
            }, { throwable ->
                updateSharedVideoCompletedStatus(id, throwable)
                onUploadCompleted()
                if (throwable is UserRecoverableAuthIOException) {
                    cancelPublish()
                    recoverYoutubeUpload.value = Event(throwable.intent)
                }
                // The channel name is null if the YouTube account details were never fetched.
                val channelName = youtubeSignInAccount.value?.channelName
                amplitudeLogger.logPublishToYoutube(false, channelName, sharedVideo)
            }, {
                updateSharedVideoCompletedStatus(id, null)
                onUploadCompleted()
                val channelName = youtubeSignInAccount.value?.channelName
                amplitudeLogger.logPublishToYoutube(true, channelName, sharedVideo)
                // Event logger
                val stockId = sharedVideo.video.stockIdUsed ?: ""
                eventLogObserver.send(EventData(System.currentTimeMillis(), stockId, true))
            })
    }

    /**
     * The new entry starts at 0. A phase that is part of this publish gets 0 and a phase that is
     * not gets null, for example encodingProgress null when there is no trim, which the UI can
     * tell apart from an encode at 0.
     */
    private fun setCurrentSharedVideo(
        sharedVideo: SharedVideo,
        willEncoding: Boolean,
        willUploading: Boolean
    ) {
        val progressPlaceholder = MIN_PROGRESS
        val uploadPlaceholder = if (willUploading) progressPlaceholder else null
        val encodePlaceholder = if (willEncoding) progressPlaceholder else null
        currentSharedVideoId.value = sharedVideo.id
        sharedVideos.value = (sharedVideos.value ?: emptyList()) + sharedVideo.copy(
            progress = progressPlaceholder,
            uploadingProgress = uploadPlaceholder,
            encodingProgress = encodePlaceholder,
            uploaded = false,
            error = null
        )
    }

    /**
     * Same placeholders as setCurrentSharedVideo, but the id is stored in currentChannelVideoId.
     */
    private fun setCurrentChannelVideo(
        channelVideo: SharedVideo,
        willEncoding: Boolean,
        willUploading: Boolean
    ) {
        val progressPlaceholder = MIN_PROGRESS
        val uploadPlaceholder = if (willUploading) progressPlaceholder else null
        val encodePlaceholder = if (willEncoding) progressPlaceholder else null
        currentChannelVideoId.value = channelVideo.id
        // Unlike setCurrentSharedVideo, error is not cleared here, so an error carried in
        // from channelVideo stays.
        sharedVideos.value = (sharedVideos.value ?: emptyList()) + channelVideo.copy(
            progress = progressPlaceholder,
            uploadingProgress = uploadPlaceholder,
            encodingProgress = encodePlaceholder,
            uploaded = false
        )
    }

    /**
     * Builds a new helper from the saved auth state on every call, replacing any earlier one. With
     * no saved state it returns an error and keeps the previous helper.
     */
    fun selectYoutubeAccount(): Observable<YoutubeSignInAccount> {
        val authState = preferenceManager.getYoutubeAuthState()
        if (authState == null) {
            return Observable.error(Throwable("Error login Youtube: Invalid AuthState"))
        }
        youtubeServiceHelper = YoutubeServiceHelper(context, authState)
        return youtubeServiceHelper!!.fetchDetails().doOnNext {
            youtubeSignInAccount.postValue(it)
        }
    }

    /**
     * An error from the YouTube details fetch ends the combined stream with that error, even if
     * Drive selection succeeded.
     */
    fun selectAccount(googleAccount: GoogleSignInAccount? = null): Observable<Unit> {
        // Completes only when both sources have emitted a value. selectDriveAccount only ever
        // completes, so it is given a default Unit for zip to pair. With no YouTube sign-in saved
        // there is no YouTube account to select, which is no error.
        return Observable.zip(
            selectDriveAccount(googleAccount).defaultIfEmpty(Unit),
            if (preferenceManager.getYoutubeAuthState() == null) Observable.just(Unit) else selectYoutubeAccount(),
            { _, _ -> }
        )
    }

    /**
     * Does nothing when no modal publish is current. Otherwise it stops the editor, disposes the
     * shared trim and upload, drops the entry and clears the modal type.
     */
    fun cancelPublish() {
        currentSharedVideoId.value?.let {
            commonCancel()
            removeSharedVideo(currentSharedVideoId.value)
            currentSharedVideoId.value = null
            publishModalType.value = null
        }
    }

    /**
     * Uses the same commonCancel, so it also stops a modal publish if that was the operation
     * started last.
     */
    fun cancelPublishChannel() {
        currentChannelVideoId.value?.let {
            commonCancel()
            removeSharedVideo(currentChannelVideoId.value)
            currentChannelVideoId.value = null
        }
    }

    /**
     * Removes only the first entry with the id. A null id matches nothing and leaves the list as
     * it is.
     */
    private fun removeSharedVideo(id: Long?) {
        sharedVideos.value?.let { videos ->
            val index = videos.indexOfFirst { it.id == id }
            if (index in videos.indices) {
                sharedVideos.value = videos.slice(0 until index) + videos.slice(index + 1 until videos.size)
            }
        }
    }

    /**
     * Disposing the upload fires its doOnDispose, which runs onUploadCompleted and so deletes a
     * trimmed copy. Both references are then cleared so a later cancel finds nothing to stop.
     */
    private fun commonCancel() {
        editor.stop()
        if (trimDisposable?.isDisposed == false) {
            trimDisposable?.dispose()
        }
        if (shareDisposable?.isDisposed == false) {
            shareDisposable?.dispose()
        }
        trimDisposable = null
        shareDisposable = null
    }

    /**
     * The work runs on subscription, not on this call. It emits no items and only completes. When
     * no account is found, the old helper and save location stay as they were.
     */
    fun selectDriveAccount(googleAccount: GoogleSignInAccount?): Observable<Unit> {
        return Observable.create<Unit> {
            val account = googleAccount ?: GoogleSignIn.getLastSignedInAccount(context)
            if (account != null) {
                googleSignInAccount.postValue(account.account)
                driveServiceHelper = DriveServiceHelper(context, account)
                preferenceManager.chooseSaveLocation(TYPE_DRIVE)
            }
            it.onComplete()
        }
    }

    fun openUpload() {
        currentSharedVideo?.playbackUrl?.let { ExternalAppUtil.openBrowser(context, it) }
    }

    /**
     * The label and the toast text are fixed. Nothing is copied when the current entry has no
     * playback URL yet.
     */
    fun copyLink() {
        currentSharedVideo?.playbackUrl?.let {
            ExternalAppUtil.copyToClipboard(
                context,
                "Published URL",
                it,
                context.getString(R.string.link_copied)
            )
        }
    }

    fun shareFacebook() = share("fb")

    fun shareTwitter() = share("tw")

    fun shareEmail() = share("email")

    fun shareTeam() = share("ms-teams")

    fun shareClassroom() = share("gc")

    /**
     * Needs both a modal type and a playback URL, otherwise nothing opens. The title falls back to
     * the video filename, then to an empty string. shareType is passed through as given.
     */
    private fun share(shareType: String) {
        val type = publishModalType.value ?: return
        currentSharedVideo?.playbackUrl?.let { playbackUrl ->
            val title =
                currentSharedVideo?.title ?: currentSharedVideo?.video?.filename ?: ""
            val uploadServiceType = type.uploadType
            // The title is encoded. The URL is inserted without encoding, so characters such as &
            // in it reach the query string as they are.
            val url =
                "${preferenceManager.getSOMHost()}/share_upload?type=$shareType&title=${Uri.encode(title)}&url=$playbackUrl&uploadType=$uploadServiceType"
            ExternalAppUtil.openBrowser(context, url)
        }
    }

    /**
     * The trimmed video is written to a new internal editing file. Trim progress is scaled into 0
     * to maxProgress.
     */
    private fun trimBeforePublish(
        id: Long,
        extreme: Extreme,
        maxProgress: Int,
        onTrimCompleted: (Video) -> Unit = {}
    ) {
        val sharedVideo = findSharedVideoById(id) ?: return
        val video = sharedVideo.video ?: return
        val editingFile = fileManager.createInternalEditingVideoFile()
        // Only the latest trim is kept. Starting a new one replaces the reference without
        // disposing the old one. A failed trim marks the entry completed with its error and never
        // starts the upload. Completion is ignored.
        trimDisposable = editor
            .trim(Playlist(video), extreme.startMs, extreme.endMs, editingFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progress ->
                val newVideo = progress.newVideo
                if (newVideo == null) {
                    // For example, percent 40 with maxProgress 50 gives 50 * 40 / 100 = 20. A null
                    // percent counts as 0 here, and passing null as encodingProgress keeps the
                    // entry's old value.
                    val totalProgress = (maxProgress * (progress.percent ?: 0) / 100f).toInt()
                    updateProgress(id, totalProgress.coerceAtMost(maxProgress), encodingProgress = progress.percent)
                } else {
                    // The uri is updated before the callback so the upload, which looks the entry
                    // up by id again, reads the trimmed file.
                    updateSharedVideoUri(sharedVideo.id, newVideo.uri)
                    onTrimCompleted(newVideo)
                    // Total progress is left as the upload has set it, and only the encoding bar
                    // is marked done.
                    updateProgress(id, encodingProgress = 100)
                }
            }, { updateSharedVideoCompletedStatus(id, it) }, {})
    }

    private fun findSharedVideoById(id: Long): SharedVideo? =
        sharedVideos.value?.find { video -> video.id == id }

    /**
     * Does nothing when the list is null or the id is absent, so emissions arriving after a cancel
     * has removed the entry are dropped.
     */
    private fun updateSharedVideoProperty(id: Long, updater: (oldSharedVideo: SharedVideo) -> SharedVideo) {
        sharedVideos.value?.let { videos ->
            val index = videos.indexOfFirst { it.id == id }
            if (index in videos.indices) {
                sharedVideos.value = videos.modifyAt(index) { updater(it) }
            }
        }
    }

    /**
     * A null argument keeps the old value, so this method cannot clear a progress field back to
     * null.
     */
    private fun updateProgress(
        id: Long,
        totalProgress: Int? = null,
        uploadingProgress: Int? = null,
        encodingProgress: Int? = null
    ) =
        updateSharedVideoProperty(id) { oldSharedVideo ->
            oldSharedVideo.copy(
                progress = totalProgress ?: oldSharedVideo.progress,
                uploadingProgress = uploadingProgress ?: oldSharedVideo.uploadingProgress,
                encodingProgress = encodingProgress ?: oldSharedVideo.encodingProgress
            )
        }

    /**
     * Success and failure both fill the bar and set uploaded, and they differ only in error. A
     * null throwable means success.
     */
    private fun updateSharedVideoCompletedStatus(id: Long, throwable: Throwable?) =
        updateSharedVideoProperty(id) { oldSharedVideo ->
            oldSharedVideo.copy(
                progress = MAX_PROGRESS,
                uploaded = true,
                error = throwable
            )
        }

    private fun updateSharedVideoPublishedUrl(id: Long, url: String) {
        val existingSharedVideo = findSharedVideoById(id)
        // Skipping an unchanged URL avoids pushing a new list to observers on every progress
        // emission that repeats it.
        if (url != existingSharedVideo?.playbackUrl) {
            updateSharedVideoProperty(id) { oldSharedVideo -> oldSharedVideo.copy(playbackUrl = url) }
        }
    }

    private fun updateSharedVideoUri(id: Long, uri: String) =
        updateSharedVideoProperty(id) { oldSharedVideo ->
            oldSharedVideo.copy(uri = uri)
        }

    /**
     * The fraction is turned into a percent and capped at 100, then scaled into minProgress to
     * 100. For example, 1.2 with min 50 caps at 100, then 100 * 50 / 100 = 50, plus 50, which is
     * 100. A negative fraction is passed to safeCoerceIn with minProgress and MAX_PROGRESS.
     */
    private fun calculatePublishProgress(progressPercentage: Double, minProgress: Int): Int {
        val progress = (progressPercentage * MAX_PROGRESS)
            .toInt()
            .coerceAtMost(MAX_PROGRESS)
        // Scale the progress into the range above minProgress
        return ((progress * (MAX_PROGRESS - minProgress) / MAX_PROGRESS.toFloat()).toInt() + minProgress)
            .safeCoerceIn(minProgress, MAX_PROGRESS)
    }
}
