/*
 * Starting sync state: it emits Default when built, moves to WaitForNetworkState once a non-null
 * stored user is emitted, and moves to WaitForLoginState when the network reports Connected.
 */
package com.lorromex.app.sync

import com.lorromex.app.model.User
import io.reactivex.Observable

class DefaultState(syncManager: SyncManager) : State(syncManager) {

    init {
        emitSyncStatus(SyncStatus.Default)
    }

    override fun currentUser(): Observable<User> {
        return syncManager.userRepository.getUser()
                .doOnNext { user ->
                    if (user != null) {
                        toWaitForNetworkState()
                    }
                }
    }

    override fun setNetworkStatus(status: NetworkStatus) {
        if (status == NetworkStatus.Connected) {
            toWaitForLoginState()
        }
    }
}
