/*
 * Robolectric tests of the Room database built in memory: each test starts empty and nothing
 * reaches disk. Main-thread queries are allowed, so the Rx results can be awaited with blocking
 * calls on the runner's thread.
 */
package com.lorromex.app.data.local

import androidx.room.Room
import com.lorromex.app.model.SharedUser
import com.lorromex.app.model.Video
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun aVideoKnownByItsMediaStoreIdIsStoredOnce() {
        val fromMediaStore = Video(id = 42, uri = "content://media/external/video/media/42", filename = "SOM_1.mp4")
        val fromFile = Video(uri = "file:///data/editing_1.mp4", filename = "editing_1.mp4")

        // Storing the same id a second time must not add a row. The file video has no id of its
        // own and gets one from the database on insert.
        db.videoDao().insertAll(listOf(fromMediaStore, fromFile)).blockingGet()
        db.videoDao().insertAll(listOf(fromMediaStore)).blockingGet()

        val videos = db.videoDao().getVideos().blockingGet()
        assertEquals(2, videos.size)
        assertEquals(1, videos.count { it.id == 42L })
        // An id above 0 shows the database assigned the id-less video one.
        assertTrue(videos.single { it.filename == "editing_1.mp4" }.id > 0)
    }

    @Test
    fun sharedUsersAreFoundByEmailAndKeepTheirOptions() {
        val dao = db.sharedUserDao()
        dao.insert(SharedUser("a@example.com", "https://host/create", "https://host/channels", mapOf("public" to 1), null))

        // findByEmail is a stream; the timeout turns a missing first emission into a failure
        // instead of a hang.
        val found = dao.findByEmail("a@example.com").timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(mapOf("public" to 1), found.searchableOptions)
        // take with a time limits the stream to one second, so an unknown email yields an empty
        // list rather than null or an error.
        assertTrue(dao.findByEmail("b@example.com").take(1, TimeUnit.SECONDS).toList().blockingGet().isEmpty())
    }
}
