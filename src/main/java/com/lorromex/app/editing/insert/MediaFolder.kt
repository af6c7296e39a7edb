/*
 * Holds one media folder's id, name, item count, first thumbnail with its media type, its
 * selectable files and its uri.
 */
package com.lorromex.app.editing.insert

import android.net.Uri
import android.provider.MediaStore

data class MediaFolder(
    val id: Long = -1L,
    val name: String,
    var count: Int = 0,
    var firstThumbnailUri: Uri? = null,
    var thumbnailType: Int = MediaStore.Files.FileColumns.MEDIA_TYPE_NONE,
    var files: ArrayList<SelectableFile> = ArrayList(),
    val uri: Uri? = null
)
