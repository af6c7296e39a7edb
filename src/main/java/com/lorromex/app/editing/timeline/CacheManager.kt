/*
 * Keeps one process-wide map of placeholder thumbnails per media Uri, reached through the default
 * instance.
 */
package com.lorromex.app.editing.timeline

import android.graphics.Bitmap
import android.net.Uri

class CacheManager private constructor() {
  private val placeholderThumbnails = mutableMapOf<Uri, Bitmap>()

  /**
   * A null bitmap is ignored and leaves any earlier entry; a new bitmap replaces it.
   */
  fun addPlaceholderThumbnail(uri: Uri, bitmap: Bitmap?) {
    bitmap?.let { placeholderThumbnails[uri] = it }
  }

  fun getPlaceholderThumbnail(uri: Uri): Bitmap? = placeholderThumbnails[uri]

  companion object {
    val default = CacheManager()
  }
}
