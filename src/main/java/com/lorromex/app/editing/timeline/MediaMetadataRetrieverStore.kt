/*
 * Caches one MediaMetadataRetriever per Uri and opens it on first get. If setDataSource throws,
 * nothing is stored and the next get tries again.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

class MediaMetadataRetrieverStore(private val context: Context) {
  val retrievers: MutableMap<Uri, MediaMetadataRetriever> = mutableMapOf()

  operator fun get(uri: Uri): MediaMetadataRetriever {
    return retrievers[uri] ?: MediaMetadataRetriever().apply {
      setDataSource(context, uri)
      retrievers[uri] = this
    }
  }
}
