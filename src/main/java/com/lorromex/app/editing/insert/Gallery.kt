/*
 * Reads photos and videos from MediaStore's Files table and groups them by bucket.
 * queryMediaFolder builds a filtered, newest-first cursor; loadMediaFolders walks that cursor
 * once, tallying the all-media entry and each bucket in the same pass and taking each folder's
 * first row as its thumbnail. itemUri turns a Files row id into the Video or Images content uri
 * that matches the row's type.
 */
package com.lorromex.app.editing.insert

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.lorromex.app.R

/**
 * The phone's photos and videos from MediaStore, by folder (MediaStore bucket). Folder id -1 is
 * the folder of all media.
 */
class Gallery(private val context: Context) {

    /**
     * MediaStore's media-type codes, used both as query arguments and to choose a row's content
     * uri.
     */
    val videoType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
    val imageType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE

    private val filesUri: Uri = MediaStore.Files.getContentUri("external")

    /**
     * The bucket columns are named from the Images columns but exist in the shared Files table, so
     * video rows carry them too.
     */
    private val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Video.VideoColumns.DURATION,
        MediaStore.Images.ImageColumns.BUCKET_ID,
        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
    )

    /**
     * Builds a new folder on each call; queryMediaFolder compares against its id, so the id a
     * MediaFolder gets by default is what marks all media.
     */
    fun getAllFolder(): MediaFolder = MediaFolder(name = context.getString(R.string.gallery_all_media))

    /**
     * Rows of one folder (all folders for -1), newest first; photos and videos unless type names
     * one of them.
     */
    fun queryMediaFolder(folderId: Long, type: Int? = null): Cursor? {
        // A null type queries both kinds; any other value is used as given, e.g. imageType alone
        // gives photos only.
        val types = if (type == null) listOf(videoType, imageType) else listOf(type)
        // One ? per type, so two types give "media_type IN (?, ?)"; values travel as selection
        // args, not in the SQL text.
        var selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (${types.joinToString { "?" }})"
        val args = types.map { it.toString() }.toMutableList()
        // A real bucket adds a bucket filter, e.g. folder 42 with both types gives args ["3", "1",
        // "42"].
        if (folderId != getAllFolder().id) {
            selection += " AND ${MediaStore.Images.ImageColumns.BUCKET_ID} = ?"
            args.add(folderId.toString())
        }
        // ContentResolver.query may return null, which callers must handle.
        return context.contentResolver.query(
            filesUri, projection, selection, args.toTypedArray(),
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )
    }

    /**
     * The folder of all media first, then one folder per bucket holding photos or videos, each
     * with its count and newest item as thumbnail.
     */
    fun loadMediaFolders(): List<MediaFolder> {
        val allFolder = getAllFolder()
        val folders = linkedMapOf<Long, MediaFolder>()
        // use closes the cursor even if a column lookup throws; a null cursor leaves only the
        // empty all-media folder.
        queryMediaFolder(allFolder.id)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val mediaType = cursor.getInt(typeColumn)
                val uri = itemUri(cursor.getLong(idColumn), mediaType)
                // Rows arrive newest first, so the first row seen becomes the all-media thumbnail.
                if (allFolder.count == 0) {
                    allFolder.firstThumbnailUri = uri
                    allFolder.thumbnailType = mediaType
                }
                allFolder.count++
                val bucketId = cursor.getLong(bucketColumn)
                // A bucket's first row creates its folder with that row as thumbnail; linkedMapOf
                // keeps buckets in the order their newest item appears, so the folder with the
                // most recently added item lists first.
                val folder = folders.getOrPut(bucketId) {
                    MediaFolder(
                        id = bucketId,
                        name = cursor.getString(bucketNameColumn) ?: "",
                        firstThumbnailUri = uri,
                        thumbnailType = mediaType
                    )
                }
                folder.count++
            }
        }
        // All media is first even when it holds nothing; the other folders follow in first-seen
        // order.
        return listOf(allFolder) + folders.values
    }

    /**
     * Anything that is not a video gets an Images uri, which fits because queryMediaFolder returns
     * only image and video rows by default.
     */
    private fun itemUri(id: Long, mediaType: Int): Uri =
        if (mediaType == videoType) {
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        } else {
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        }
}
