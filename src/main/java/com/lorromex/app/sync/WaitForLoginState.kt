/*
 * Waits for a user to log in and reports WaitForLogin on creation. Logging in, or reading a
 * current user, moves to the syncable state once a user is returned, and losing the network
 * returns to the default state.
 */
package com.lorromex.app.sync

import com.lorromex.app.model.User
import io.reactivex.Observable

internal class WaitForLoginState(syncManager: SyncManager) : State(syncManager) {
  init {
    emitSyncStatus(SyncStatus.WaitForLogin)
  }

  override fun login(deepLinkUrl: String?): Observable<User> {
    return syncManager.userRepository.getUser(deepLinkUrl).doOnNext { user ->
      if (user != null) {
        toSyncableState()
      }
    }
  }

  override fun setNetworkStatus(status: NetworkStatus) {
    if (status == NetworkStatus.Disconnected) {
      toDefaultState()
    }
  }

  override fun currentUser(): Observable<User> {
    return syncManager.userRepository.getUser().doOnNext { user ->
      if (user != null && syncManager.state !is SyncableState) {
        toSyncableState()
      }
    }
  }
}
