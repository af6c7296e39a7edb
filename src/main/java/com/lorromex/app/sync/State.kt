/*
 * Base of the sync state machine: each state holds the shared SyncManager and switches states by
 * assigning syncManager.state. The defaults do nothing or return empty observables, so a state
 * answers only the requests it overrides. Each to...State helper destroys the current state before
 * building the next one. It does nothing when the current state is already the target type, so a
 * new state's init block, which emits its status, runs only on a real change. emitSyncStatus and
 * emitSyncProgress push values onto SyncManager's subjects.
 */
package com.lorromex.app.sync

import com.lorromex.app.model.User
import com.lorromex.app.model.Video
import io.reactivex.Observable
import timber.log.Timber

abstract class State(val syncManager: SyncManager) {

    val syncQueue = syncManager.queue

    open fun destroy() {
        // Optional
    }

    /**
     * An empty Observable completes without emitting, so callers in states that don't override
     * this get no user.
     */
    open fun login(deepLinkUrl: String? = null): Observable<User> = Observable.empty()

    open fun logout(): Observable<Boolean> = Observable.empty()

    open fun currentUser(): Observable<User> = syncManager.userRepository.getUser()

    open fun handleNewVideos(videos: List<Video>) {
        // Optional
    }

    open fun handleDanglingVideos(videos: List<Video>) {
        // Optional
    }

    open fun disableSyncing() {
        // Optional
    }

    abstract fun setNetworkStatus(status: NetworkStatus)

    fun toSyncableState() {
        Timber.d("syncManager toSyncableState: ${syncManager.state}")
        // The check uses syncManager.state rather than this, so even a state that has already been
        // replaced can still trigger a transition.
        if (syncManager.state !is SyncableState) {
            // The outgoing state is torn down before its replacement's init runs and emits status.
            syncManager.state.destroy()
            syncManager.state = SyncableState(syncManager)
        }
    }

    fun toSyncingState() {
        Timber.d("syncManager toSyncingState: ${syncManager.state}")
        if (syncManager.state !is SyncingState) {
            syncManager.state.destroy()
            syncManager.state = SyncingState(syncManager)
        }
    }

    fun toWaitForLoginState() {
        Timber.d("syncManager toWaitForLoginState: ${syncManager.state}")
        if (syncManager.state !is WaitForLoginState) {
            syncManager.state.destroy()
            syncManager.state = WaitForLoginState(syncManager)
        }
    }

    fun toWaitForNetworkState() {
        Timber.d("syncManager toWaitForNetworkState: ${syncManager.state}")
        if (syncManager.state !is WaitForNetworkState) {
            syncManager.state.destroy()
            syncManager.state = WaitForNetworkState(syncManager)
        }
    }

    fun toDefaultState() {
        Timber.d("syncManager toDefaultState: ${syncManager.state}")
        if (syncManager.state !is DefaultState) {
            syncManager.state.destroy()
            syncManager.state = DefaultState(syncManager)
        }
    }

    fun toStopState() {
        Timber.d("syncManager toStopState: ${this} --- ${syncManager.state}")
        if (syncManager.state !is StopState) {
            syncManager.state.destroy()
            syncManager.state = StopState(syncManager)
        }
    }

    fun emitSyncStatus(status: SyncStatus) {
        syncManager.syncStatus.onNext(status)
    }

    fun emitSyncProgress(progress: SyncProgress) {
        syncManager.updated.onNext(progress)
    }

}
