/*
 * A singleton front for the sync state machine. login, logout, currentUser and setNetworkStatus
 * delegate to whichever State is held in state, and states replace that field themselves.
 * Observers follow syncStatus for status changes, updated for upload progress and networkStatus
 * for connectivity. The video repository's new and dangling video streams are subscribed at
 * construction and routed to the current state.
 */
package com.lorromex.app.sync

import android.content.Context
import com.lorromex.app.data.UserRepository
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.model.SharedUser
import com.lorromex.app.model.User
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncManager @Inject constructor(
        val context: Context,
        val preferenceManager: PreferenceManager,
        val userRepository: UserRepository,
        val videoRepository: VideoRepository
) {

    private val disposable = CompositeDisposable()

    val syncStatus: PublishSubject<SyncStatus> = PublishSubject.create()
    val updated: PublishSubject<SyncProgress> = PublishSubject.create()

    /**
     * DefaultState emits Default during construction, before anyone can subscribe, and a
     * PublishSubject doesn't replay, so that first status is never seen.
     */
    var state: State = DefaultState(this)
    val queue = SyncQueue()
    val networkStatus: PublishSubject<NetworkStatus> = PublishSubject.create()

    init {
        // state is read at each emission, so each batch goes to whichever state is current at that
        // moment.
        disposable.add(videoRepository.newVideos.subscribe { state.handleNewVideos(it) })
        disposable.add(videoRepository.danglingVideos.subscribe { state.handleDanglingVideos(it) })
    }

    fun login(deepLinkUrl: String? = null): Observable<User> = state.login(deepLinkUrl)

    fun logout(): Observable<Boolean> = state.logout()

    fun currentUser(): Observable<User> = state.currentUser()

    /**
     * Enabling always asks for SyncableState; disabling is left to the current state's
     * disableSyncing.
     */
    fun setEnableSyncing(enable: Boolean) {
        if (enable) {
            state.toSyncableState()
        } else {
            state.disableSyncing()
        }
    }

    fun setNetworkStatus(status: NetworkStatus) {
        // The state reacts first, so any status change it triggers is emitted before networkStatus
        // emits.
        state.setNetworkStatus(status)
        networkStatus.onNext(status)
    }

    fun connectToShare(url: String): Observable<SharedUser> = userRepository.insertSharedUser(url)

    fun currentSharedUser(): Observable<SharedUser> = userRepository.getSharedUser()
}
