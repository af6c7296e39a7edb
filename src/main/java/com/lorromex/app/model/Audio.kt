/*
 * Holds one audio item's record, keyed by a content URI string, which is resolved to a file path
 * through FileUtil for reading the modification time, getting the file and deleting it. Deleting
 * then broadcasts a media-scan request for the same URI. The resolution string, in the form
 * widthxheight, feeds both the size and ratio parsing.
 */
package com.lorromex.app.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Size
import com.lorromex.app.util.FileUtil
import java.io.File

data class Audio(
    val id: Long = 0,
    val uri: String,
    val filename: String,
    val durationMs: Long = 0,
    val resolution: String = "",
    val uploaded: Boolean = false,
    val playbackUrl: String? = null,
    val publishedAt: Long? = null
) {
    fun lastModified(context: Context): Long {
        // Gives 0 when the URI resolves to no path, and File.lastModified also gives 0 when the
        // file is missing.
        return FileUtil.getPath(context, Uri.parse(uri))?.let { File(it).lastModified() } ?: 0L
    }

    /**
     * Throws if the resolution has no x or a part is not an integer, as with the default empty
     * string.
     */
    fun getSize(): Size = Size(resolution.split("x")[0].toInt(), resolution.split("x")[1].toInt())

    fun parseUri(): Uri = Uri.parse(uri)

    fun getFile(context: Context): File = File(FileUtil.getPath(context, Uri.parse(uri)) ?: "")

    fun deleteFile(context: Context) {
        FileUtil.getPath(context, Uri.parse(uri))?.let { File(it).delete() }
        refreshMediaStore(context, parseUri())
    }

    private fun refreshMediaStore(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        context.sendBroadcast(intent)
    }

    /**
     * For "1920x1080" this gives about 1.78; a zero height gives Infinity or NaN instead of
     * throwing.
     */
    fun ratio(): Float {
        // Missing width or height parts count as 0
        return resolution.split("x")
            .run { (getOrNull(0)?.toFloatOrNull() ?: 0f) / (getOrNull(1)?.toFloatOrNull() ?: 0f) }
    }
}
