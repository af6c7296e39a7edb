/*
 * Robolectric tests of FileManager on the app's real files and cache directories. They cover how
 * recording files are named, how directories are cleared and measured, names and copies taken from
 * file URIs, and video metadata. Metadata comes from Robolectric's shadow retriever, which the
 * video helper seeds per path, so the video files themselves hold only ten filler bytes.
 */
package com.lorromex.app.data.local

import android.media.MediaMetadataRetriever
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val fileManager = FileManager(context)

    /**
     * Width, height and rotation are strings because the retriever reports every value as text;
     * duration is fixed at 65000 ms for every file.
     */
    private fun video(name: String, width: String, height: String, rotation: String): File {
        val file = File(context.cacheDir, name).apply { writeBytes(ByteArray(10)) }
        // The shadow keys its metadata by this data source, so the path registered must be the
        // file's absolute path.
        val source = DataSource.toDataSource(file.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, rotation)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        return file
    }

    @Test
    fun recordingSegmentsAndIntermediatesAreToldApartByName() {
        // Two recording files made back to back must still get distinct names that sort in
        // creation order.
        val first = fileManager.createInternalRecordingVideoFile()
        val second = fileManager.createInternalRecordingVideoFile()
        val intermediate = fileManager.createInternalRecordingFfmpegVideoFile()

        assertEquals(fileManager.internalRecordingDirectory, first.parentFile)
        assertEquals(File(context.filesDir, "recording"), first.parentFile)
        // SOMActivity.restoreBrokenRecording restores only names of two "_" parts, in name order.
        assertEquals(2, first.nameWithoutExtension.split("_").size)
        // The intermediate's extra "_" part keeps it out of the two-part rule above.
        assertEquals(3, intermediate.nameWithoutExtension.split("_").size)
        assertNotEquals(first.name, second.name)
        assertTrue(first.name < second.name)

        // Editing files go into a subfolder of the cache directory, not directly into it.
        assertEquals(context.cacheDir, fileManager.createInternalEditingVideoFile().parentFile!!.parentFile)
        assertEquals("m4a", fileManager.createInternalAudioFile().extension)
    }

    @Test
    fun clearingKeepsTheFolderAndSizesCountEverythingBelow() {
        // 100 bytes at the top and 50 in a subfolder; the check is "at least" because the size
        // must include nested files and may count more than their bytes.
        val dir = fileManager.getInternalCacheDirectory(context)
        File(dir, "a.bin").writeBytes(ByteArray(100))
        File(dir, "sub").mkdirs()
        File(dir, "sub/b.bin").writeBytes(ByteArray(50))
        assertTrue(fileManager.getFileSize(dir) >= 150)

        // Clearing removes files and subfolders but keeps the directory itself, so later writes
        // need no mkdirs.
        fileManager.clearDirectory(dir)
        assertTrue(dir.isDirectory)
        assertEquals(0, dir.listFiles()!!.size)
        assertEquals(0L, fileManager.getFileSize(dir))
    }

    @Test
    fun fileNamesExtensionsAndCopies() {
        // Upper-case extension: the metadata drops it from the name and reports it in lower case,
        // and the copy below is renamed to ".mp3".
        val source = File(context.cacheDir, "My Song.MP3").apply { writeText("la la") }
        val metadata = fileManager.getFileMetadata(Uri.fromFile(source))
        assertEquals("My Song", metadata.name)
        assertEquals("mp3", metadata.extension)

        val copy = fileManager.copyFileToDirectory(Uri.fromFile(source), fileManager.getInternalYourMusicOutputDirectory(context))!!
        assertEquals("My Song.mp3", copy.name)
        assertEquals("la la", copy.readText())
        // A source that does not exist gives null instead of throwing.
        assertNull(fileManager.copyFileToDirectory(Uri.fromFile(File(context.cacheDir, "gone.mp3")), context.filesDir))

        // The extension check ignores case and treats null as unsupported.
        assertTrue(fileManager.isVideoExtensionSupported("MOV"))
        assertFalse(fileManager.isVideoExtensionSupported("mp3"))
        assertFalse(fileManager.isVideoExtensionSupported(null))
        assertTrue(fileManager.isImageFile(Uri.parse("file:///sdcard/a.JPG")))
        assertFalse(fileManager.isImageFile(Uri.parse("file:///sdcard/a.mp4")))
    }

    @Test
    fun videoMetadataIsAsShownAndOnlyReadableVideosCount() {
        // Stored 1920x1080 with a 90-degree rotation: the resolution is reported as displayed,
        // width and height swapped to 1080x1920.
        val portrait = video("portrait.mp4", "1920", "1080", "90")
        val metadata = fileManager.getVideoMetadata(Uri.fromFile(portrait).toString())!!
        assertEquals(65000L, metadata.durationMs)
        assertEquals("1080x1920", metadata.resolution)
        assertEquals(90, metadata.rotation)

        assertTrue(fileManager.checkValidVideo(Uri.fromFile(portrait)))
        // A missing file and a zero-byte file with no metadata both fail the check.
        assertFalse(fileManager.checkValidVideo(Uri.fromFile(File(context.cacheDir, "missing.mp4"))))
        val empty = File(context.cacheDir, "empty.mp4").apply { createNewFile() }
        assertFalse(fileManager.checkValidVideo(Uri.fromFile(empty)))

        val created = fileManager.createVideoFromUri(Uri.fromFile(portrait))!!
        assertEquals("portrait.mp4", created.filename)
        // Id 0 marks a video not yet stored; on insert the database assigns one, as the database
        // tests show.
        assertEquals(0L, created.id)
        assertEquals("1080x1920", created.resolution)
        assertNull(fileManager.createVideoFromUri(Uri.fromFile(empty)))
    }
}
