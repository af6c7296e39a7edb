/*
 * Moves SyncManager through its states by hand: setNetworkStatus and login drive it. Each
 * resulting state class is asserted right away, or awaited when a backend reply stands in between.
 * The order matters, because Connected leads to WaitForLoginState before login but leaves
 * StopState as it is after login. The second test checks how SyncQueue counts videos that appear
 * more than once.
 */
package com.lorromex.app.sync

import com.lorromex.app.model.Video
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The desktop-editor sync states as connectivity, login and logout drive them. */
@RunWith(RobolectricTestRunner::class)
class SyncStateMachineTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun networkLoginAndLogoutMoveTheStates() {
        val app = LaunchedApp(backend) { saveFirebaseInstanceId("fid-2") }
        val sync = app.activity.syncManager
        sync.setNetworkStatus(NetworkStatus.Disconnected)
        assertTrue(sync.state is DefaultState)
        // no login before the network is there
        assertEquals(null, sync.login("${backend.url}/mobile/user/u1").blockingFirst(null))

        sync.setNetworkStatus(NetworkStatus.Connected)
        assertTrue(sync.state is WaitForLoginState)
        sync.setNetworkStatus(NetworkStatus.Disconnected)
        assertTrue(sync.state is DefaultState)
        sync.setNetworkStatus(NetworkStatus.Connected)

        // Login runs on an io thread and is blocked on. The user's email is what the backend
        // returns for id u1.
        val user = sync.login("${backend.url}/mobile/user/u1").subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals("user-u1@stand-in.local", user.email)
        // logged in with the desktop-editor setting off: syncing stops
        awaitMain { sync.state is StopState }
        sync.setNetworkStatus(NetworkStatus.Connected)
        // Once stopped, another Connected keeps StopState.
        assertTrue(sync.state is StopState)
        sync.setNetworkStatus(NetworkStatus.Disconnected)
        // After login, Disconnected leads to WaitForNetworkState rather than the DefaultState seen
        // before login.
        assertTrue(sync.state is WaitForNetworkState)

        app.pref.isEnableConnectDesktopEditor = true
        sync.setNetworkStatus(NetworkStatus.Connected)
        // With the setting on, the next Connected reaches SyncableState through a reply, so it is
        // awaited.
        awaitMain { sync.state is SyncableState }
        sync.setNetworkStatus(NetworkStatus.Disconnected)
        // Logout returns true while disconnected and brings the machine back to DefaultState.
        assertTrue(sync.logout().subscribeOn(Schedulers.io()).blockingFirst())
        assertTrue(sync.state is DefaultState)
    }

    @Test
    fun queueCountsEachVideoOnce() {
        val queue = SyncQueue()
        val a = SyncItem(Video(id = 1, uri = "a", filename = "a.mp4"))
        // Two items share video id 1, so the queue keeps 2 items and counts 2 videos.
        queue.enqueueAll(listOf(a, SyncItem(Video(id = 1, uri = "a", filename = "a.mp4")), SyncItem(Video(id = 2, uri = "b", filename = "b.mp4"))))
        assertEquals(2, queue.size())
        assertEquals(2, queue.totalVideos)
        assertEquals(a, queue.dequeue())
        // Dequeue hands back the first item enqueued but leaves totalVideos at 2.
        assertEquals(2, queue.totalVideos)
        queue.deleteAll(listOf(a))
        // Deleting the already dequeued a leaves the count at 2. A newly built item for id 2 then
        // lowers it to 1, so deleteAll matches by value, not by instance.
        assertEquals(2, queue.totalVideos)
        queue.deleteAll(listOf(SyncItem(Video(id = 2, uri = "b", filename = "b.mp4"))))
        assertEquals(1, queue.totalVideos)
        assertTrue(queue.isEmpty())
    }
}
