/*
 * Runs one upload pass over the sync queue for the current user and publishes a progress snapshot
 * at each step. On creation it reports Started with the queue contents, then takes the first user
 * and dequeues items one by one, starting an upload for each. Every subscription goes into one
 * CompositeDisposable, so disposing it cancels the whole pass. Upload callbacks act only while
 * their item is still currentSyncItem, which lets stopped or removed items be ignored. When the
 * pass ends it goes to waiting for network if it was interrupted while offline, and to syncable
 * otherwise.
 */
package com.lorromex.app.sync

import android.annotation.SuppressLint
import com.lorromex.app.model.User
import com.lorromex.app.model.Video
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class SyncingState(syncManager: SyncManager) : State(syncManager) {
  private val disposable = CompositeDisposable()
  /**
   * Set when an upload fails or syncing is stopped; at the end of a pass it decides, together with
   * connectivity, whether to wait for network.
   */
  private var interrupted = false
  private var currentSyncItem: SyncItem? = null
  /**
   * Counts the uploads started; getPosition clamps it into 1..totalVideos each time it is read.
   */
  private var position = 0
  private var syncedItems: MutableList<SyncItem> = mutableListOf()
  private var failedItems: MutableList<SyncItem> = mutableListOf()

  init {
    Timber.d("create syncing " + this)
    val videos = syncManager.queue.toVideoLists()
    val progress = SyncProgress(null, 0, 0, null, videos, syncManager.queue.totalVideos)

    emitSyncStatus(SyncStatus.Started)
    syncManager.updated.onNext(progress)

    sync()
  }

  override fun setNetworkStatus(status: NetworkStatus) {
    if (status == NetworkStatus.Disconnected) {
      disableSyncing()
      toWaitForNetworkState()
    }
  }

  override fun logout(): Observable<Boolean> {
    return syncManager.userRepository.removeUser().doOnNext {
      disableSyncing()
      toWaitForLoginState()
    }.map { true }
  }

  @SuppressLint("CheckResult")
  private fun sync() {
    disposable.add(
      syncManager.currentUser().firstElement()
        .map { user ->
          while (!syncManager.queue.isEmpty()) {
            currentSyncItem = syncManager.queue.dequeue()

            val syncItem = currentSyncItem
            if (syncItem != null) {
              upload(user, syncItem)
            }
          }
        }.observeOn(Schedulers.io()).subscribe {
          // The disposed check skips the completion work if stopSyncing already ran; disposing
          // here cancels whatever is still in the set.
          if (!disposable.isDisposed) {
            syncQueue.cleanUp()
            disposable.dispose()
            // isSyncedAll is true only when no item failed; the apply call sets it on the shared
            // Completed value.
            emitSyncStatus(SyncStatus.Completed.apply { isSyncedAll = failedItems.isEmpty() })

            if (interrupted && !NetworkUtils.isConnected(syncManager.context)) {
              toWaitForNetworkState()
            } else {
              toSyncableState()
            }

            syncedItems = mutableListOf()
            failedItems = mutableListOf()
          }
        }
    )
  }

  override fun handleNewVideos(videos: List<Video>) {
    syncQueue.enqueueAll(videos.map { video -> SyncItem(video) })
  }

  override fun handleDanglingVideos(videos: List<Video>) {
    syncQueue.deleteAll(videos.map { video -> SyncItem(video) })

    // True when a removed video matches the item now uploading by id; a null currentSyncItem
    // counts as no match.
    var isCurrentSyncing = videos.any { video ->
      currentSyncItem?.video?.run { id == video.id }
        ?: false
    }

    if (isCurrentSyncing) {
      // Clearing currentSyncItem makes that upload's callbacks ignore any further events.
      currentSyncItem?.stop()
      currentSyncItem = null
    }

    videos.forEach { video ->
      // if the removed videos were already synced or failed then drop them
      syncedItems.find { item -> item.video.id == video.id }?.let { item ->
        syncedItems.remove(item)
        // A finished item that is removed no longer counts toward progress, so the total shrinks
        // and the position steps back.
        syncQueue.totalVideos -= 1
        decreasePosition()
      }

      failedItems.find { item -> item.video.id == video.id }?.let { item ->
        failedItems.remove(item)
        syncQueue.totalVideos -= 1
        decreasePosition()
      }


    }

    // The pass ends early only when the removed video was the one in flight and nothing is left;
    // otherwise the other uploads go on and only a new queue snapshot is sent.
    if (syncQueue.isEmpty() && isCurrentSyncing) {
      disableSyncing()
      emitSyncQueueStatus(position)
      toSyncableState()
    } else {
      emitSyncQueueStatus(position)
    }
  }

  @SuppressLint("CheckResult")
  private fun upload(user: User, syncItem: SyncItem) {
    // Passing true advances the position before the 0% snapshot, so each upload that starts moves
    // the counter by one.
    emitUploadingProgress(syncItem, 0, true)
    val uploadRequest = syncManager.videoRepository.upload(
      syncItem.video, user.videoUploadUrl, user.metadataUploadUrl, disposable
    ).takeUntil(syncItem.stopSignal)

    disposable.add(uploadRequest.subscribe({ progress ->
      if (syncItem == currentSyncItem) {
        // Example: 512 of 2048 bytes gives 0.25 * 100 = 25 percent; toInt truncates, so 99.9
        // becomes 99.
        val percent = (progress.bytesWritten.toDouble() / progress.contentLength * 100).toInt()

        emitUploadingProgress(syncItem, percent, false)
        Timber.d("syncing item " + syncItem.video.filename + " percent " + percent + " " + this)
      }
    }, { throwable: Throwable ->
      if (syncItem == currentSyncItem) {
        // The failed item makes the final Completed report set isSyncedAll to false.
        interrupted = true
        currentSyncItem = null
        emitSyncStatus(SyncStatus.ItemInterrupted.apply {
          interruptedVideoId = syncItem.video.id
        })
        failedItems.add(syncItem)
      }
    }, {
      if (syncItem == currentSyncItem) {
        emitUploadedProgress(syncItem.video.copy(uploaded = true))
        currentSyncItem = null
        syncedItems.add(syncItem)
      }
    }))
  }

  private fun emitSyncQueueStatus(position: Int) {
    val videos = syncManager.queue.toVideoLists()
    val totalVideos = syncManager.queue.totalVideos
    syncManager.updated.onNext(
      SyncProgress(null, getPosition(), 0, null, videos, totalVideos)
    )
  }

  private fun emitUploadingProgress(syncItem: SyncItem?, percent: Int, isNewVideo: Boolean) {
    if (isNewVideo) {
      increasePosition()
    }

    val videos = syncManager.queue.toVideoLists()
    val totalVideos = syncManager.queue.totalVideos
    syncManager.updated.onNext(
      SyncProgress(
        syncItem?.video,
        getPosition(),
        percent,
        null,
        videos,
        totalVideos
      )
    )
  }

  private fun emitUploadedProgress(video: Video) {
    val videos = syncManager.queue.toVideoLists()
    val totalVideos = syncManager.queue.totalVideos
    syncManager.updated.onNext(SyncProgress(null, getPosition(), 100, video, videos, totalVideos))
  }

  /**
   * On network loss and logout the caller then moves to another state, replacing the stopped state
   * set here.
   */
  override fun disableSyncing() {
    stopSyncing()
    toStopState()
  }

  private fun stopSyncing() {
    // Guarded so that a second stop, or a stop after the pass has completed, does nothing.
    if (!disposable.isDisposed) {
      syncQueue.cleanUp()
      interrupted = true
      disposable.dispose()

      Timber.d("stop syncing " + this + " " + disposable.isDisposed)

      syncedItems = mutableListOf()
      failedItems = mutableListOf()
    }
  }

  private fun decreasePosition() {
    // Never goes below 1: a removal at position 1 leaves it at 1.
    position = if (position > 1) position - 1 else position
  }

  private fun increasePosition() {
    // Capped at totalVideos: with a total of 3, a start at position 3 leaves it at 3.
    position = if (position < syncQueue.totalVideos) position + 1 else position
  }

  private fun getPosition(): Int {
    // Clamps after totalVideos shrinks, so position 5 with a total of 3 becomes 3. A position of 0
    // is raised to 1, so the first read reports 1 even before any upload starts.
    if (position > syncQueue.totalVideos) {
      position = syncQueue.totalVideos
    }

    if (position == 0) {
      position = 1
    }

    return position
  }
}
