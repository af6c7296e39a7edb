/*
 * Decodes one video frame into a pooled Glide bitmap. The frame time, in microseconds, comes from
 * Glide's TARGET_FRAME option, and the MediaMetadataRetriever is looked up in the shared store by
 * the video's parsed uri. The frame is read at the nearest sync frame, so it may not fall exactly
 * at the requested time.
 */
package com.lorromex.app.editing.timeline

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.lorromex.app.model.Video

class VideoFrameResourceDecoder(
    private val context: Context,
    private val bitmapPool: BitmapPool,
    private val store: MediaMetadataRetrieverStore
) : ResourceDecoder<Video, Bitmap> {

    override fun handles(source: Video, options: Options): Boolean {
        return true
    }

    override fun decode(source: Video, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        val calculatedTimeUs = options[VideoDecoder.TARGET_FRAME]!!
        val mediaMetadataRetriever = store[source.parseUri()]
        // getScaledFrameAtTime exists only from API 27 and scales the frame to fit within width by
        // height; older devices get the frame at full size.
        val bitmap = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)) {
            mediaMetadataRetriever.getScaledFrameAtTime(
                calculatedTimeUs,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                width,
                height
            )
        } else {
            mediaMetadataRetriever.getFrameAtTime(
                calculatedTimeUs,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
        }

        // When no frame could be read, this returns null instead of a resource.
        return bitmap?.let { BitmapResource(it, bitmapPool) }
    }
}
