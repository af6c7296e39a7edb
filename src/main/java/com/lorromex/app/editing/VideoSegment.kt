package com.lorromex.app.editing

import android.content.Context
import android.net.Uri

import com.lorromex.app.data.local.FileManager
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.timeline.Thumbnails
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Video

import java.util.UUID

/**
 * Represents a segment of video in a timeline.
 *
 * @property id The unique identifier of the video segment.
 * @property thumbnails The thumbnails associated with the video segment.
 * @property width The width of the video segment.
 * @property selected Indicates if the video segment is selected.
 * @property collapsed Indicates if the video segment is collapsed.
 * @property extreme The extreme values of the video segment.
 */
data class VideoSegment(
    val video: Video,
    var type: SegmentType,
    val thumbnails: Thumbnails? = null,
    val selected: Boolean = false,
    var collapsed: Boolean = true,
    var isStock: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
    val extreme: Extreme = Extreme(0L, video.durationMs),
    var stockType: UpSellType? = null
) {

    val width: Float
        get() = thumbnails?.run { size.width.toFloat() * items.size } ?: 0f

    val uri: Uri get() = video.parseUri()
    val durationMs: Long get() = video.durationMs
    val clippingDurationMs: Long get() = extreme.endMs - extreme.startMs
    /**
     * For an image, how many times its duration fits in the clip, rounded down; 7000 ms over a
     * 2000 ms image gives 3. Video segments always play once.
     */
    val loopCount: Int get() = if (fromImage) (clippingDurationMs / durationMs).toInt() else 1
    val fromImage: Boolean get() = video.fromImage
    /**
     * True when the clip no longer starts at 0 or ends at the full duration.
     */
    val isModifed get() = extreme.startMs != 0L || extreme.endMs != durationMs
    /**
     * A clip with start equal to or after end has nothing to play.
     */
    val playable get() = extreme.startMs < extreme.endMs
    fun storageInBytes(context: Context): Long = FileManager(context).getVideoSize(uri)
    /**
     * A fresh id keeps the clone distinct from its source.
     */
    fun clone(extreme: Extreme) = copy(id = UUID.randomUUID().toString(), extreme = extreme)
}
