/*
 * Holds the state of the insert screen: the current Playlist, playback position, menu enablement,
 * modal and unlock flags, and the progress of building clips. createVideos turns each picked item
 * into a Video, either by converting an image or by reading or correcting video metadata, then
 * preloads its thumbnails, zips all results and appends them as sibling segments. duplicate,
 * delete, changeDuration and addNewVideos build a new segment list and publish a clone of the
 * playlist rather than editing the list in place. Only setPlaylist recomputes the duplicate and
 * delete menu entries.
 */
package com.lorromex.app.editing.insert

import android.net.Uri
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.AbstractEditViewModel
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.MenuItem
import com.lorromex.app.editing.SegmentType
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.extension.modifyAt
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.Video
import io.reactivex.Observable
import java.io.File
import java.util.Optional
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class InsertVideosViewModel @Inject constructor(
    editor: Editor,
    private val fileManager: FileManager,
    private val preferenceManager: PreferenceManager
) : AbstractEditViewModel(editor) {

    private val _positionMs = MutableLiveData<Long>()
    private val _insertMenuItems = MutableLiveData<List<MenuItem>>()

    val playlist = MutableLiveData<com.lorromex.app.model.Playlist>()
    val positionMs: LiveData<Long> = _positionMs
    val insertMenuItems: LiveData<List<MenuItem>> = _insertMenuItems
    val isCollapsed = playlist.value?.mainSegment?.collapsed ?: false
    val insertModal = MutableLiveData(false)
    val isUnlocked = MutableLiveData(true)
    /**
     * Null means no clip creation is running; it is set only when at least one item is given.
     */
    val createVideosProgress = MutableLiveData<Progress?>()
    var mainThumbnailsPreloaded = false

    init {
        _insertMenuItems.value = listOf(
            MenuItem.duplicate,
            MenuItem.delete
        )
    }

    fun setPositionMs(positionMs: Long) {
        this._positionMs.value = positionMs
    }

    fun setPlaylist(playlist: com.lorromex.app.model.Playlist) {
        this.playlist.value = playlist
        // Duplicate is enabled when any segment is selected, whatever its type; delete needs a
        // selected segment that is not Main, so selecting only the Main segment leaves delete
        // disabled.
        val isMainSegmentSelected = playlist.segments.firstOrNull {
            it.selected
        } != null
        val isSelectedSegment = playlist.segments.firstOrNull {
            it.selected && it.type != SegmentType.Main
        } != null

        _insertMenuItems.value = listOf(
            MenuItem.duplicate.copy(enabled = isMainSegmentSelected),
            MenuItem.delete.copy(enabled = isSelectedSegment)
        )
    }

    fun createVideos(items: List<InsertMediaItem>, isStock: Boolean) {
        // With an empty list, zip over no sources completes at once, so onComplete clears progress
        // and addNewVideos never runs.
        if (items.isNotEmpty()) {
            createVideosProgress.value = Progress(doneCount = 0, totalCount = items.size)
        }
        val observables = mutableListOf<Observable<Optional<Video>>>()
        // The per-item streams may emit on other threads, so the counter is atomic and progress is
        // sent with postValue.
        val doneCount = AtomicInteger(0)
        items.forEach { item ->
            val mainVideo = playlist.value?.mainVideo
            // Images are converted at the main video's size, or 1x1 when there is no main video.
            val mainSize = mainVideo?.getSize() ?: Size(1, 1)
            val observable = when {
                fileManager.isImageFile(item.uri) ->
                    editor.imageToVideo(
                        item.uri,
                        mainSize
                    )
                        .map { progress ->
                            progress.newVideo?.fromImage = true
                            Optional.ofNullable(progress.newVideo)
                        }
                else ->
                    fileManager.getVideoMetadata(item.uri.toString())?.let { metadata ->
                        if (metadata.durationMs == 0L && item.uri.isAbsolute) {
                            createVideoMetaData(item)
                        } else {
                            Observable.just(Optional.ofNullable(fileManager.createVideoFromUri(item.uri)))
                        }
                    } ?: Observable.just(Optional.ofNullable(fileManager.createVideoFromUri(item.uri)))
            }
            observables.add(
                observable.flatMap {
                    val currentPlaylist = playlist.value
                    //Save Id of inserted stock video
                    if (it.isPresent) it.get().stockIdUsed = (if (item.isStock) item.stockId else "").toString()
                    // Thumbnails are preloaded only when a video was produced and a playlist
                    // exists; otherwise the Optional passes through unchanged.
                    return@flatMap when (it.isPresent && currentPlaylist != null) {
                        true ->
                            editor.preloadingThumbnails(currentPlaylist, it.get())
                                .map { video -> Optional.ofNullable(video) }
                        false ->
                            Observable.just(it)
                    }
                }.doOnNext {
                    synchronized(doneCount) {
                        // Counts only while progress is non-null; for 3 items it moves 0/3, 1/3,
                        // 2/3, 3/3.
                        createVideosProgress.value?.let {
                            createVideosProgress.postValue(it.copy(doneCount = doneCount.incrementAndGet()))
                        }
                    }
                }
            )
        }

        // zip combines the nth emission of every source into one array in item order, and an error
        // from any source ends the whole stream through onError.
        val combinedObservable = Observable.zip(observables) {
            return@zip it
        }

        observeOnce(
            combinedObservable,
            onNext = { arr ->
                val videos = mutableListOf<Video>()
                arr.forEach {
                    val video = it as Optional<Video?>
                    // Drops empty results and the empty-uri placeholder that createVideoMetaData
                    // emits when correction returns no video.
                    if (video.isPresent && video.get()!!.uri.isNotEmpty()) videos.add(video.get()!!)
                }
                addNewVideos(videos, isStock)
                editor.resetStatusGetMeta()
                createVideosProgress.value = null
            },
            onError = {
                createVideosProgress.value = null
                editor.resetStatusGetMeta()
            },
            onComplete = {
                createVideosProgress.value = null
                editor.resetStatusGetMeta()
            }
        )
    }

    fun createVideoMetaData(item: InsertMediaItem): Observable<Optional<Video>> {
        val uri: Uri = item.uri
        // Example: a uri ending in "clip.mp4" at time 1700 gives "1700.mp4"; a uri with no "."
        // gives "1700".
        val newFileName = System.currentTimeMillis().toString() + uri.toString()
            .let { s -> if (s.contains(".")) s.substring(s.lastIndexOf(".")) else "" }
        // Removes the last segment text from the path to get its folder, so "/a/clip.mp4" gives
        // "/a/"; replace removes every occurrence of that text, not only the trailing one.
        val destinationPath = uri.path?.replace(uri.lastPathSegment ?: "", "")
        val file = File(destinationPath + newFileName)

        val filePath = item.uri.toString()
        val uriLastSegment = item.uri.lastPathSegment

        // Without a last segment no correction is attempted; the returned Video has a non-empty
        // uri, so createVideos keeps it.
        return if (uriLastSegment == null) {
            Observable.just(
                Optional.ofNullable(
                    Video(
                        uri = item.uri.toString(),
                        filename = ""
                    )
                )
            )
        } else {
            val mainVideo = Video(
                uri = filePath,
                filename = uriLastSegment,
                durationMs = 20L
            )
            // createVideos clears this flag with resetStatusGetMeta on next, error and complete
            // alike.
            editor.setIsGetMetadata(true)
            // The single video is wrapped in a Playlist because correctMetadata takes a playlist
            // and writes to the new file.
            editor.correctMetadata(
                Playlist(mainVideo),
                file
            ).map {
                if (it.newVideo != null)
                    Optional.ofNullable(it.newVideo!!)
                else
                    Optional.ofNullable(Video(uri = "", filename = ""))
            }
        }
    }

    fun toggleInsertModal() {
        // Null counts as false, so the first toggle opens the modal.
        insertModal.value = !(insertModal.value ?: false)
    }

    fun duplicate() {
        playlist.value?.apply {
            val newSegments = mutableListOf<com.lorromex.app.editing.VideoSegment>()
            // Each selected segment is followed by an unselected Sibling copy with a fresh id, and
            // the original stays selected: [A, B*, C] becomes [A, B*, B', C].
            segments.forEach {
                if (it.selected) {
                    newSegments.add(it)
                    val id = UUID.randomUUID().toString()
                    newSegments.add(it.copy(id = id, type = SegmentType.Sibling, selected = false))
                } else {
                    newSegments.add(it)
                }
            }
            playlist.value = this.clone(newSegments)
        }
    }

    fun delete(handleStockId:(stockId:String) -> Unit) {
        playlist.value?.apply {
            val newSegments = mutableListOf<com.lorromex.app.editing.VideoSegment>()
            segments.forEach {
                // Every removed segment reports its stockIdUsed, which is empty for non-stock
                // clips, and the position resets to 0 before the new playlist is published.
                if (!it.selected) newSegments.add(it) else handleStockId(it.video.stockIdUsed)
            }
            setPositionMs(0)
            playlist.value = this.clone(newSegments)
        }
        refreshUnlockedStatus()
    }

    fun changeDuration(extreme: Extreme) {
        // Returns early only when there is no playlist; with nothing selected, indexOfFirst gives
        // -1, which is passed to modifyAt.
        val sel = playlist.value?.segments?.indexOfFirst { it.selected } ?: return
        val segList = playlist.value?.segments?.modifyAt(sel) {
            // The selected segment's range becomes 0 to the given durationMs, so a durationMs of
            // 3000 gives 0..3000.
            it.copy(
                extreme = Extreme(
                    startMs = 0L,
                    endMs = extreme.durationMs
                )
            )
        }
        playlist.value = playlist.value?.clone(segList)
    }

    fun refreshUnlockedStatus() {
        // Unlocked when any one of the purchase or plan flags is set.
        isUnlocked.value = (
                preferenceManager.isUnlockPurchase() ||
                        preferenceManager.isAddedAccountDeluxePlan() ||
                        preferenceManager.isAddedAccountPremierPlan()
                )
    }

    private fun addNewVideos(videos: List<Video>, isStockVideo: Boolean) {
        playlist.value?.apply {
            // Collapsing is cleared directly on the existing segment objects, before the clone.
            segments.forEach {
                it.collapsed = false
            }
            val certainSegments = segments
            // New sibling segments go after every existing segment, keeping the order in which the
            // videos were produced.
            val newVideos = videos.map { makeSiblingSegment(it, isStockVideo) }
            playlist.value = this.clone(certainSegments + newVideos)
        }
        refreshUnlockedStatus()
    }
}
