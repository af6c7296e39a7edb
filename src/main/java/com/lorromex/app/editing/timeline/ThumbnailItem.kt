/*
 * Bundles one planned frame with its display size and source video for one adapter row.
 */
package com.lorromex.app.editing.timeline

import android.util.Size
import com.lorromex.app.model.Video

data class ThumbnailItem(val id: Int, val thumbnail: Thumbnail, val size: Size, val video: Video)
