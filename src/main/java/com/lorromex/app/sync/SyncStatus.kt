/*
 * Statuses emitted by states; each constant's two fields are shared process-wide.
 */
package com.lorromex.app.sync

enum class SyncStatus {
    Default,
    Started,
    Stopped,
    Completed,
    Syncable,
    ItemInterrupted,
    WaitForLogin,
    WaitForNetwork;

    var isSyncedAll = false
    var interruptedVideoId = -1L
}
