/*
 * Stopped state: it emits Stopped when built and drops to WaitForNetworkState on disconnect.
 * Logout removes the stored user, moves to WaitForLoginState and emits true.
 */
package com.lorromex.app.sync

import io.reactivex.Observable

class StopState(syncManager: SyncManager) : State(syncManager) {

    init {
        emitSyncStatus(SyncStatus.Stopped)
    }

    override fun setNetworkStatus(status: NetworkStatus) {
        if (status == NetworkStatus.Disconnected) {
            toWaitForNetworkState()
        }
    }

    override fun logout(): Observable<Boolean> {
        return syncManager.userRepository.removeUser()
                .doOnNext {
                    toWaitForLoginState()
                }
                .map { true }
    }
}
