/*
 * Reacts to a logged-in user who can sync but is not syncing yet. On creation it reads the local
 * videos once, off the main thread. On the main thread it then queues every video not yet uploaded
 * and enters the syncing state, reports Syncable when none remain, or stops when the desktop
 * editor setting is off. Later, new videos, a lost network or a logout move it to syncing, waiting
 * for network or waiting for login.
 */
package com.lorromex.app.sync

import com.lorromex.app.model.Video
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class SyncableState(syncManager: SyncManager) : State(syncManager) {
  val disposable: Disposable

  init {
    val refreshLocalVideos =
      syncManager.videoRepository.refreshLocalVideos().firstElement().subscribeOn(
        Schedulers.io()
      ).observeOn(AndroidSchedulers.mainThread())

    disposable = refreshLocalVideos.subscribe { videos ->
      if (syncManager.preferenceManager.isEnableConnectDesktopEditor) {
        val unSynchedVideos = videos.filter { video -> !video.uploaded }

        if (unSynchedVideos.isNotEmpty()) {
          val items = unSynchedVideos.map { video ->
            SyncItem(video)
          }

          syncQueue.enqueueAll(items)
          toSyncingState()
        } else {
          emitSyncStatus(SyncStatus.Syncable)
        }
      } else {
        toStopState()
      }
    }
  }

  override fun logout(): Observable<Boolean> {
    return syncManager.userRepository.removeUser().doOnNext {
      toWaitForLoginState()
    }.map {
      true
    }
  }

  override fun setNetworkStatus(status: NetworkStatus) {
    if (status == NetworkStatus.Disconnected) {
      toWaitForNetworkState()
    }
  }

  override fun handleNewVideos(videos: List<Video>) {
    if (videos.isNotEmpty()) {
      val items = videos.map { video ->
        SyncItem(video)
      }

      syncQueue.enqueueAll(items)

      if (!syncQueue.isEmpty()) {
        toSyncingState()
      }
    }
  }

  override fun destroy() {
    super.destroy()
    // Disposing cancels the one-shot read, so its callback cannot change state after this state is
    // destroyed.
    disposable.dispose()
  }
}
