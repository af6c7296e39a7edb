/*
 * Keeps the video library list and an editing session in LiveData for the screens that observe
 * them. Library changes (load, import, Drive download, delete, migration) go through
 * VideoRepository and end by re-reading the database into videos. Editing starts when
 * setDraftVideoId wraps a stored video in a Playlist draft. Each apply* call runs a pure transform
 * on that draft through applyEdit, which keeps the undo and redo stacks. The rotation lives apart
 * in degree until a render. saveACopy or modify renders the draft with Editor, moves the output
 * into the library, saves it and then resets the session in onSaveSucceed.
 */
package com.lorromex.app.videos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.github.kimhuy95.cropperview.CropRect
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.DownloadProgress
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.data.model.ImportResult
import com.lorromex.app.editing.Editor
import com.lorromex.app.editing.crop.Cropper
import com.lorromex.app.editing.facecam.AspectRatio
import com.lorromex.app.editing.facecam.Facecam
import com.lorromex.app.editing.facecam.FacecamFilter
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.editing.narrate.Narrater
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.editing.overlay.MultiOverlay
import com.lorromex.app.editing.overlay.OverlayState
import com.lorromex.app.editing.overlay.Overlayer
import com.lorromex.app.editing.rotate.Rotator
import com.lorromex.app.editing.speed.SpeedChanger
import com.lorromex.app.editing.trim.Cut
import com.lorromex.app.editing.trim.Trimmer
import com.lorromex.app.events.EventAppBus
import com.lorromex.app.events.EventData
import com.lorromex.app.extension.modifyAt
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.Video
import com.lorromex.app.sync.NetworkStatus
import com.lorromex.app.sync.SyncManager
import com.lorromex.app.sync.SyncProgress
import com.lorromex.app.sync.SyncStatus
import com.lorromex.app.sync.drive.DriveWorker
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.Storage

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoViewModel @Inject constructor(
    private val context: Context,
    private val videoRepository: VideoRepository,
    private val syncManager: SyncManager,
    private val editor: Editor,
    private val openH264Loader: OpenH264Loader,
    private val fileManager: FileManager,
    private val preferenceManager: PreferenceManager,
    private val amplitudeLogger: AmplitudeLogger,
) : BaseViewModel() {

	val videos = MutableLiveData<List<Video>>()
	val video = MutableLiveData<Video>()
	val draft = MutableLiveData<Playlist>()
	val eventApp = EventAppBus()
	/**
	 * Set by applyFacecam and passed to editor.edit when the draft is rendered in executeFFmpeg.
	 */
	var isFacing = false
	val editingProgress = MutableLiveData<Editor.Progress>()
	/**
	 * Rotation in degrees that the user has asked for, kept apart from the draft and copied into
	 * Playlist.rotation only by applyRotate or at render time.
	 */
	val degree = MutableLiveData(0)
	/**
	 * Undo stack of draft snapshots with the newest last; nextDrafts is the matching redo stack
	 * and is emptied by every new edit.
	 */
	val previousDrafts = MutableLiveData<List<Playlist>>()
	val nextDrafts = MutableLiveData<List<Playlist>>()
	val syncStatus = MutableLiveData<SyncStatus>()
	val syncProgress = MutableLiveData<SyncProgress>()
	/**
	 * A pass-through getter, so each read returns the repository's own LiveData rather than a copy
	 * held here.
	 */
	val recoverDriveUser: MutableLiveData<Event<Intent>> get() = videoRepository.recoverDriveUser
	val netState: PublishSubject<NetworkStatus> get() = syncManager.networkStatus
	val navigateToVideoDetail = MutableLiveData<Event<NavigateToVideoDetail>>()
	val navigateToVideoList = MutableLiveData<Event<Unit>>()
	val onSaveErrorEvent = MutableLiveData<Event<Boolean>>()
	val navigateBack = MutableLiveData<Boolean>()
	val loading = MutableLiveData(LoadingState.idle)
	val migrating = MutableLiveData(false)
	val saving = MutableLiveData<Boolean>()
    val openH264Availability = MutableLiveData<OpenH264Loader.Result>()
	val shouldAnimateBottomNav = MutableLiveData(true)
    val selectedTrack = MutableLiveData<Track>()
    val insertVideoOrImageFiles = MutableLiveData<Event<List<Uri>>>()
    val showMigrationBottomSheet = MutableLiveData<Event<Boolean>>()
    /**
     * Read from preferences once, when the ViewModel is built.
     */
    val modeBuilder = MutableLiveData(preferenceManager.isGuessMode())

    /**
     * The JVM getter is renamed, so Java callers see getStockIdLog; saveACopy and modify join
     * these ids into the saved video's stockIdUsed.
     */
    @get:JvmName("getStockIdLog")
    var stockIdsForLog = ArrayList<String>()

    init {
		// The database stream feeds videos continuously, and the explicit refresh methods below
		// also assign it.
		observe(syncManager.syncStatus, ::handleSyncStatusChanged)
		observe(syncManager.updated, ::handleSyncProgressChanged)
		observe(videoRepository.videosFromDb(), {
			videos.value = it
		})
	}

	fun loadVideos(callback: (List<Video>) -> Unit = {}) {
		// Returns without calling callback while a load is running, so a callback only fires for
		// the load that it started.
		if (loading.value != LoadingState.idle) {
			return
		}
		// Runs a two-stage load: the local database result is shown first, then loadVideosInternal
		// refreshes from the remote source and sets loading back to idle on both success and
		// error.
		checkLoadingState()
		observeOnce(videoRepository.refreshAllVideosFromDb(),
			{
				videos.value = it
				checkLoadingState()
				loadVideosInternal(callback)
			})
	}

	fun loadVideosAfterDelete() {
		observeOnce(videoRepository.refreshAllVideosFromDb(),
			{
				videos.value = it
			})
	}

	/**
	 * An empty or absent list gives foreground (for example, a first launch with 0 videos). A list
	 * of 5 videos gives background, so the refresh can run behind the visible content.
	 */
	private fun checkLoadingState() {
		loading.value = if (videos.value == null || videos.value!!.isEmpty()) {
			LoadingState.foreground
		} else {
			LoadingState.background
		}
	}

	/**
	 * On error, callback still runs with an empty list, so callers such as migrate always get to
	 * finish their work.
	 */
	private fun loadVideosInternal(callback: (List<Video>) -> Unit = {}) {
		observeOnce(videoRepository.refreshAllVideos(),
			{
				videos.value = it
				callback.invoke(it)
				loading.value = LoadingState.idle
			},
			{
				loading.value = LoadingState.idle
				callback.invoke(listOf())
			})
	}

	/**
	 * The migration prompt is switched off only after a successful migrate. The confirm dialog is
	 * shown after the library reload, and only then does it ask to delete the leftover
	 * trashVideos.
	 */
	fun migrate(activity: Activity) {
		migrating.value = true
		observeOnce(videoRepository.migrate(),
			{ result ->
				preferenceManager.saveShouldAskForMigration(false)
				loadVideosInternal {
					migrating.value = false
					DialogUtils.showConfirm(
						context = activity,
						title = "",
						message = if (result.isSuccess) {
							context.getString(R.string.migration_succeed)
						} else {
							context.getString(R.string.storage_warning)
						},
						yesStr = context.getString(R.string.ok)
					) {
						if (result.trashVideos.isNotEmpty()) {
							fileManager.requestDeleteVideos(activity, result.trashVideos)
						}
					}
				}
			},
			{
				migrating.value = false
			})
	}

	fun canMigrate() {
		// Wraps the repository check as a one-value Observable so it goes through observeOnce like
		// the other calls.
		val observable = Observable.create<Boolean> {
			it.onNext(videoRepository.canMigrate())
			it.onComplete()
		}
		observeOnce(observable, { canMigrate ->
			if (canMigrate) {
				showMigrationBottomSheet.value = Event(true)
			}
		})
	}

	fun download(video: Video) {
		video.driveFile?.let { driveFile ->
			if (driveFile.downloadProgress == null) {
				updateDownloadProgress(video, DownloadProgress(0, false))
				observe(
					observable = videoRepository.downloadDriveVideo(driveFile),
					onNext = { progress ->
						updateDownloadProgress(video, progress)
					},
					onError = {
						updateDownloadProgress(video, null)
						Toast.makeText(
							context,
							context.getString(R.string.download_google_drive_video_network_warning),
							Toast.LENGTH_LONG
						).show()
					},
					onComplete = {
						save(video) {}
					}
				)
			}
		}
	}

	/**
	 * Finds the entry with indexOf, which uses Video equality, and swaps in a copy with a copied
	 * driveFile. The list is replaced rather than changed in place, so observers of videos get a
	 * new value.
	 */
	private fun updateDownloadProgress(video: Video, progress: DownloadProgress?) {
		videos.value?.let { videos ->
			val index = videos.indexOf(video)
			this.videos.value = videos.modifyAt(index) { v ->
				v.copy().apply {
					driveFile = v.driveFile?.copy(downloadProgress = progress)
				}
			}
		}
	}

	fun setVideoId(id: Long, callback: () -> Unit = {}): Disposable {
		return observeOnce(videoRepository.findById(id),
			{
				video.value = it
				callback.invoke()
			},
			{
				it.printStackTrace()
			})
	}

	/**
	 * Unlike setVideoId, this has no error handler, so callback does not run if the lookup fails.
	 */
	fun setDraftVideoId(id: Long, callback: () -> Unit = {}): Disposable {
		return observeOnce(videoRepository.findById(id),
			{
				draft.value = Playlist(it)
				callback.invoke()
			})
	}

	fun import(data: List<Uri>, callback: (ImportResult) -> Unit) {
		loading.value = LoadingState.foreground
		// callback gets the ImportResult inside flatMap, before the refreshed list is assigned and
		// before the upload worker is started.
		observeOnce(videoRepository.import(data).flatMap {
			callback(it)
			videoRepository.refreshAllVideosFromDb()
		},
			{
				videos.value = it
				startUploadWorkerIfNeeded()
				loading.value = LoadingState.idle
			},
			{
				loading.value = LoadingState.idle
			})
	}

	/**
	 * Hands back the matching entry from the refreshed database list, found with isTheSameWith,
	 * instead of the passed object. It passes null when nothing matches or the insert fails.
	 */
	fun save(video: Video, callback: (Video?) -> Unit) {
		observeOnce(videoRepository.insertAll(listOf(video)).flatMap {
			videoRepository.refreshAllVideosFromDb()
		},
			{ all ->
				videos.value = all
				val v = all.firstOrNull { video.isTheSameWith(context, it) }
				callback(v)
				startUploadWorkerIfNeeded()
			},
			{
				callback(null)
			})
	}

	/**
	 * Inserts every segment's video, but only the playlist's firstVideo is looked up in the
	 * refreshed list and returned.
	 */
	fun save(video: Playlist, callback: (Video?) -> Unit) {
		observeOnce(videoRepository.insertAll(video.segments.map { it.video }).flatMap {
			videoRepository.refreshAllVideosFromDb()
		},
			{ all ->
				videos.value = all
				val v = all.firstOrNull { video.firstVideo.isTheSameWith(context, it) }
				callback(v)
				startUploadWorkerIfNeeded()
			},
			{
				callback(null)
			})
	}

	/**
	 * After the repository update, loadVideos reloads the library. If a load is already running,
	 * loadVideos returns early and this callback is not called.
	 */
	fun update(video: Video, isNewVideo: Boolean, callback: (Video?) -> Unit) {
		observeOnce(videoRepository.update(video, isNewVideo),
			{ updatedVideo ->
				loadVideos {
					callback.invoke(updatedVideo)
				}
			},
			{
				callback(null)
			})
	}

	/**
	 * Local deletion runs first; the Drive deletion starts from the local step's callback.
	 */
	fun deleteAlL(
		activity: Activity,
		videosIds: LongArray,
		driveFiles: Array<DriveFile>,
		callback: () -> Unit,
	) {
		videos.value?.let { videos ->
			deleteLocalVideos(activity, videos, videosIds) {
				deleteDriveFiles(videos, videosIds, driveFiles, callback)
			}
		}
	}

	private fun deleteLocalVideos(
		activity: Activity,
		videos: List<Video>,
		videosIds: LongArray,
		callback: () -> Unit,
	) {
		// Only videos in the current list whose id is in videosIds are deleted. An id that is not
		// in the list is ignored.
		val deletedVideos = videos.filter { videosIds.contains(it.id) }
		val observable = videoRepository.deleteAll(deletedVideos)
		observeOnce(observable,
			{
				// When requestDeleteVideos returns true, this method neither reloads the list nor
				// calls callback.
				if (!fileManager.requestDeleteVideos(activity, deletedVideos)) {
					loadVideosAfterDelete()
					callback()
				}
			},
			{
				callback()
			})
	}

	private fun deleteDriveFiles(
		videos: List<Video>,
		videosIds: LongArray,
		driveFiles: Array<DriveFile>,
		callback: () -> Unit,
	) {
		// Joins the selected videos with those whose driveFile is in driveFiles. A video in both
		// groups appears twice in the list sent to deleteDriveVideos.
		val videosDeleted = videos.filter { videosIds.contains(it.id) }
		val videosDriveDeleted = videos.filter { v ->
			v.driveFile != null && driveFiles.contains(v.driveFile)
		}
		val videosWithDriveFiles = videosDeleted + videosDriveDeleted
		observeOnce(videoRepository.deleteDriveVideos(videosWithDriveFiles),
			{
				// callback runs on both success and error, so the delete flow always finishes.
				callback()
			},
			{
				callback()
			})
	}

	/**
	 * Throws away all edits by rebuilding the draft from mainVideo and keeping only its rotation.
	 * The undo and redo stacks are left as they are.
	 */
	fun cancelEdit() {
		this.draft.value?.let {
			draft.value = Playlist(it.mainVideo).apply {
				rotation = it.rotation
			}
		}
	}

	fun updatePlaybackUrl(sharedVideo: SharedVideo) {
		// Only the first video that has the same id, no playbackUrl yet and an uploaded share gets
		// the URL. publishedAt is set to the current time at that point.
		videos.value?.let { videos ->
			videos.firstOrNull {
				it.id == sharedVideo.id
					&& it.playbackUrl == null
					&& sharedVideo.uploaded
			}?.let { video ->
				observeOnce(videoRepository.update(video.copy(
					playbackUrl = sharedVideo.playbackUrl,
					publishedAt = System.currentTimeMillis()
				)), { video ->
					loadVideos()
					this.video.value = video
				})
			}
		}
	}

	/**
	 * Clears the per-render state (rotation, progress, saving flag); onSaveSucceed calls it after
	 * resetDraft.
	 */
	fun resetRotation() {
		degree.value = 0
		editingProgress.value = null
		saving.value = false
		shouldAnimateBottomNav.value = true
	}

	fun resetDraft(isSaveACopy: Boolean = false) {
		draft.value = null
		previousDrafts.value = emptyList()
		nextDrafts.value = emptyList()
	}

	fun applyInsert(newDraft: Playlist?) {
		if (newDraft != null) {
			applyEdit { newDraft }
		}
	}

	fun applyTrim(extreme: Extreme?) {
		if (extreme != null) {
			applyEdit { Trimmer.trim(extreme, it) }
			amplitudeLogger.logTrim(draft.value, extreme)
		}
	}

	fun applyCut(extreme: Extreme?) {
		if (extreme != null) {
			applyEdit { Trimmer.cut(extreme, it) }
			amplitudeLogger.logCut(draft.value, extreme)
		}
	}

	/**
	 * Cuts are applied first and the trim then runs on the cut result. Both log calls receive the
	 * playlist as it was before this edit. If both arguments are null, the draft comes back
	 * unchanged, yet applyEdit still pushes an undo entry.
	 */
	fun applyBothTrimAndCuts(extreme: Extreme?, cuts: List<Cut>?) {
		applyEdit {
			val newPlaylist = if (cuts.isNullOrEmpty()) it  else {
				val pl = Trimmer.batchCuts(cuts, it)
				cuts.forEach { cut ->
					amplitudeLogger.logCut(it, cut.extreme)
				}
				pl
			}

			extreme?.let { ext ->
				val pl = Trimmer.trim(ext, newPlaylist)
				amplitudeLogger.logTrim(it, ext)
				pl
			} ?: newPlaylist
		}
	}

	fun applySpeed(newSpeed: Float?, keepOriginalAudio: Boolean?) {
		// Logged even when newSpeed is null, with 1f standing in for both missing speeds.
		amplitudeLogger.logSpeed(
			this.draft.value?.speed ?: 1f,
			newSpeed ?: 1f,
			keepOriginalAudio
		)

		newSpeed?.let {
			// Inside applyEdit's lambda, it is the current Playlist, because it shadows the Float
			// from the outer let.
			applyEdit { SpeedChanger.changeSpeed(it, newSpeed, keepOriginalAudio) }
		}
	}

	fun applyCrop(cropRect: CropRect?, aspectRatio: AspectRatio?) {
		if (cropRect != null) {
			applyEdit { Cropper.crop(cropRect, it) }
			amplitudeLogger.logCrop(cropRect, aspectRatio)
		}
	}

	/**
	 * Pushes an undo snapshot stamped with the current degree, then adds 90 without wrapping. Four
	 * taps from 0 give 90, 180, 270 and then 360. The draft itself is not rotated until
	 * applyRotate or a render.
	 */
	fun setRotation() {
		draft.value?.let {
			val drafts = previousDrafts.value ?: emptyList()
			previousDrafts.value = drafts + it.clone().apply { rotation = degree.value?.toFloat() ?: 0f }
			nextDrafts.value = emptyList()
		}
		val d = degree.value ?: 0
		degree.value = d + 90
		amplitudeLogger.logRotate(d,d + 90)
	}

	fun applyRotate() {
		draft.value?.let { draftValue ->
			if (degree.value?.toFloat() != draftValue.rotation) {
				draft.value = Rotator.rotate(degree.value?.toFloat() ?: 0f, draftValue)
			}
		}
	}

	fun applyOverlay(overlay: MultiOverlay) {
		applyEdit {
			Overlayer.overlay(overlay, it)
		}
		logApplyOverlay(overlay)
	}

	fun applyFilterOverlay(overlay: MultiOverlay) {
		applyEdit {
			Overlayer.overlayFilter(overlay, it)
		}
		logApplyOverlay(overlay)
	}

	private fun logApplyOverlay(overlay: MultiOverlay) {
		when (overlay.state) {
			OverlayState.STOCK -> amplitudeLogger.logOverlayStock(overlay)
			OverlayState.TEXT -> amplitudeLogger.logOverlayText(overlay)
			OverlayState.FILTER -> amplitudeLogger.logFilter(overlay.filterCategory)
			OverlayState.EFFECT -> amplitudeLogger.logEffect(overlay.effect)
			// The ADJUSTMENTS state requires non-null adjustments, because !! throws otherwise.
			OverlayState.ADJUSTMENTS -> amplitudeLogger.logAdjustment(overlay.adjustments!!)
			OverlayState.BLUR -> amplitudeLogger.logOverlayBlur(overlay.blur)
			OverlayState.EMOJI -> amplitudeLogger.logOverlayStickers(overlay)
			null -> {}
		}
	}

	fun applyNarrate(voices: List<Voice>, keepOriginalAudio: Boolean) {
		applyEdit {
			Narrater.narrate(it, voices, keepOriginalAudio)
		}
		// Logs one event per voice, so an empty list logs nothing.
		voices.forEach {
			amplitudeLogger.logNarration(it, keepOriginalAudio)
		}
	}

    fun applyMusic(voice: Voice, fadeIn: Boolean, fadeOut: Boolean, musicVolume: Float, videoVolume: Float) {
        applyEdit {
            Narrater.music(it, voice, fadeIn, fadeOut, musicVolume, videoVolume).apply {
				amplitudeLogger.logEditMusic(this)
			}
        }
    }

	fun applyFacecam(facecams: List<Facecam>, keepOriginalAudio: Boolean) {
		isFacing = true

		applyEdit {
			FacecamFilter.applyToPlaylist(it, facecams, keepOriginalAudio)
		}
	}

	private fun applyEdit(applier: (Playlist) -> Playlist) {
		draft.value?.let {
			val newPlaylist = applier(it)
			draft.value = newPlaylist
			// a copy stamped with the rotation shown, as setRotation does, so an undo keeps an earlier
			// rotation (the applier may hand back the draft itself, whose rotation applyRotate compares)
			previousDrafts.value = (previousDrafts.value ?: emptyList()) + it.clone().apply { rotation = degree.value?.toFloat() ?: 0f }
			// a new edit ends what could be redone
			nextDrafts.value = emptyList()
		}
	}

	/**
	 * Works on a single-video Playlist built from editVideo and renders it to a new internal file;
	 * the draft and its history stay untouched. Each emission is forwarded to inProgress. Success
	 * is the first emission that carries newVideo.
	 */
	fun applyTrimInPreview(
		extreme: Extreme?,
		editVideo: Video,
		onSuccess: (Video) -> Unit,
		onError: (String) -> Unit,
		inProgress: (Editor.Progress) -> Unit,
	) {
		if (extreme != null) {
			val file = fileManager.createInternalEditingVideoFile()
			observe(
				observable = editor.trim(
					originalPlaylist = Playlist(editVideo),
					startMs = extreme.startMs,
					endMs = extreme.endMs,
					outFile = file,
				),
				onNext = { progressValue ->
					inProgress(progressValue)
					val newVideo = progressValue.newVideo

					if (newVideo != null) {
						onSuccess(newVideo)
					} else if (progressValue.hasError) {
						onError("")
						cleanUp()
					}
				},
				onError = {
					onError(it.message ?: "")
					cleanUp()
				}
			)
		}
	}

    /**
     * The retriever is released in finally on both paths. Any exception is logged and gives null.
     */
    fun getVideoCodecFrom(context: Context, videoUri: Uri): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, videoUri)
            retriever.extractMetadata(40)
        } catch (e: Exception) {
            Log.e("VideoCodecExtractor", "Error extracting codec from URI: ${e.message}")
            null
        } finally {
            retriever.release()
        }
    }

	private fun executeFFmpeg(onSuccess: (Video) -> Unit, onError: (String) -> Unit) {
		// Does nothing when there is no draft, so neither callback runs.
		draft.value?.let { playlist->
			val outputFile = fileManager.createInternalEditingVideoFile()
			editingProgress.value = Editor.Progress(percent = 0)
			// Fills in the codec of the main video and of every segment before the render. The
			// main video stores its uri as a string and needs parsing; a segment already holds a
			// Uri.
			playlist.mainVideo.uri?.let { uri ->
				playlist.mainVideo.codec = getVideoCodecFrom(context, Uri.parse(uri))
			}

			playlist.segments.forEach { segment ->
				segment.video.codec = getVideoCodecFrom(context, segment.uri)
			}

			// The periodic storage check is sized to the draft's storageInBytes and is disposed on
			// every way out: error emission, success or stream error.
			val disposable = Storage.checkAvailableStoragePeriodically(playlist.storageInBytes(context))

			// Here the pending degree is finally written into the playlist that the editor
			// renders.
			playlist.rotation = degree.value?.toFloat() ?: 0f
			observe(
				observable = editor.edit(playlist, outputFile, isFacing),
				onNext = { progressValue ->
					if (progressValue.hasError) {
						disposable.dispose()
						onError("")
						cleanUp()
					} else  {
						editingProgress.value = progressValue
						val newVideo = progressValue.newVideo

						if (newVideo != null) {
							disposable.dispose()
							onSuccess(newVideo)
						}
					}
				},
				onError = {
					disposable.dispose()
					onError(it.message ?: "")
					cleanUp()
				}
			)
		}
	}

	/**
	 * Empties both the internal editing directory and the ffmpeg working directory. It runs after
	 * every failed render or preview trim.
	 */
	private fun cleanUp() {
		fileManager.clearDirectory(fileManager.internalEditingDirectory)
		fileManager.clearDirectory(fileManager.getInternalFfmpegDirectory(context))
	}

	fun clearSaveErrorEvent() {
		onSaveErrorEvent.value = Event(false)
	}

	/**
	 * The rendered file is moved on Dispatchers.IO, and the result is saved as a new library
	 * entry. If moveFile returns null, nothing is saved.
	 */
	fun saveACopy(shouldSaveAs: Boolean) {
		executeFFmpeg(
			onSuccess = { editedVideo ->
				editingProgress.value = null
				saving.value = true

				viewModelScope.launch {
					withContext(Dispatchers.IO) {
						moveFile(editedVideo)
					}?.let { video ->
						// log params
						video.stockIdUsed = stockIdsForLog.joinToString(separator = ",")

						save(video) { video ->
							onSaveSucceed(video, true, shouldSaveAs)
							eventApp.send(EventData(System.currentTimeMillis(), video?.stockIdUsed ?: "", true))
							saving.value = false
						}
					}
				}

			},
			onError = {
				editingProgress.value = null
				if (it == R.string.storage_warning.toString()) {
					onSaveError(R.string.storage_warning)
				} else {
					onSaveError(null)
				}
			}
		)
	}

	/**
	 * Same flow as saveACopy, except the video currently in video is first removed from the
	 * database and its file deletion is requested, before the new render is moved in.
	 */
	fun modify(activity: Activity, shouldSaveAs: Boolean) {
		executeFFmpeg(
			onSuccess = { editedVideo ->
				editingProgress.value = null
				saving.value = true
				video.value?.let { video ->
					observeOnce(videoRepository.deleteAll(listOf(video)))
					fileManager.requestDeleteVideos(activity, listOf(video))
				}

				viewModelScope.launch {
					withContext(Dispatchers.IO) {
						moveFile(editedVideo)
					}?.let { video ->
						video.stockIdUsed = stockIdsForLog.joinToString(separator = ",")

						save(video) { video ->
							onSaveSucceed(video, false, shouldSaveAs)

							eventApp.send(EventData(System.currentTimeMillis(), video?.stockIdUsed ?: "", true))

							saving.value = false
						}

					}
				}
			},
			onError = {
				editingProgress.value = null
				if (it == R.string.storage_warning.toString()) {
					onSaveError(R.string.storage_warning)
				} else {
					onSaveError(null)
				}
			}
		)
	}

	fun deleteDraftVideoIfNeeded(oldDraft: Playlist, newDraft: Playlist?) {
		draft.value = newDraft
	}

	/**
	 * A null stack counts as empty.
	 */
	fun canUndo(previousDrafts: List<Playlist>?): Boolean {
		return previousDrafts?.isNotEmpty() ?: false
	}

	fun canRedo(nextDrafts: List<Playlist>?): Boolean {
		return nextDrafts?.isNotEmpty() ?: false
	}

	/**
	 * Pushes the current draft, stamped with its degree, onto the redo stack, then pops the undo
	 * stack. With 3 entries, index 2 becomes the draft and slice(0 until 2) keeps the first two.
	 * degree is restored from the popped snapshot's rotation.
	 */
	fun undo() {
		this.draft.value?.let {
			this.nextDrafts.value = (nextDrafts.value ?: emptyList()) + it.clone().apply { rotation = degree.value?.toFloat() ?: 0f }
			this.draft.value = this.previousDrafts.value?.getOrNull(this.previousDrafts.value?.lastIndex ?: 0)
			this.previousDrafts.value = this.previousDrafts.value?.slice(0 until (this.previousDrafts.value?.lastIndex ?: 0))
			degree.value = this.draft.value?.rotation?.toInt()
			amplitudeLogger.logUndo()
		}
	}

	/**
	 * Mirror of undo with the stacks swapped. With 2 redo entries, index 1 becomes the draft and
	 * index 0 stays for the next redo.
	 */
	fun redo() {
		this.draft.value?.let {
			this.previousDrafts.value = (previousDrafts.value ?: emptyList()) + it.clone().apply { rotation = degree.value?.toFloat() ?: 0f }
			this.draft.value = this.nextDrafts.value?.getOrNull(this.nextDrafts.value?.lastIndex ?: 0)
			this.nextDrafts.value = this.nextDrafts.value?.slice(0 until (this.nextDrafts.value?.lastIndex ?: 0))
			degree.value = this.draft.value?.rotation?.toInt()
			amplitudeLogger.logRedo()
		}
	}

	fun startUploadWorkerIfNeeded() {
		observeOnce(DriveWorker.startUploadWorkerIfNeeded(context))
	}

	fun forceStartWorkers() {
		observeOnce(DriveWorker.forceStartWorkers(context))
	}

	/**
	 * Blocking file work that both callers run on Dispatchers.IO. The draft file is deleted after
	 * addVideo returns, whatever addVideo returned.
	 */
	fun moveFile(draftVideo: Video): Video? {
		val draftVideoFile = draftVideo.getFile(context)
		val finalVideo = fileManager.addVideo(draftVideoFile)
		draftVideo.deleteFile(context)

		return finalVideo
	}

	/**
	 * Sets the saved video first, then clears the draft and render state, then navigates to the
	 * detail screen. Cleanup, the media store refresh and logging follow.
	 */
	internal fun onSaveSucceed(video: Video?, isSaveACopy: Boolean, shouldSaveAs: Boolean) {
		this.video.value = video
		resetDraft(isSaveACopy)
		resetRotation()
		navigateToVideoDetail.value = Event(NavigateToVideoDetail(shouldSaveAs))
		fileManager.clearInternalEditingDirectory()
		video?.refreshMediaStore(context)
		amplitudeLogger.logEditModified()
	}

	private fun onSaveError(msgId: Int?) {
		// msgId is attached to the event, and null stands for the generic error.
		onSaveErrorEvent.value = Event(true).apply { this.msgId = msgId }
	}

	private fun handleSyncStatusChanged(status: SyncStatus) {
		syncStatus.value = status
		// Completion clears the progress so that no stale upload progress is shown afterwards.
		if (status == SyncStatus.Completed) {
			syncProgress.value = null
		}
	}

	private fun handleSyncProgressChanged(progress: SyncProgress) {
		// An upload report is stored with isNewVideo false and reloads the library through update.
		// Only reports without an uploaded video reach syncProgress.
		if (progress.uploadedVideo != null) {
			update(progress.uploadedVideo!!, false) { video ->
				this.video.value = video
			}
		} else {
			syncProgress.value = progress
		}
	}

	fun handleNetworkStatusChanged(networkStatus: NetworkStatus) {
		// Each network change runs the OpenH264 check again and publishes its latest result.
		observeOnce(openH264Loader.checkOpenH264(), { result ->
			this.openH264Availability.value = result
		})
	}

	/**
	 * Result of the "save as" share sheet (SOMActivity.sendVideo): the stock ids the shared video
	 * used come back in EXTRA_SPLIT_NAME and are logged.
	 */
	fun handleSaveAsResult(data: Intent?) {
		// Empty or absent extras are ignored, so nothing is logged for them.
		data?.getStringExtra(Intent.EXTRA_SPLIT_NAME)?.takeIf { it.isNotEmpty() }?.let {
			amplitudeLogger.logAppStockUsed(it)
		}
	}

	fun setResultInsertVideosImages(uris: List<Uri>) {
		// Wrapped in Event so the chosen uris are handed on to the observer once.
		insertVideoOrImageFiles.value = Event(uris)
	}
}
