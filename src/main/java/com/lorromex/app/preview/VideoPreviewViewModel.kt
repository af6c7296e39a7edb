/*
 * Holds the state of a video or playlist preview screen and passes trimming, deleting, sign-in,
 * sharing and publishing actions to the repositories and the editor. The form fields live in
 * LiveData: title, description, tags, visibility, password, channel and the trim range in extreme.
 * setVideo resets them when a different video arrives. Each publish method copies the current
 * field values into a SharedVideo and hands it, with the trim range, to SharingRepository. Sign-in
 * results return through onActivityResult or recoverUpload, which choose a handler by request
 * code; recoverUpload then reruns the publish. A Timer hides the tooltip after five seconds, and
 * onCleared cancels that timer and any channel upload.
 */
package com.lorromex.app.preview

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorromex.app.data.DriveServiceHelper
import com.lorromex.app.data.SharingRepository
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.YoutubeServiceHelper
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.ChannelRecorderRes
import com.lorromex.app.data.model.YoutubeUploadRequest
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.model.Channel
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.PublishOption
import com.lorromex.app.model.SharedUser
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.Team
import com.lorromex.app.model.Video
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView
import com.lorromex.app.recording.chromeos.PublishModalType
import com.lorromex.app.sync.drive.DriveWorker
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.util.Navigator
import com.lorromex.app.util.ViewUtil
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so one instance and its field values are shared by every preview shown.
 */
