/*
 * Video describes one video, which is either a content or file URI or a Drive entry once driveFile
 * is set. It answers questions about that video by resolving the URI on demand through FileUtil,
 * FileManager or MediaMetadataRetriever. getSize and ratio share the mutable resolution field: the
 * first call that finds no "x" fetches metadata and writes the result back, so later calls reuse
 * it. Deletion resolves a file path, removes the file, then asks the media scanner to rescan the
 * URI.
 */
package com.lorromex.app.model

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.Size
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.editing.getPath
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.util.FileUtil
import timber.log.Timber
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Locale

data class Video(
    val id:Long = 0,
    val uri:String,
    val filename:String,
    val durationMs: Long = 0,
    var resolution: String = "",
    val uploaded: Boolean = false,
    val dateAdded: Long? = null,
    val playbackUrl: String? = null,
    val publishedAt: Long? = null,
    var stockIdUsed: String = "",
    var codec: String? = null
) : Parcelable {

    /**
     * These three are body properties, so they take no part in the data-class equals, hashCode or
     * copy, and writeToParcel does not write them; they are lost when a Video passes through a
     * Parcel.
     */
    var driveFile: DriveFile? = null
    var fromImage = false
    var rotation: Int? = null

    fun isDriveVideo() = driveFile != null


    /**
     * Takes the first source that exists: Drive modifiedTime (0 when absent), then a positive
     * dateAdded, then the resolved file's lastModified, then the date metadata tag. A dateAdded of
     * 0 is dropped by takeIf and falls through to the path. File.lastModified returns 0 rather
     * than null for a missing file, so once a path resolves the metadata is not read.
     */
    fun lastModified(context: Context): Long = if(isDriveVideo()) driveFile?.modifiedTime ?: 0
    else dateAdded?.takeIf { it > 0 } ?: getPath(context, this)?.let {
        File(it).lastModified()
    } ?: extractDateUsingRetriver(context)

    fun inputStream(context: Context) = context.contentResolver.openInputStream(Uri.parse(uri))

    /**
     * The finally releases the retriever even when setDataSource throws. If the date is null, both
     * parse attempts throw and the outer catch returns 0, as it does for any other failure.
     */
    private fun extractDateUsingRetriver(context: Context): Long = try {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val date = try {
            mediaMetadataRetriever.setDataSource(context, parseUri())
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
        } finally {
            mediaMetadataRetriever.release()
        }
        try {
            SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault()).parse(date)?.time ?: 0
        } catch (e: Exception) {
            // Fall back to a plain date format
            SimpleDateFormat("yyyy MM dd", Locale.getDefault()).parse(date)?.time ?: 0
        }
    } catch (e: Exception) {
        0
    }

    fun getSize(
        fileManager: FileManager? = null
    ): Size {
        // Resolution is expected as "WIDTHxHEIGHT" (e.g. "1920x1080" gives Size(1920, 1080)); when
        // it lacks an "x" it is looked up once and stored back into this instance, and a side that
        // is still unknown is 0.
        if (!resolution.contains("x")) {
            // If the lookup gives nothing, resolution stays as it was, so every later call tries
            // the lookup again.
            resolution = fileManager?.getVideoMetadata(uri)?.resolution ?: resolution
        }
        val split = resolution.split("x")
        val width = split.getOrNull(0)?.toIntOrNull() ?: 0
        val height = split.getOrNull(1)?.toIntOrNull() ?: 0
        return Size(width, height)
    }

    fun parseUri(): Uri = Uri.parse(uri)

    fun getVideoLengthInByte(context: Context) = FileManager(context).getVideoSize(parseUri())

    fun exists(context: Context): Boolean = FileManager(context).checkValidVideo(parseUri())

    /**
     * When no path resolves, this returns File("") rather than null; exists() is false for it.
     */
    fun getFile(context: Context): File {
        val videoPathFile = Uri.parse(uri).let { FileUtil.getPath(context, it) }
        return videoPathFile?.let { File(it) } ?: File("")
    }

    /**
     * shouldCareStorage chooses between truncate-then-delete and a plain delete. The rescan runs
     * only after a successful delete, and an unresolved path or any exception gives false.
     */
    fun deleteFile(context: Context, shouldCareStorage: Boolean = true): Boolean {
        return try {

            val videoPathFile = Uri.parse(uri).let { FileUtil.getPath(context, it) }
            videoPathFile?.let {
                val isDeleted = if(shouldCareStorage) deleteQuietly(File(it)) else File(it).delete()
                if (isDeleted) {
                    refreshMediaStore(context)
                }
                isDeleted
            } ?: false
        } catch (e: Exception) {
            CrashlyticsHelper.d(Exception("deleteFile - e: ${Log.getStackTraceString(e)}"))
            false
        }
    }

    // Truncates the file to zero length before deleting it
    private fun deleteQuietly(file: File) : Boolean {
        try {
            // FileWriter with append set to false truncates the file on open. An IOException is
            // reported, and the delete below is still attempted.
            PrintWriter(FileWriter(file, false)).use { pw -> pw.print("") }
        } catch (e: IOException) {
            CrashlyticsHelper.d(Exception("deleteQuietly - e: ${Log.getStackTraceString(e)}"))
        }
        return file.delete()
    }

    /**
     * True when the tag FileManager reads from the URI equals FileManager.tag, or when the URI
     * uses the plain file scheme.
     */
    fun isCreatedBySOM(context: Context): Boolean =
        FileManager(context).getTags(parseUri()) == FileManager.tag || parseUri().scheme == "file"

    /**
     * Width divided by height, with the same fetch-and-store step as getSize; "1920x1080" gives
     * about 1.78, and a side that cannot be parsed counts as 0f.
     */
    fun ratio(fileManager: FileManager? = null): Float {
        if (!resolution.contains("x")) {
            resolution = fileManager?.getVideoMetadata(uri)?.resolution ?: resolution
        }
        val split = resolution.split("x")
        return (split.getOrNull(0)?.toFloatOrNull() ?: 0f)
            .div(split.getOrNull(1)?.toFloatOrNull() ?: 0f)
    }

    fun hasAudio(context: Context) = try {
        val retriever = MediaMetadataRetriever()
        val hasAudio = try {
            retriever.setDataSource(context, parseUri())
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        } finally {
            retriever.release()
        }
        // Only the exact string "yes" counts; null or any other value gives false.
        hasAudio == "yes"
    } catch (e: Exception) {
        Timber.d(e)
        false
    }

    fun refreshMediaStore(context: Context) {
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, parseUri()))
    }

    fun filePath(context:Context):String? = FileUtil.getPath(context,parseUri())

    /**
     * If either side is a Drive video, filenames decide, so a Drive and a local video with the
     * same filename match; otherwise ids decide.
     */
    fun areItemsTheSame(other: Video): Boolean = if(this.isDriveVideo() || other.isDriveVideo()) this.filename == other.filename else this.id == other.id

    /**
     * A match on any one of uri, a nonzero id or a resolved path is enough.
     */
    fun isTheSameWith(context:Context, video: Video) = this.uri == video.uri || (this.id != 0L && this.id == video.id) || this.filePath(context)?.let { it == video.filePath(context) } == true

    private fun deleteUsingScopedStorage(context: Context) {
        FileManager(context).removeVideoFromSOM(this)
    }

    // Parcelable by hand in place of @Parcelize: the constructor properties, in order.
    override fun describeContents() = 0

    /**
     * CREATOR reads in exactly this order, so changing one without the other shifts every later
     * field. writeValue keeps null for the two Long? fields, and uploaded travels as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id); dest.writeString(uri); dest.writeString(filename); dest.writeLong(durationMs)
        dest.writeString(resolution); dest.writeInt(if (uploaded) 1 else 0); dest.writeValue(dateAdded)
        dest.writeString(playbackUrl); dest.writeValue(publishedAt); dest.writeString(stockIdUsed); dest.writeString(codec)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            override fun createFromParcel(p: Parcel) = Video(
                p.readLong(), p.readString()!!, p.readString()!!, p.readLong(), p.readString()!!, p.readInt() == 1,
                p.readValue(null) as Long?, p.readString(), p.readValue(null) as Long?, p.readString()!!, p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Video>(size)
        }
    }
}
