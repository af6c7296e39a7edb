/*
 * Resolves a content, document or file URI to a file-system path string, returning null when it
 * cannot. getPath wraps getPathInternal, so any exception there is logged, reported through
 * CrashlyticsHelper and turned into null. getPathInternal branches on the document-provider
 * authority and then on the URI scheme. Most branches end in getDataColumn, which queries the
 * content resolver for the DATA column and falls back to the RELATIVE_PATH column.
 */
package com.lorromex.app.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.extension.CrashlyticsHelper
import java.io.File
import timber.log.Timber

object FileUtil {
    fun getPath(context: Context, uri: Uri): String? {
        return try {
            getPathInternal(context, uri)
        } catch (e: Exception) {
            val message = "Can not get path of file with uri $uri"
            Timber.d(message)
            CrashlyticsHelper.d(Exception(message, e))
            null
        }
    }

    private fun getPathInternal(
        context: Context,
        uri: Uri
    ): String? {
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Document ids take the form "type:rest". For example, "primary:Movies/a.mp4"
                // yields the external storage directory plus "/Movies/a.mp4", and any other volume
                // type returns null.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]

                return if ("primary".equals(type, ignoreCase = true)) {
                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else null
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                val value = getDataColumn(context, uri, null, null)
                // Raw document ids carry the file path after the "raw:/" prefix, used when the
                // data column gives none
                if (value == null && id.startsWith("raw:/")) {
                    val path = id.substring(5)
                    if (File(path).exists()) {
                        return path
                    }
                }
                return value
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // For example, "video:42" selects the video content URI and queries row _id 42. A
                // type other than image, video or audio leaves contentUri null, which makes
                // getDataColumn return null.
                val type = split[0]
                var contentUri: Uri? = null

                when (type) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

                selection = "_id=?"
                selectionArgs = arrayOf(split[1])

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        }

        // A URI without a scheme throws here, and getPath turns that into null.
        if ("content".equals(uri.scheme!!, ignoreCase = true)) {
            // For the Google Photos authority the last path segment is returned as is, without any
            // query.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
            return uri.path
        }

        return null
    }

    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        // RELATIVE_PATH is requested alongside DATA so that the fallback below can read it from
        // the same cursor.
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.RELATIVE_PATH)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val value = cursor.getString(columnIndex)
                cursor.close()
                return value
            } else cursor?.close()
            return null
        } catch (e: Exception) {
            // Fall back to the relative path when the data column can't be read
        } catch (e: Throwable) {
            // Only throwables that are not Exceptions reach here; they close the cursor and
            // propagate.
            cursor?.close()
            throw e
        }

        // Reached only after an Exception; a null cursor at this point means the query itself
        // failed.
        if (cursor == null) {
            return null
        }
        try {
            // The fallback joins the external storage directory with the relative path. For
            // example, "DCIM/Camera/" becomes "<external>/DCIM/Camera", a folder path; a null
            // value returns null. The finally block closes the cursor either way.
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)
            val relativePath = cursor.getString(columnIndex) ?: return null
            return File(Environment.getExternalStorageDirectory(), relativePath).absolutePath
        } finally {
            cursor.close()
        }
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Parses the string and returns FileManager's checkValidVideo result for it.
     */
    fun exists(context: Context, uri: String): Boolean {
        val manager = FileManager(context)
        return manager.checkValidVideo(Uri.parse(uri))
    }
}
