/*
 * Lets Robolectric's MediaMetadataRetriever answer for real files on the host. Each setDataSource
 * call records a file path, and any key the base shadow leaves null is looked up by running
 * ffprobe on that path. probe is also called by MediaStoreStandIn, whose content uris are turned
 * into files through its fileOf. Results are kept in a static map shared by every instance.
 * setDataSource has to come before the reads, because while path is null only the base shadow's
 * values are returned.
 */
package com.lorromex.app.editing

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * MediaMetadataRetriever on the JVM host: what is not registered with Robolectric is read from the
 * file by ffprobe (duration, size, tracks), and a frame is a blank bitmap of the video's size.
 */
@Implements(MediaMetadataRetriever::class)
class FfprobeMetadataRetriever : ShadowMediaMetadataRetriever() {

    /**
     * This is the path of the latest data source. It stays null for a content uri that
     * MediaStoreStandIn does not hold.
     */
    private var path: String? = null

    @Implementation
    override fun setDataSource(path: String) {
        super.setDataSource(path)
        this.path = path
    }

    @Implementation
    override fun setDataSource(context: Context, uri: Uri) {
        super.setDataSource(context, uri)
        // A file uri or a uri with no scheme is read from its own path. Any other uri is looked up
        // among MediaStoreStandIn's rows, and a uri not found there leaves path null.
        path = if (uri.scheme == "file" || uri.scheme == null) uri.path else MediaStoreStandIn.fileOf(uri)?.path
    }

    /**
     * Values registered with the shadow win. A key that ffprobe did not report also stays null.
     */
    @Implementation
    override fun extractMetadata(keyCode: Int): String? =
        super.extractMetadata(keyCode) ?: path?.let { probe(it)[keyCode] }

    /**
     * The bitmap is blank; only its size comes from the file. If width or height is unknown, the
     * result is null.
     */
    @Implementation
    override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? =
        super.getFrameAtTime(timeUs, option) ?: path?.let { p ->
            val w = probe(p)[MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH]?.toInt()
            // When the first result was non-empty, this second call is served from the cache.
            val h = probe(p)[MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT]?.toInt()
            if (w != null && h != null) Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) else null
        }

    companion object {
        // by path, size and time: a file deleted or written anew since is probed again
        private val cache = HashMap<Triple<String, Long, Long>, Map<Int, String>>()

        fun probe(path: String): Map<Int, String> {
            // For a missing file, File.length and lastModified return 0. A file written later
            // therefore gets a different key.
            val key = File(path).let { Triple(path, it.length(), it.lastModified()) }
            // a file that isn't there yet is asked again later
            return cache[key] ?: probeAnew(path).also { if (it.isNotEmpty()) cache[key] = it }
        }

        private fun probeAnew(path: String): Map<Int, String> {
            // Asks only for the container duration and each stream's type, width and height.
            // default=noprint_wrappers=1 prints them as bare key=value lines.
            val process = ProcessBuilder(
                "ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type,width,height",
                "-of", "default=noprint_wrappers=1", path
            ).redirectErrorStream(true).start()
            // Output is read to its end before waiting, with stderr merged into the same lines.
            // The exit status is never read.
            val lines = process.inputStream.bufferedReader().readLines()
            process.waitFor(20, TimeUnit.SECONDS)
            // limit 2 keeps any further '=' inside the value. Lines without '=' are dropped.
            val values = lines.mapNotNull { line -> line.split("=", limit = 2).takeIf { it.size == 2 } }
            val out = HashMap<Int, String>()
            // Only the first width and the first height printed are taken.
            values.firstOrNull { it[0] == "width" }?.let { out[MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH] = it[1] }
            values.firstOrNull { it[0] == "height" }?.let { out[MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT] = it[1] }
            // Seconds are converted to whole milliseconds, truncated, so 2.0233 gives 2023.
            values.firstOrNull { it[0] == "duration" }?.get(1)?.toDoubleOrNull()?.let {
                out[MediaMetadataRetriever.METADATA_KEY_DURATION] = (it * 1000).toLong().toString()
            }
            // Any file with a video stream is reported with rotation 0.
            if (values.any { it[0] == "codec_type" && it[1] == "video" }) {
                out[MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO] = "yes"
                out[MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION] = "0"
            }
            if (values.any { it[0] == "codec_type" && it[1] == "audio" }) out[MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO] = "yes"
            return out
        }
    }
}