@Singleton
class VideoPreviewViewModel @Inject constructor(
        private val context: Context,
        editor: Editor,
        private val fileManager: FileManager,
        private val videoRepository: VideoRepository,
        private val sharingRepository: SharingRepository,
        private val preferenceManager: PreferenceManager,
        private val navigator: Navigator
) : AbstractEditViewModel(editor) {

    /**
     * Only the most recently scheduled auto-hide is kept, because every toggle cancels the
     * previous timer before it creates a new one.
     */
    private var tooltipVisibilityTimer: Timer? = null

    val previewVideo = MutableLiveData<Video>()
    val previewPlaylist = MutableLiveData<Playlist>()
    val positionMs = MutableLiveData<Long>()
    val title = MutableLiveData<String>()
    /**
     * Gets the same value as title in setVideo and setPlaylist, so it keeps the starting title
     * while title itself is edited.
     */
    var originalTitle = MutableLiveData<String>()
    /**
     * The trim range: null means untrimmed. trim and every publish method read it, and trim clears
     * it once a trimmed copy has been added.
     */
    val extreme = MutableLiveData<Extreme>()
    var youtubeCategory: YoutubeCategory? = null
    val somCustomLink = MutableLiveData<String>()
    /**
     * Starts as UNLISTED; createSharedVideo also falls back to UNLISTED's searchable flag when
     * this is null.
     */
    val somVisibility = MutableLiveData<ChromeosVisibilityView.VisibilityEnum>().apply { value = ChromeosVisibilityView.VisibilityEnum.UNLISTED }
    val password = MutableLiveData<String>()
    val somChannel = MutableLiveData<Channel>()
    val channels = MutableLiveData<List<Channel>>()

    val driveSignInAccount = sharingRepository.googleSignInAccount
    val driveSharingPrivacy = MutableLiveData<DriveSharingPrivacy>().apply { value = DriveSharingPrivacy.anyoneWithLink }
    var googleSignInError = MutableLiveData<String>()

    val youtubeSignInAccount = sharingRepository.youtubeSignInAccount
    var youtubeDescription = MutableLiveData<String>()
    var youtubeTags = MutableLiveData<String>()
    val youtubePrivacy = MutableLiveData<YoutubePrivacy>().apply { value = YoutubePrivacy.anyone }
    var youtubeError = MutableLiveData<String>()
    val isTooltipVisible = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Computed once, at construction: with no team, or with an empty list, every PublishOption is
     * offered. Otherwise only the constants whose name appears in the team's list are offered; for
     * example ["youtube"] keeps just the one named youtube.
     */
    val publishOptions = MutableLiveData<List<PublishOption>>().apply {
        val options = preferenceManager.getTeam()?.publishOptions
        value = if (options.isNullOrEmpty()) PublishOption.values().asList() else PublishOption.values().filter { options.contains(it.name) }
    }
    val publishModalType = sharingRepository.publishModalType
    val shouldShowPostPublishModal = MutableLiveData<Boolean>()


    val recoverYoutubeUpload = sharingRepository.recoverYoutubeUpload
    val recoverDriveUpload = sharingRepository.recoverDriveUpload

    /**
     * Each read of this getter builds a new switchMap chain, so an observer should keep the
     * instance it got. When the id changes, the getter looks that id up in sharedVideos, and a
     * null id always yields null.
     */
    val currentSharedVideoLiveData: LiveData<SharedVideo?>
        get() = sharingRepository.currentSharedVideoId.switchMap { id ->
            sharingRepository.sharedVideos.map { videos ->
                videos.firstOrNull { id != null && it.id == id }
            }
        }
    val currentSharedVideo: SharedVideo?
        get() = sharingRepository.currentSharedVideo

    val currentChannelVideoLiveData: LiveData<SharedVideo?>
        get() = sharingRepository.currentChannelVideoId.switchMap { id ->
            sharingRepository.sharedVideos.map { videos ->
                videos.firstOrNull { id != null && it.id == id }
            }
        }
    val currentChannelVideo: SharedVideo?
        get() = sharingRepository.currentChannelVideo


    init {
        // Selects an account without passing one; only a failure is shown to the user, as a toast.
        observeOnce(sharingRepository.selectAccount(), {}, { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() })
    }

    /**
     * Request codes that onActivityResult and recoverUpload match against, so each value must be
     * distinct.
     */
    companion object {
        const val REQUEST_RECOVER_YOUTUBE_UPLOAD = 213
        const val REQUEST_RECOVER_DRIVE_UPLOAD = 214

        const val REQUEST_GOOGLE_SIGN_IN = 999
        const val REQUEST_GOOGLE_SIGN_IN_YOUTUBE = 888
    }

    override fun onCleared() {
        super.onCleared()
        sharingRepository.cancelPublishChannel()
        cancelTooltipVisibilityTimer()
    }

    fun setVideo(video: Video) {
        // This model outlives the previews: another video's preview starts with empty fields,
        // untrimmed, and without the channel upload of the one before.
        if (video != previewVideo.value) {
            listOf(password, somCustomLink, youtubeTags, youtubeDescription).forEach { it.value = null }
            extreme.value = null
            sharingRepository.currentChannelVideoId.value = null
        }
        previewVideo.value = video
        // replace removes every ".mp4", not only the extension: "clip.mp4" gives "clip", and
        // "a.mp4b.mp4" gives "ab".
        title.value = video.filename.replace(".mp4", "")
        originalTitle.value = video.filename.replace(".mp4", "")
    }

    /**
     * Unlike setVideo, this resets no fields. first() throws if the playlist has no segments.
     */
    fun setPlaylist(video: Playlist) {
        previewPlaylist.value = video
        title.value = video.segments.first().video.filename.replace(".mp4", "")
        originalTitle.value = title.value
    }

    /**
     * If [extreme] is set, trims and returns the new video, otherwise returns the original video
     */
    fun trim(video: Video, onSuccess: (Video) -> Unit) {
        // Progress is reset even when there is nothing to trim, in which case onSuccess runs at
        // once with the original video.
        progress.value = Editor.Progress()

        extreme.value?.let { extreme ->
            val dest = fileManager.createInternalEditingVideoFile()
            // Trims a one-video playlist from startMs to endMs into dest. The observer gets
            // repeated progress updates until one of them carries newVideo, and that file is then
            // added to the library.
            observe(editor.trim(Playlist(video), extreme.startMs, extreme.endMs, dest), {
                progress.value = it
                it.newVideo?.let { v ->
                    val newVideo = fileManager.addVideo(v.getFile(context))
                    // If addVideo returns null, onSuccess is not called and the original file is
                    // kept. The original is deleted only after onSuccess has returned.
                    newVideo?.run {
                        onSuccess(this)
                        video.deleteFile(context)
                    }
                    // Cleared whether or not the add succeeded, so a later call passes the video
                    // through untrimmed.
                    this.extreme.value = null
                }
            })
        } ?: onSuccess(video)
    }

    /**
     * Deletes the files of the playlist segments first. With a preview video, the local record is
     * removed and then the Drive copies, and navigation happens on either outcome, so the screen
     * is always left. With no video, navigation is immediate.
     */
    fun deletePreviewVideo() {
        previewPlaylist.value?.segments?.forEach { it.video.deleteFile(context) }
        previewVideo.value?.let { video ->
            navigator.prepareNavigateToVideoList()
            deleteLocalVideos(video) {
                observeOnce(videoRepository.deleteDriveVideos(listOf(video)), { navigator.navigateToVideoList() }, { navigator.navigateToVideoList() })
            }
        } ?: navigator.navigateToVideoList()
    }

    private fun deleteLocalVideos(video: Video, callback: () -> Unit) {
        // The callback runs on success and on failure, so Drive deletion goes ahead even when the
        // local delete fails.
        observeOnce(videoRepository.deleteAll(listOf(video)), { callback() }, { callback() })
    }

    fun playVideo() {
    }

    fun openUpload() = sharingRepository.openUpload()
    fun copyLink() = sharingRepository.copyLink()

    fun continueInBackground() {
        shouldShowPostPublishModal.value = false
    }

    /**
     * Closes the post-publish modal completely. Users without a purchase are then sent to an
     * external page.
     */
    fun ok() {
        publishModalType.value = null
        shouldShowPostPublishModal.value = false

        if (!preferenceManager.isPurchased()) {
            ExternalAppUtil.openFreeChromebookUsersPage(context)
        }
    }

    fun shareFacebook() = sharingRepository.shareFacebook()
    fun shareTwitter() = sharingRepository.shareTwitter()
    fun shareEmail() = sharingRepository.shareEmail()
    fun shareTeam() = sharingRepository.shareTeam()
    fun shareClassroom() = sharingRepository.shareClassroom()

    fun setPositionMs(value: Long) {
        positionMs.value = value
    }

    fun canSaveVideo(team: Team?): Boolean {
        return canPublishTo(team, "savevideo")
    }

    fun canPublishYoutube(team: Team?): Boolean {
        return canPublishTo(team, "youtube")
    }

    fun canPublishGoogleDrive(team: Team?): Boolean {
        return canPublishTo(team, "googledrive")
    }

    fun canPublishToSOM(team: Team?): Boolean {
        return canPublishTo(team, "som")
    }

    /**
     * A null team, or an empty option list, allows every destination. For example, with options
     * ["youtube"], canPublishYoutube is true and canSaveVideo is false.
     */
    private fun canPublishTo(team: Team?, dest: String): Boolean {
        return team == null || team.publishOptions.isEmpty() || team.publishOptions.contains(dest)
    }

    fun savePostRecordingSavedNthTime() {
        preferenceManager.savePostRecordingSavedNthTime(preferenceManager.getPostRecordingSavedNthTime() + 1)
    }

    /**
     * A hide is scheduled after 5000 ms whatever isVisible is. The task runs on the Timer's
     * background thread, so it uses postValue, and its cancel() cancels only the task itself.
     */
    fun toggleTooltipVisibility(isVisible: Boolean) {
        isTooltipVisible.value = isVisible
        cancelTooltipVisibilityTimer()
        tooltipVisibilityTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    isTooltipVisible.postValue(false)
                    cancel()
                }
            }, 5000)
        }
    }

    private fun cancelTooltipVisibilityTimer() {
        tooltipVisibilityTimer?.cancel()
        tooltipVisibilityTimer = null
    }

    fun browseFolder() {
    }

    fun copyPath() {
    }

    /**
     * Does nothing without a preview video. The modal flag is set before the upload starts, and
     * the trim range is passed along.
     */
    fun publishDrive() {
        previewVideo.value?.let {
            shouldShowPostPublishModal.value = true
            sharingRepository.publishDrive(createSharedVideo(it), extreme.value)
        }
    }

    fun cancelPublish() {
        sharingRepository.cancelPublish()
        shouldShowPostPublishModal.value = false
    }

    fun cancelPublishChannel() {
        sharingRepository.cancelPublishChannel()
    }

    fun publishYoutube() {
        previewVideo.value?.let {
            // Built from the field values at call time; privacy is sent as the enum's value, and
            // the category id is null when no category is chosen.
            val youtubeRequest = YoutubeUploadRequest(youtubeCategory?.categoryId, title.value, youtubeDescription.value, tags = youtubeTags.value, privacy = youtubePrivacy.value?.value)
            shouldShowPostPublishModal.value = true
            sharingRepository.publishYoutube(createSharedVideo(it), extreme.value, youtubeRequest)
        }
    }

    fun publishSOM(user: SharedUser) {
        previewVideo.value?.let {
            shouldShowPostPublishModal.value = true
            sharingRepository.publishSOM(createSharedVideo(it), extreme.value, user.createUploadUrl)
        }
    }

    /**
     * Unlike the other publish methods, this leaves shouldShowPostPublishModal alone; channel
     * progress is read from currentChannelVideo.
     */
    fun publishVideoChannel(channelRecorder: ChannelRecorderRes) {
        previewVideo.value?.let {
            sharingRepository.publishChannel(createChannelVideo(it), extreme.value, channelRecorder.channelCreateUploadURL)
        }
    }

    fun requestSignInYoutube(fragment: Fragment) {
        val ctx = fragment.requireActivity()
        YoutubeServiceHelper.auth(ctx)
    }

    fun requestSignIn(fragment: Fragment) {
        DriveServiceHelper.connect(fragment)
    }

    /**
     * Uses only its arguments, not the fields of the same names. A shared video that has an error
     * counts as not publishing, even when the modal type is set and the flag is true.
     */
    fun isPublishing(publishModalType: PublishModalType?, sharedVideo: SharedVideo?, shouldShowPostPublishModal: Boolean?): Boolean {
        return publishModalType != null && shouldShowPostPublishModal == true && sharedVideo != null && sharedVideo.error == null
    }

    /**
     * This and isPublishedChannel are mutually exclusive for a non-null video; both return false
     * for null.
     */
    fun isPublishingChannel(channelVideo: SharedVideo?): Boolean {
        return channelVideo != null && !channelVideo.uploaded
    }

    fun isPublishedChannel(channelVideo: SharedVideo?): Boolean {
        return channelVideo != null && channelVideo.uploaded
    }

    fun updatePassword(password: String) {
        this.password.value = password
    }

    /**
     * On success, the account is selected before the callback runs. On failure, the message goes
     * to googleSignInError and the callback never runs.
     */
    private fun handleDriveSignInResult(result: Intent, callback: () -> Unit = {}) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener { googleSignInAccount ->
                    selectAccount(googleSignInAccount)
                    callback()
                }.addOnFailureListener { error -> googleSignInError.value = error.message }
    }

    private fun handleSignInResultYoutube(result: Intent, callback: () -> Unit = {}) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener { googleSignInAccount ->
                    selectAccount(googleSignInAccount)
                    callback()
                }.addOnFailureListener { error -> youtubeError.value = error.message }
    }

    /**
     * The email is saved as the user id straight away, without waiting for the repository's
     * result.
     */
    private fun selectAccount(googleSignInAccount: GoogleSignInAccount) {
        observeOnce(sharingRepository.selectAccount(googleSignInAccount), {}, { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() })
        preferenceManager.saveUserId(googleSignInAccount.email)
    }

    /**
     * resultCode is ignored, and a null data does nothing. A Drive sign-in result also
     * force-starts the DriveWorker workers.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_GOOGLE_SIGN_IN && data != null) {
            handleDriveSignInResult(data)
            observeOnce(DriveWorker.forceStartWorkers(context))
        }
        if (requestCode == REQUEST_GOOGLE_SIGN_IN_YOUTUBE && data != null) handleSignInResultYoutube(data)
    }

    /**
     * After the matching sign-in succeeds, the publish of the current preview is run again;
     * request codes other than these two are ignored.
     */
    fun recoverUpload(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            when (requestCode) {
                REQUEST_RECOVER_YOUTUBE_UPLOAD -> handleSignInResultYoutube(data) { publishYoutube() }
                REQUEST_RECOVER_DRIVE_UPLOAD -> handleDriveSignInResult(data) { publishDrive() }
            }
        }
    }

    fun getChannels(sharedUser: SharedUser) {
        observeOnce(videoRepository.getChannels(sharedUser.channelsUrl), {
            // Each line of the response is split on tabs, and a line needs exactly two fields. The
            // first field must contain "=": "abc=Math\tx" adds Channel("abc", "Math"), and the
            // second field is never read.
            val list = it.string().split("\n")
            // The list always starts with a "default" channel whose second value is null.
            val channelList = mutableListOf(Channel("default", null))
            for (s in list) {
                val ch = s.split("\t")
                if (ch.size > 1) {
                    val id = ch[0].split("=")
                    if (ch.size == 2) {
                        channelList.add(Channel(id[0], id[1]))
                    }
                }
            }
            channels.value = channelList.toList()
        })
    }

    /**
     * Leaves customLink, password and searchable empty. Duration is in whole seconds by integer
     * division, so 90500 ms gives 90.
     */
    private fun createChannelVideo(video: Video): SharedVideo {
        return SharedVideo(
                video = video,
                id = ViewUtil.createID().toLong(),
                uri = video.uri,
                title = title.value,
                description = youtubeDescription.value,
                customLink = null,
                videoType = fileManager.getFileMetadata(video.parseUri()).extension,
                resolution = video.resolution,
                duration = video.durationMs / 1000,
                password = null,
                searchable = null,
                driveSharingPrivacy = driveSharingPrivacy.value
        )
    }

    /**
     * With PASSWORD visibility, the typed password is used; any other visibility supplies its own
     * preset password. searchable falls back to UNLISTED's flag when no visibility is set.
     */
    private fun createSharedVideo(video: Video): SharedVideo {
        return SharedVideo(
                video = video,
                id = ViewUtil.createID().toLong(),
                uri = video.uri,
                title = title.value,
                description = youtubeDescription.value,
                videoType = fileManager.getFileMetadata(video.parseUri()).extension,
                customLink = somCustomLink.value,
                resolution = video.resolution,
                duration = video.durationMs / 1000,
                password = if (somVisibility.value == ChromeosVisibilityView.VisibilityEnum.PASSWORD) password.value else somVisibility.value?.password,
                searchable = somVisibility.value?.searchable
                        ?: ChromeosVisibilityView.VisibilityEnum.UNLISTED.searchable,
                channelId = somChannel.value?.id,
                driveSharingPrivacy = driveSharingPrivacy.value,
                somVisibility = somVisibility.value,
                youtubeCategory = youtubeCategory,
        )
    }
}
