/*
 * Tests the rules beneath the library screens without launching the app: a plain Application, an
 * in-memory Room database, and a VideoRepository whose other source streams never emit.
 * recordingFile is shared with LibraryJobsTest: it writes a small file to the cache folder and
 * registers metadata for its path with the retriever shadow, so code that reads the file sees a
 * 4-second 1280x720 video. Each test sets up state through repository calls, then checks both what
 * the repository returns and what the DAO holds.
 */
package com.lorromex.app.videos

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.google.api.client.util.DateTime
import com.google.api.services.drive.model.File as DriveModelFile
import com.google.api.services.drive.model.File.VideoMediaMetadata
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.AppDatabase
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.model.Video
import io.reactivex.Observable
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** A readable mp4 in the cache folder, known to the metadata retriever as a 1280x720 video. */
internal fun recordingFile(context: Context, name: String): Uri {
    // The bytes are never read as video here; the metadata below is keyed by this path.
    val file = File(context.cacheDir, name).apply { writeBytes(ByteArray(64)) }
    ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
    ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
    ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
    ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
    return Uri.fromFile(file)
}

/**
 * The rules the library jobs rest on: the order and names of recordings, the errors an import
 * reports, and deleting several recordings at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val fileManager = FileManager(context)
    /**
     * Each test instance gets its own in-memory database; main-thread queries are allowed so DAO
     * calls can block inside the test.
     */
    private val dao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries().build().videoDao()
    /**
     * Every source but the DAO is Observable.never() and never emits, so only the DAO supplies
     * data, through Observable.just.
     */
    private val repository = PreferenceManager(context).let { prefs ->
        VideoRepository(
            context, fileManager, prefs, Observable.never(), Observable.never(), Observable.never(),
            Observable.never(), Observable.just(dao), "", AmplitudeLogger(context, fileManager, prefs, context)
        )
    }

    private fun videoFile(name: String) = recordingFile(context, name)

    @Test
    fun recordingsComeNewestFirstAndDriveFilesKeepTheirNames() {
        // Inserted out of order (2000, 3000, 1000), so reading back 3000, 2000, 1000 shows the
        // rows come newest first.
        repository.insertAll(listOf(2_000L, 3_000L, 1_000L).map {
            Video(uri = videoFile("v$it.mp4").toString(), filename = "v$it.mp4", dateAdded = it)
        }).blockingFirst()

        assertEquals(listOf(3_000L, 2_000L, 1_000L), repository.videosFromDb().blockingFirst().map { it.dateAdded })

        val model = DriveModelFile().setId("d1").setName("Lecture.mp4").setThumbnailLink("https://thumb")
            .setModifiedTime(DateTime(5_000L)).setSize(2048L)
            .setVideoMediaMetadata(VideoMediaMetadata().setDurationMillis(4_000L).setWidth(1280).setHeight(720))
        // run binds the DriveFile, so the video built from it can point back at it through
        // driveFile.
        val driveVideo = DriveFile.fromModel(model).run { toVideo(fileManager).apply { driveFile = this@run } }

        assertEquals("Lecture.mp4", driveVideo.filename)
        // The uri resolves to a file in the app's video folder named after the Drive file.
        assertEquals(File(fileManager.videoDirectory, "Lecture.mp4"), File(driveVideo.parseUri().path!!))
        assertEquals("1280x720", driveVideo.resolution)
        assertEquals(2048L, driveVideo.driveFile?.size)
        // A Drive copy and a local recording are the same recording when their names match.
        assertTrue(driveVideo.areItemsTheSame(Video(id = 7, uri = "file:///x/Lecture.mp4", filename = "Lecture.mp4")))
        assertFalse(driveVideo.areItemsTheSame(Video(id = 7, uri = "file:///x/Other.mp4", filename = "Other.mp4")))
        // a recording whose resolution is not known yet has no size, rather than failing
        assertEquals(Size(0, 0), Video(id = 7, uri = "file:///x/Other.mp4", filename = "Other.mp4").getSize())
        // The value is the 5,000 ms modified time set on the Drive model.
        assertEquals(5_000L, driveVideo.lastModified(context))
    }

    @Test
    fun importReportsDuplicatedAndUnsupportedFiles() {
        val video = videoFile("clip.mp4")
        // The first import of clip.mp4 succeeds and stores one row.
        assertTrue(repository.import(listOf(video), false).blockingFirst().isSucceed)

        val text = Uri.fromFile(File(context.cacheDir, "notes.txt").apply { writeText("not a video") })
        // The same video again plus a text file: the video comes back as a duplicate and the text
        // file as unsupported.
        val result = repository.import(listOf(video, text), false).blockingFirst()

        assertEquals(listOf(video), result.duplicateVideos)
        assertEquals(listOf(text), result.unsupportedVideos)
        // Still one row: the duplicate was not inserted a second time.
        assertEquals(1, dao.getVideos().blockingGet().size)

        // The details sheet lists the unsupported file first, with its help link; duplicates have none.
        val adapter = ImportDetailsAdapter(context).apply { importResult = result }
        val parent = FrameLayout(context)
        // Builds each row by hand, as a RecyclerView would, with one view holder per position.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        // Two rows: one for the unsupported file and one for the duplicate.
        assertEquals(2, rows.size)
        assertEquals(context.getString(R.string.import_details_unsupported_format), rows[0].findViewById<TextView>(R.id.description).text)
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.learnMore).visibility)
        assertEquals(context.getString(R.string.import_details_duplicated), rows[1].findViewById<TextView>(R.id.description).text)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.learnMore).visibility)
    }

    @Test
    fun deletingSeveralRecordingsRemovesEveryRowButOnlyTheAppsOwnFiles() {
        val own = videoFile("own.mp4")
        // A MediaStore content URI with no file of the app behind it.
        val foreign = Uri.parse("content://media/external/video/media/42")
        repository.insertAll(listOf(
            Video(uri = own.toString(), filename = "own.mp4", dateAdded = 1L),
            Video(uri = foreign.toString(), filename = "foreign.mp4", dateAdded = 2L)
        )).blockingFirst()
        val stored = dao.getVideos().blockingGet()

        // Deletes both rows in one call.
        repository.deleteAll(stored).blockingFirst()

        assertTrue(dao.getVideos().blockingGet().isEmpty())
        // The app's own file is removed from disk along with its row.
        assertFalse(File(own.path!!).exists())
    }
}
