/*
 * Backs a screen listing videos. It keeps a selection-mode flag and a map of selectable items
 * keyed by video uri, from which an ordered list is derived. update rebuilds that map from a fresh
 * video list and carries selection state across by uri, while setSelected and disableSelect
 * replace the map with edited copies. The getters and should/is methods turn values the caller
 * passes in into strings, visibility constants and flags. Sharing actions go straight to
 * SharingRepository.
 */
package com.lorromex.app.videos

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.lorromex.app.R
import com.lorromex.app.data.SharingRepository
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.ImportResult
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.User
import com.lorromex.app.model.Video
import com.lorromex.app.recording.chromeos.PublishModalType
import com.lorromex.app.sync.NetworkStatus
import com.lorromex.app.sync.SyncProgress
import com.lorromex.app.sync.SyncStatus
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.util.DeviceUtil

import javax.inject.Inject

class VideoListViewModel @Inject constructor(
    private val context: Context,
    private val sharingRepository: SharingRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {
    /**
     * Set by enableSelect and disableSelect. The visibility helpers take its current value as an
     * argument rather than reading it.
     */
    val selecting = MutableLiveData(false)
    val selectableVideoItems = MutableLiveData<Map<String, SelectableVideoItem>>()
    /**
     * Recomputed on every map change, in the map's insertion order, which is the order of the list
     * last passed to update.
     */
    val selectableVideos = selectableVideoItems.map { it.values.toMutableList() }
    val publishModalType: MutableLiveData<PublishModalType?> = sharingRepository.publishModalType
    val isEnableConnectDesktopEditor =
        MutableLiveData(preferenceManager.isEnableConnectDesktopEditor)
    val importResult = MutableLiveData<ImportResult?>()

    /**
     * Each access builds a new LiveData chain. switchMap re-subscribes to sharedVideos whenever
     * the current id changes, and the result is null when no shared video has that id.
     */
    val currentSharedVideo: LiveData<SharedVideo?>
        get() = sharingRepository.currentSharedVideoId.switchMap { currentSharedVideoId ->
            sharingRepository.sharedVideos.map { sharedVideos ->
                sharedVideos!!.firstOrNull { it.id == currentSharedVideoId }
            }
        }

    /**
     * isSelected reads the old map before the new one is assigned, so selection survives for uris
     * still present. For example, old {a: selected} and update([a, b]) gives a selected and b
     * unselected. Videos missing from the new list are dropped.
     */
    fun update(videos: List<Video>) {
        selectableVideoItems.value =
            videos.toSelectableVideosItems({ video -> isSelected(video) })
    }

    fun updateEnableConnectDesktopEditor() {
        isEnableConnectDesktopEditor.value = preferenceManager.isEnableConnectDesktopEditor
    }

    fun enableSelect() {
        selecting.value = true
    }

    fun disableSelect() {
        selecting.value = false
        // Clears every flag but keeps the items. A null map stays null.
        selectableVideoItems.value = selectableVideoItems.value?.mapValues { entry ->
            entry.value.copy(isSelected = false)
        }
    }

    fun setSelected(video: Video, isSelected: Boolean) {
        // Matches by uri. If no item has that uri, the map is reassigned with the same contents.
        selectableVideoItems.value = selectableVideoItems.value?.mapValues { (key, item) ->
            if (key == video.uri) item.copy(isSelected = isSelected) else item
        }
    }

    fun getSyncNotification(user: User?, videos: List<Video>?): String {
        if (user == null) {
            return context.getString(R.string.connect_to_desktop_editor)
        }

        // A null list counts as 0 backed up and takes the "some" branch, as an empty list does.
        // With 3 videos of which 2 are uploaded, the "some" string is formatted with 2.
        val backedVideoCount = videos?.count { it.uploaded } ?: 0
        return if (videos.isNullOrEmpty() || backedVideoCount < videos.size) {
            String.format(
                context.getString(R.string.some_recording_backed_up),
                backedVideoCount
            )
        } else {
            context.getString(R.string.all_recording_backed_up)
        }
    }

    private fun isSelected(video: Video): Boolean {
        // False when the map is null or has no entry for the uri.
        return selectableVideoItems.value?.get(video.uri)?.isSelected ?: false
    }

    // Keyed by video uri, keeping the list order.
    private fun List<Video>.toSelectableVideosItems(
        isSelectedFunc: (Video) -> Boolean
    ): Map<String, SelectableVideoItem> {
        // associate keeps list order. If two videos share a uri, the later item replaces the
        // earlier one's value but keeps the earlier one's position.
        return associate { video -> video.uri to SelectableVideoItem(video, isSelectedFunc(video)) }
    }

    fun getWaitingToTransferText(videos: List<Video>?): String? {
        // Null when the list is null. With 5 videos of which 2 are not uploaded, waitingVideo is
        // 2.
        return videos?.let {
            val waitingVideo = it.count { video -> !video.uploaded }
            if (waitingVideo > 0) {
                String.format(
                    context.getString(R.string.waiting_to_transfer),
                    1,
                    waitingVideo
                )
            } else {
                context.getString(R.string.video_transferred)
            }
        }
    }

    /**
     * Complements getSelectingToolbarItemVisibility, and null counts as not selecting.
     */
    fun getToolbarItemVisibility(isSelecting: Boolean?): Int {
        return if (isSelecting == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getSelectingToolbarItemVisibility(isSelecting: Boolean?): Int {
        return if (isSelecting == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getSelectingImageArrowItemVisibility(videos: List<Video>?, isSelecting: Boolean?): Int {
        // A null list (not yet loaded) hides the arrow but keeps its layout space, because
        // INVISIBLE is used rather than GONE.
        return if (isSelecting != true && videos != null && videos.isEmpty()
        ) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    fun getSelectedCount(videos: List<SelectableVideoItem>?): String? {
        // Null when the list is null.
        return videos?.let {
            val selected = it.count { item -> item.isSelected }
            String.format(context.getString(R.string.selected_count), selected, selected)
        }
    }

    fun isSyncing(syncProgress: SyncProgress?, syncStatus: SyncStatus?): Boolean {
        // An interruption overrides progress, so an offline device reports not syncing even with a
        // nonzero total.
        return syncProgress != null && syncProgress.total != 0 && !shouldShowInterruptedView(
            syncStatus
        )
    }

    fun shouldShowNoVideo(videos: List<Video>?, isLoading: LoadingState?): Boolean {
        // The idle check keeps an empty list that is still loading from showing the empty state.
        return videos != null && videos.isEmpty() && isLoading == LoadingState.idle
    }

    fun shouldShowInterruptedView(syncStatus: SyncStatus?): Boolean =
        syncStatus == SyncStatus.WaitForNetwork ||
                DeviceUtil.getConnectivityStatus(context) == NetworkStatus.Disconnected

    fun onCopyLink() = sharingRepository.copyLink()

    fun onOpenUpload() = sharingRepository.openUpload()

    fun onShareClassroom() = sharingRepository.shareClassroom()

    fun onPlayVideo() {

    }
    fun onShareEmail() = sharingRepository.shareEmail()

    fun onShareFacebook() = sharingRepository.shareFacebook()

    fun onShareTeam() = sharingRepository.shareTeam()

    fun onShareTwitter() = sharingRepository.shareTwitter()

    fun onStopPublish() = sharingRepository.cancelPublish()

    fun onCopyPath() {

    }

    fun onBrowseFolder() {

    }

    fun setImportResult(result: ImportResult) {
        // postValue can be called off the main thread. Several posts before the main thread runs
        // deliver only the last one.
        importResult.postValue(result)
    }

    fun getImportBannerCount(importResult: ImportResult?): String {
        // A null result shows "0".
        return importResult?.let {
            "${it.count}"
        } ?: "0"
    }

    fun getImportBannerMessage(importResult: ImportResult?): String {
        return importResult?.let {
            // Counts of 0 and 1 both take the singular message, and a null result gives an empty
            // string.
            if (it.count > 1) {
                context.getString(R.string.import_error_other)
            } else {
                context.getString(R.string.import_error_one)
            }
        } ?: ""
    }
}
