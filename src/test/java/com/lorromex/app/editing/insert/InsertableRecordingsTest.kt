/*
 * Checks which recordings ExistingRecordingsViewModel offers for insertion and in what order it
 * hands picked ones on. The view model runs against an in-memory Room database seeded with four
 * rows. Files are written to the app's files directory, and for those meant to be videos the
 * metadata shadow is told the file has a video track; one row points to a file never written. The
 * test polls until the view model has offered its list, then checks clicks, canDone and onDone in
 * that order.
 */
package com.lorromex.app.editing.insert

import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.AppDatabase
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.model.Video
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Which of the app's recordings may be inserted into the edited video: only those whose file
 * still opens and holds a video track; the ones picked are handed on in the order listed.
 */
@RunWith(RobolectricTestRunner::class)
class InsertableRecordingsTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val fileManager = FileManager(context)
    /**
     * allowMainThreadQueries lets the blockingGet inserts and the view model's reads run on the
     * test thread; each test instance gets its own database, closed after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * The file is always written, so it exists; whether it counts as a video rests only on the
     * shadowed has-video entry, keyed by the file's absolute path.
     */
    private fun recording(name: String, hasVideo: Boolean): Video {
        val file = File(context.filesDir, name).apply { writeBytes(ByteArray(10)) }
        if (hasVideo) {
            ShadowMediaMetadataRetriever.addMetadata(
                DataSource.toDataSource(file.absolutePath), MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes"
            )
        }
        return Video(uri = Uri.fromFile(file).toString(), filename = name, durationMs = 3000)
    }

    private fun viewModel(): ExistingRecordingsViewModel {
        val preferences = PreferenceManager(context)
        // Only the video DAO observable emits a value; the other observables never emit.
        val repository = VideoRepository(
            context, fileManager, preferences, Observable.never(), Observable.never(), Observable.never(),
            Observable.never(), Observable.just(db.videoDao()), "", AmplitudeLogger(context, fileManager, preferences, context)
        )
        return ExistingRecordingsViewModel(context, repository, fileManager)
    }

    /**
     * Each round runs the main looper's pending tasks, so posted LiveData updates land, then
     * sleeps 20 ms; after 10 s check fails with "timed out".
     */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun onlyRecordingsThatHoldAVideoAreOfferedAndPickedOnesHandedOn() {
        db.videoDao().insertAll(
            listOf(
                recording("SOM_1.mp4", hasVideo = true),
                recording("SOM_2_audio_only.mp4", hasVideo = false),
                recording("SOM_3.mp4", hasVideo = true)
            )
        ).blockingGet()
        // This row names a file that is never created, so it is expected to be left out like the
        // audio-only one.
        File(context.filesDir, "SOM_4_gone.mp4").let { gone ->
            db.videoDao().insertAll(listOf(Video(uri = Uri.fromFile(gone).toString(), filename = gone.name))).blockingGet()
        }

        val viewModel = viewModel()
        // Two of the four rows qualify, so the wait ends once exactly two are offered; their order
        // is not asserted, hence the set comparison.
        await { viewModel.selectableFiles.value?.size == 2 }
        val offered = viewModel.selectableFiles.value!!
        assertEquals(setOf("SOM_1.mp4", "SOM_3.mp4"), offered.map { it.name }.toSet())
        // With nothing picked yet, Done is not allowed.
        assertFalse(viewModel.canDone(offered))

        // Tapping index 1 before index 0 shows that the handed-on list follows the offered order,
        // not the tap order.
        viewModel.onItemClicked(1, offered[1])
        viewModel.onItemClicked(0, offered[0])
        assertTrue(viewModel.canDone(viewModel.selectableFiles.value))
        viewModel.onDone()
        // peekContent reads the list wrapped in selectedUris.
        assertEquals(offered.map { it.uri }, viewModel.selectedUris.value!!.peekContent())

        // a second tap takes a recording back out
        viewModel.onItemClicked(0, offered[0])
        viewModel.onDone()
        assertEquals(listOf(offered[1].uri), viewModel.selectedUris.value!!.peekContent())
    }
}
