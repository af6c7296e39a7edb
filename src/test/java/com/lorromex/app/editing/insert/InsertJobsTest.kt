/*
 * Drives the editor's insert button three ways (one of the app's recordings, a stock clip
 * delivered back by a link, and a video put into the phone's media store) and checks each saved
 * result. Each test opens an editor with OpenedEditor and follows the insert screens by clicks. It
 * then hands off to insertAndSave, which must be called once the clip has been picked.
 * insertAndSave returns ffprobe's text for the saved copy, whose last non-blank line the callers
 * read as the duration.
 */
package com.lorromex.app.editing.insert

import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import com.lorromex.app.R
import com.lorromex.app.editing.FfprobeMetadataRetriever
import com.lorromex.app.editing.music.OpenedEditor
import com.lorromex.app.sync.BackendStandIn
import com.lorromex.app.sync.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Inserting clips into the edited video from the editor's insert button. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class InsertJobsTest {
    @get:Rule
    val backend = BackendStandIn()

    /** On the insert screen: waits for the clip to join the playlist, then Done back to the editor. */
    private fun insertAndSave(e: OpenedEditor): String {
        e.arrive(R.id.insertVideosFragment)
        // Done is clicked again on every poll until the editor is the current destination, because
        // one click may come before the button acts; the wait allows up to 60 s.
        awaitMain(60_000) { e.view<View>(R.id.doneButton).performClick(); e.app.nav.currentDestination?.id == R.id.editingFragment }
        // Two segments means the opened recording plus exactly one inserted clip.
        assertEquals(2, e.videos.draft.value!!.segments.size)
        // probe gives ffprobe's csv lines: one codec type per stream, then the format duration
        // last.
        return e.probe(e.save())
    }

    @Test
    fun anExistingRecordingIsInsertedAndSaved() {
        val e = OpenedEditor(backend)
        e.view<View>(R.id.insertVideosButton).performClick()
        e.view<View>(R.id.existingRecordingButton).performClick()
        e.arrive(R.id.existingRecordingsFragment)
        // Row 0 of the recordings list; the 4 s expected below shows it is a second two-second
        // clip.
        e.tapRow(R.id.recyclerView, 0)
        e.view<View>(R.id.doneButton).performClick()
        val saved = insertAndSave(e)
        // two two-second clips
        assertEquals(4.0, saved.lines().last { it.isNotBlank() }.toDouble(), 0.5)
    }

    @Test
    fun aStockClipChosenInTheBrowserIsInsertedForADeluxeAccount() {
        val e = OpenedEditor(backend, plan = "Deluxe")
        e.view<View>(R.id.insertVideosButton).performClick()
        e.view<View>(R.id.insert_buttons).findViewById<View>(R.id.stockLibraryButton).performClick()
        // Opening this link hands the stock browser's result to the app, with the clip's id and
        // type in its query.
        e.app.open("lorromex://mobile?action=stockResult&id=v-bars&session=stand-in&type=video")
        val saved = insertAndSave(e)
        // The first csv line is the first stream's codec type, so the saved file must begin with a
        // video stream; on failure the whole probe text is shown.
        assertTrue(saved, saved.startsWith("video"))
    }

    @Test
    fun aClipFromThePhonesGalleryIsInsertedAndSaved() {
        val e = OpenedEditor(backend)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The row is given a video media type and a bucket so it is listed as a video in that
        // bucket; insert may return null, hence the !!.
        val clip = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4")
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
            put(MediaStore.Images.ImageColumns.BUCKET_ID, 7L)
            put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "Camera")
        })!!
        // ffmpeg's test source makes a 1 s, 64x48 clip at 10 fps, copied into the row's stream so
        // the gallery entry holds a real video.
        resolver.openOutputStream(clip)!!.use { it.write(e.media("clip.mp4", "-i", "testsrc=size=64x48:rate=10:duration=1", "-pix_fmt", "yuv420p").readBytes()) }
        e.view<View>(R.id.insertVideosButton).performClick()
        e.view<View>(R.id.cameraRollButton).performClick()
        e.arrive(R.id.videosSelectionFragment)
        // The gallery's rows sit in a list inside the pager's first page, so that list is looked
        // up again on every poll.
        e.tapRow({ e.inner(e.view(R.id.pager), 0, R.id.recyclerView) }, 0)
        e.view<View>(R.id.addMediaButton).performClick()
        val saved = insertAndSave(e)
        // two seconds and one
        assertEquals(3.0, saved.lines().last { it.isNotBlank() }.toDouble(), 0.5)
    }
}
