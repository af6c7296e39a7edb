/*
 * Prepares a mixed list of local and Drive videos for publishing to a sharing site, lets the
 * screen edit their shared settings, and uploads every pending entry while reporting progress
 * through LiveData. setVideos fills sharedVideos, and every later edit or upload callback replaces
 * that list with a new list of copies, matching entries by id. upload checks the user, marks
 * pending entries as uploading and hands the list to uploadAll, which starts one uploadOne
 * subscription per pending video on a shared thread pool. Results come back on the main thread and
 * are merged in through updateSharedVideoProperty. onCleared disposes the subscriptions and stops
 * the pool under the same lock that uploadOne takes, so no upload starts after it.
 */
package com.lorromex.app.videos

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.UserRepository
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.events.EventAppBus
import com.lorromex.app.events.EventData
import com.lorromex.app.extension.observeOnce
import com.lorromex.app.model.Channel
import com.lorromex.app.model.SharedUser
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.Video
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.util.DateTimeFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import javax.inject.Inject

class SharingToSOMViewModel @Inject constructor(
    private val app: Application,
    private val userRepository: UserRepository,
    private val videoRepository: VideoRepository,
    private val fileManager: FileManager,
    private val amplitudeLogger: AmplitudeLogger,
    private val prefManager: PreferenceManager
) : BaseViewModel() {
    /**
     * The single source of truth for the screen; the update methods do nothing while it is null,
     * so setVideos must run first.
     */
    val sharedVideos = MutableLiveData<MutableList<SharedVideo>?>()
    /**
     * Set to the entry that most recently finished uploading.
     */
    val sharedVideo = MutableLiveData<SharedVideo?>()
    val channels = MutableLiveData<List<Channel>>()
    val isUploading = MutableLiveData<Boolean?>()
    /**
     * Stays false until an upload is finished for every entry.
     */
    val isUploaded = MutableLiveData<Boolean?>()
    val isShowPassword = MutableLiveData<Boolean>()
    /**
     * Bus that receives one log event per completed upload.
     */
    private val eventLogObserver = EventAppBus()

    /**
     * subscribeOn places each upload subscription on this fixed pool of four threads; onCleared
     * shuts it down.
     */
    private var uploadSOMExecutorService: ExecutorService = Executors.newFixedThreadPool(4)
    /**
     * Nullable so that onCleared can mark it gone; it is read and written only while holding the
     * lock on this object.
     */
    private var sharingDisposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Local videos come first, then Drive files, so two ids and one Drive file give three entries
     * with the Drive entry last.
     */
    fun setVideos(ids: LongArray, driveFiles: Array<DriveFile>) {
        observeOnce(videoRepository.findByIds(ids)) {
            val videos = it.map { video -> createSharedVideo(video) }.toMutableList()
            val driveVideos = driveFiles.map { driveFile -> createDriveSharedVideo(driveFile) }.toMutableList()

            sharedVideos.value = (videos + driveVideos).toMutableList()
        }
    }

    fun upload() {
        // The callback is given the io scheduler, which is why the flags and the list are posted
        // with postValue instead of being set directly.
        observeOnce(userRepository.getSharedUser(), {
            sharedVideos.value?.let { list ->
                isUploading.postValue(true)
                isUploaded.postValue(false)

                // Guest mode uploads with no user, so uploadOne must then find its target in the
                // share-site preference.
                val user = if (prefManager.isGuessMode()) null else it
                if (!prefManager.isGuessMode()) {
                    // A signed-in user without an e-mail cannot upload
                    if (user == null || user.email.isEmpty()) {
                        isUploading.postValue(false)
                        return@let
                    }
                }

                // This marks the videos that are not yet uploaded as uploading in the UI.
                // uploadAll reads the original list rather than this copy, so its uploading
                // filter sees the earlier state. The copy is posted before any upload starts.
                val sharingVideos = list.map { video ->
                    if (!video.uploaded) {
                        video.copy(uploading = true)
                    } else {
                        video
                    }
                }.toMutableList()
                sharedVideos.postValue(sharingVideos)
                // Gets the list as it was before the uploading copy was posted.
                uploadAll(list, user)
            }
        }, {}, obserThread = Schedulers.io())
    }

    /**
     * The entry is found by id, so an older copy of the video still updates the current entry.
     */
    fun updateTitle(sharedVideo: SharedVideo, title: String?) {
        updateSharedVideoProperty(sharedVideo.id) { it.copy(title = title) }
    }

    fun updateDescription(sharedVideo: SharedVideo, description: String?) {
        updateSharedVideoProperty(sharedVideo.id) { it.copy(description = description) }
    }

    /**
     * Applies to every entry; a null option clears both the searchable flag and the visibility.
     */
    fun updateSearchableOption(option: ChromeosVisibilityView.VisibilityEnum?) {
        sharedVideos.value?.let {
            sharedVideos.value = it.map { video ->
                video.copy(searchable = option?.searchable, somVisibility = option)
            }.toMutableList()
        }
    }

    fun updateShowPassword(visibilityEnum: ChromeosVisibilityView.VisibilityEnum?) {
        // True only for the PASSWORD visibility.
        isShowPassword.value = visibilityEnum == ChromeosVisibilityView.VisibilityEnum.PASSWORD
    }

    fun updatePassword(password: String?) {
        sharedVideos.value?.let {
            sharedVideos.value = it.map { video ->
                video.copy(password = password)
            }.toMutableList()
        }
    }

    fun updateChannel(channel: Channel?) {
        sharedVideos.value?.let {
            sharedVideos.value = it.map { video ->
                video.copy(channelId = channel?.id)
            }.toMutableList()
        }
    }

    /**
     * For example, the line "12=Main<TAB>x" has two tab-separated fields and gives Channel("12",
     * "Main"). A line with no tab or with three or more fields gives nothing.
     */
    fun getChannels(sharedUser: SharedUser) {
        observeOnce(videoRepository.getChannels(sharedUser.channelsUrl)) {
            // One channel per line: "id=name<TAB>..."; the list always starts with an empty channel
            val channels = it.string().split("\n")
                .flatMap { line ->
                    val splits = line.split("\t")
                    if (splits.size > 1) {
                        val channel = splits[0].split("=")
                        if (splits.size == 2) {
                            listOf(Channel(channel[0], channel[1]))
                        } else {
                            listOf()
                        }
                    } else {
                        listOf()
                    }
                }.toMutableList()
            // The empty first entry gives a null channel id when passed to updateChannel.
            channels.add(0, Channel(null, null))
            this.channels.value = channels
        }
    }

    /**
     * A null list gives false and an empty list gives true. Otherwise every entry needs a
     * non-empty title and no prior upload, so a single uploaded entry makes this false.
     */
    fun canUpload(sharingVideos: List<SharedVideo>?): Boolean {
        sharingVideos?.let {
            if (it.isEmpty()) return true
            return sharingVideos.all { video -> !video.title.isNullOrEmpty() && !video.uploaded }
        }
        return false
    }

    private fun uploadAll(videos: MutableList<SharedVideo>, user: SharedUser?) {
        // Skips entries that are already uploaded or already in flight, so a second call does not
        // start duplicates.
        videos.filter { !it.uploaded && !it.uploading }.forEach { uploadOne(it, user) }
    }

    private fun uploadOne(video: SharedVideo, user: SharedUser?) {
        // The share-site preference wins over the user's upload URL; when both are null no upload
        // starts for this video.
        val uploadUrl = prefManager.getShareSiteUrl() ?: user?.createUploadUrl
        uploadUrl?.let { synchronized(this) {
            // A null container means onCleared has run, so no upload starts.
            val disposables = sharingDisposables ?: return@let
            val disposable = videoRepository
                .uploadToSOM(video, uploadUrl)
                .subscribeOn(Schedulers.from(uploadSOMExecutorService))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (sharedVideo, progress) ->
                        // In guest mode the playback url is fetched from the success url once the upload is done
                        if (progress.toInt() == 100 && prefManager.isGuessMode() && prefManager.getUrlSuccess() != null) {
                            val urlCode = videoRepository.getChannels(prefManager.getUrlSuccess()!!)
                            urlCode.observeOnce({
                                updateSharedVideoProperty(sharedVideo.id) { current ->
                                    current.copy(
                                        uploadUrl = sharedVideo.uploadUrl,
                                        notificationUrl = sharedVideo.notificationUrl,
                                        playbackUrl = it.string(),
                                        progress = progress.toInt()
                                    )
                                }
                            }, {
                                // Without a playback URL only the progress is stored, and the
                                // error is shown.
                                updateSharedVideoProperty(sharedVideo.id) { current ->
                                    current.copy(
                                        uploadUrl = sharedVideo.uploadUrl,
                                        notificationUrl = sharedVideo.notificationUrl,
                                        progress = progress.toInt()
                                    )
                                }
                                Toast
                                    .makeText(app, R.string.sharing_to_som_error, Toast.LENGTH_LONG)
                                    .show()
                            })
                        } else {
                            // Only the URLs and the progress come from the emitted value; the
                            // title and the options edited on screen stay as they are in the list.
                            updateSharedVideoProperty(sharedVideo.id) {
                                it.copy(
                                    uploadUrl = sharedVideo.uploadUrl,
                                    notificationUrl = sharedVideo.notificationUrl,
                                    playbackUrl = sharedVideo.playbackUrl,
                                    progress = progress.toInt()
                                )
                            }
                        }
                    },
                    {
                        // Only this video is reset, but isUploading is cleared even if other
                        // uploads are still running.
                        it.printStackTrace()
                        isUploading.value = false
                        Toast
                            .makeText(app, R.string.sharing_to_som_error, Toast.LENGTH_LONG)
                            .show()

                        amplitudeLogger.logPublishToSOM(false, video)

                        resetUploadingVideos(video)
                    },
                    {
                        // The entry is marked uploaded and, through also, published to sharedVideo
                        // as well.
                        updateSharedVideoProperty(video.id) {
                            it.copy(uploaded = true, uploading = false).also { current ->
                                sharedVideo.value = current
                            }
                        }

                        // isUploaded becomes true only if it already holds false, and a null value
                        // is left alone. Every entry then gets allUploaded set.
                        if (sharedVideos.value?.all { it.uploaded } == true) {
                            isUploaded.value?.let { uploaded ->
                                if (!uploaded) {
                                    isUploaded.value = true
                                }
                            }
                            isUploading.value = false

                            sharedVideos.value = sharedVideos.value?.map { current ->
                                current.copy(allUploaded = true)
                            }?.toMutableList()
                        }

                        amplitudeLogger.logPublishToSOM(true, video)
                        // The event uses the current time as its id and carries the stock id, or
                        // an empty string when there is none.
                        eventLogObserver.send(
                            EventData(
                                id = System.currentTimeMillis(),
                                msg = video.video?.stockIdUsed ?: "",
                                isLog = true,
                            )
                        )
                    }
                )
            // The container is created with the ViewModel, and onCleared disposes every
            // subscription so that no callback touches LiveData after the ViewModel is gone.
            disposables.add(disposable)
        } }
    }

    /**
     * Clears the URL and the progress and both flags, so a later call to upload picks this entry
     * up again.
     */
    private fun resetUploadingVideos(sharedVideoParam: SharedVideo) {
        sharedVideos.value = sharedVideos.value?.map { sharedVideo ->
            if (sharedVideo.id == sharedVideoParam.id) {
                sharedVideo.copy(uploadUrl = null, progress = null, uploaded = false, uploading = false)
            } else {
                sharedVideo
            }
        }?.toMutableList()
    }

    /**
     * An unknown id or a null list leaves the data untouched; otherwise a new list is assigned
     * with only the matching index replaced.
     */
    private fun updateSharedVideoProperty(id: Long, updater: (SharedVideo) -> SharedVideo) {
        sharedVideos.value?.let { list ->
            list.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { index ->
                val current = list[index]
                val updated = updater(current)

                sharedVideos.value = list.mapIndexed { i, it ->
                    if (index == i) {
                        updated
                    } else {
                        it
                    }
                }.toMutableList()
            }
        }
    }

    /**
     * An entry counts as already uploaded when the video has a publishedAt value, and its default
     * title is the formatted last-modified time.
     */
    private fun createSharedVideo(video: Video): SharedVideo {
        return SharedVideo(
            video,
            video.id,
            video.uri,
            getDefaultTitle(video),
            null,
            "",
            fileManager.getFileMetadata(video.parseUri()).extension,
            video.resolution,
            video.durationMs / 1000,
            playbackUrl = video.playbackUrl,
            progress = 0,
            uploaded = video.publishedAt != null
        )
    }

    /**
     * The Drive file is attached to both the converted Video and the SharedVideo built from it.
     */
    private fun createDriveSharedVideo(driveFile: DriveFile): SharedVideo {
        val video = driveFile.toVideo(fileManager)
        video.driveFile = driveFile
        return createSharedVideo(video).also { it.driveFile = driveFile }
    }

    private fun getDefaultTitle(video: Video): String {
        val date = video.lastModified(app)
        return DateTimeFormatter.formatDateTimeV2(date)
    }

    /**
     * Takes the same lock as uploadOne, so an upload cannot add a subscription between the dispose
     * call and the null assignment.
     */
    override fun onCleared() {
        super.onCleared()

        // After dispose, clear has no further effect. Setting the field to null stops any later
        // upload from starting.
        synchronized(this) {
            sharingDisposables?.dispose()
            sharingDisposables?.clear()
            sharingDisposables = null
            // shutdown refuses new tasks but does not interrupt tasks that are already running.
            uploadSOMExecutorService.shutdown()
        }
    }

    /**
     * Reads the same share-site preference that uploadOne prefers as its upload target.
     */
    val endpointUpload: String? get() {
        return prefManager.getShareSiteUrl()
    }

    val videoOfferedUpload: Boolean? get() {
        return prefManager.getHaveVideoOffer()
    }

    val preference: PreferenceManager get() {
        return prefManager
    }
}
