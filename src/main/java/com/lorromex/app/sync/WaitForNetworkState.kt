/*
 * Reports WaitForNetwork and moves to the syncable state once a connection returns; logging out
 * removes the user and goes to the default state.
 */
package com.lorromex.app.sync

import io.reactivex.Observable

internal class WaitForNetworkState(syncManager: SyncManager) : State(syncManager) {
  init {
    emitSyncStatus(SyncStatus.WaitForNetwork)
  }

  override fun logout(): Observable<Boolean> {
    return syncManager.userRepository.removeUser().doOnNext {
      toDefaultState()
    }.map { true }
  }

  override fun setNetworkStatus(status: NetworkStatus) {
    if (status == NetworkStatus.Connected) {
      toSyncableState()
    }
  }
}
