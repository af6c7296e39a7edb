/*
 * Stands in for the MediaStore content provider. Rows are ContentValues in a static map keyed by
 * id, and each row points through its DATA column at a file in one temporary folder. insert hands
 * out a uri ending in that id, and openFile and fileOf turn such a uri back into the file. query
 * reads SIZE, DURATION, WIDTH and HEIGHT from the file as it is at that moment, through
 * FfprobeMetadataRetriever.probe. install clears the rows, but it keeps nextId and the folder.
 */
package com.lorromex.app.editing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.nio.file.Files

/**
 * The device's MediaStore on the JVM host: each inserted row is a file in a temporary folder,
 * opened for reading and writing, listed with its columns (a `COLUMN LIKE 'prefix%'` selection is
 * honoured) and deleted.
 */
class MediaStoreStandIn : ContentProvider() {
    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids start at 1000 and rise by one per insert. They are not reused after a delete or an
        // install.
        val id = nextId++
        val row = ContentValues(values).apply {
            put(MediaStore.MediaColumns._ID, id)
            // The file name is the id followed by the display name, as in 1000-take.mp4, so rows
            // sharing a display name never share a file. A row with no display name gets a name
            // like 1000-null.
            put(MediaStore.MediaColumns.DATA, File(dir, "$id-${getAsString(MediaStore.MediaColumns.DISPLAY_NAME)}").path)
            // DATE_ADDED is stored in seconds since the epoch.
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        }
        rows[id] = row
        // The id is appended to the uri given. query and fileOf read that last segment back.
        return ContentUris.withAppendedId(uri, id)
    }

    /**
     * parseMode turns a mode string such as "rw" into open flags. The file comes from fileOf.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // Only a selection containing " LIKE " filters rows, and the column is the text before its
        // first space. Any other selection is ignored.
        val column = selection?.takeIf { " LIKE " in it }?.substringBefore(" ")
        // A trailing % is stripped from the first argument, so "abc%" matches values starting with
        // "abc".
        val prefix = args?.firstOrNull()?.removeSuffix("%")
        // A uri ending in a number matches only the row with that id. Otherwise each row's id is
        // compared with itself, so every row passes this half of the test.
        val found = rows.values.filter {
            (uri.lastPathSegment?.toLongOrNull() ?: it.getAsLong(MediaStore.MediaColumns._ID)) == it.getAsLong(MediaStore.MediaColumns._ID) &&
                (column == null || it.getAsString(column)?.startsWith(prefix!!) == true)
        }
        // Without a projection, only _ID and DISPLAY_NAME are returned.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
        return MatrixCursor(columns).apply {
            found.forEach { row ->
                val file = File(row.getAsString(MediaStore.MediaColumns.DATA))
                // An empty or missing file is not probed, so its duration, width and height are
                // null while it has no content yet.
                val probed = if (file.length() > 0) FfprobeMetadataRetriever.probe(file.path) else emptyMap()
                addRow(columns.map { c ->
                    when (c) {
                        // Size and the probed columns come from the file itself, not the stored
                        // row, so they reflect anything written after insert.
                        MediaStore.MediaColumns.SIZE -> file.length()
                        MediaStore.MediaColumns.DURATION -> probed[android.media.MediaMetadataRetriever.METADATA_KEY_DURATION]
                        MediaStore.MediaColumns.WIDTH -> probed[android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH]
                        MediaStore.MediaColumns.HEIGHT -> probed[android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT]
                        else -> row.get(c)
                    }
                })
            }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        // Null values give 0, as does an id with no row. Otherwise the values are merged into the
        // existing row and 1 is returned.
        rows[ContentUris.parseId(uri)]?.putAll(values ?: return 0) ?: return 0
        return 1
    }

    /**
     * Removing a row also deletes its file. The result is 1 whenever a row was removed, even if
     * the file delete failed.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        if (rows.remove(ContentUris.parseId(uri))?.let { File(it.getAsString(MediaStore.MediaColumns.DATA)).delete() } != null) 1 else 0

    /**
     * Every uri reports video/mp4.
     */
    override fun getType(uri: Uri) = "video/mp4"

    companion object {
        /**
         * The folder is created on first use and shared by everything in the JVM.
         */
        private val dir: File by lazy { Files.createTempDirectory("media").toFile() }
        private val rows = LinkedHashMap<Long, ContentValues>()
        private var nextId = 1000L

        /** Puts the stand-in in place of the device's MediaStore for this test, empty. */
        fun install() {
            // Clearing rows gives each test an empty store, while nextId keeps counting.
            rows.clear()
            // Robolectric registers this provider under the MediaStore authority.
            Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        }

        /** The file behind a MediaStore uri this stand-in gave out. */
        fun fileOf(uri: Uri): File? =
            if (uri.authority == MediaStore.AUTHORITY) uri.lastPathSegment?.toLongOrNull()
                ?.let { rows[it] }?.let { File(it.getAsString(MediaStore.MediaColumns.DATA)) } else null
    }
}
