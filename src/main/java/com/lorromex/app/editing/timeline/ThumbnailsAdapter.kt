/*
 * Shows timeline thumbnails in a RecyclerView. Assigning segments flattens every segment's planned
 * frames into one list of ThumbnailItem rows and submits it for diffing. Each bind starts a Glide
 * frame load through showVideoFrame and records the returned target, so onDestroy must be called
 * when the owner goes away to clear every load still held. Click and long-click listeners are
 * attached once per holder and report the holder's current adapter position to handlers set by the
 * owner.
 */
package com.lorromex.app.editing.timeline

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemTimelineThumbnailBinding
import com.lorromex.app.editing.VideoSegment
import com.lorromex.app.extension.showVideoFrame

class ThumbnailsAdapter :
    ListAdapter<ThumbnailItem, ThumbnailsAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Rows match by id, which is the index within a segment, so rows at the same index in
         * different segments also match; data-class equality then decides whether a matched row
         * rebinds.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ThumbnailItem>() {
                override fun areItemsTheSame(oldItem: ThumbnailItem, newItem: ThumbnailItem): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: ThumbnailItem, newItem: ThumbnailItem): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Holds the Glide targets from every bind so far, which onDestroy clears together.
     */
    private val targets = ArrayList<ImageViewTarget<Bitmap>>()
    private var items: List<ThumbnailItem> = emptyList()
    var segments: List<VideoSegment> = emptyList()
        set(value) {
            field = value
            // Segments without thumbnails add no rows, and ids restart at 0 for each segment.
            items = value.flatMap { segment ->
                segment.thumbnails?.let { thumbnails ->
                    thumbnails.items.mapIndexed { index, frame ->
                        ThumbnailItem(
                            id = index,
                            thumbnail = frame,
                            size = thumbnails.size,
                            video = segment.video
                        )
                    }
                } ?: emptyList()
            }
            // The list is diffed off the main thread, so until it is applied bind keeps reading
            // the previous list through getItem.
            submitList(items)
        }
    /**
     * The defaults do nothing; the long-click default returns false, so the event is not consumed.
     */
    private var onItemClickHandler: (ThumbnailsAdapter, View, Int) -> Unit = { _, _, _ -> }
    private var onItemLongClickHandler: (ThumbnailsAdapter, View, Int) -> Boolean = { _, _, _ -> false }

    /**
     * Listeners are attached at creation rather than in bind, so each holder gets them once and
     * they read the position at click time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_thumbnail, parent, false),
        ).also { holder ->
            holder.itemView.setOnClickListener { handleOnItemClick(holder) }
            holder.itemView.setOnLongClickListener { handleOnItemLongClick(holder) }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun onDestroy() {
        targets.forEach { target ->
            Glide.with(target.view)
                .clear(target)
        }
    }

    fun setOnItemClickListener(handler: (adapter: ThumbnailsAdapter, view: View, position: Int) -> Unit) {
        onItemClickHandler = handler
    }

    fun setOnItemLongClickListener(handler: (adapter: ThumbnailsAdapter, view: View, position: Int) -> Boolean) {
        onItemLongClickHandler = handler
    }

    private fun handleOnItemLongClick(holder: ViewHolder): Boolean {
        // bindingAdapterPosition can be RecyclerView.NO_POSITION, for example after the row's item
        // was removed, so handlers may receive -1.
        return onItemLongClickHandler(this, holder.itemView, holder.bindingAdapterPosition)
    }

    private fun handleOnItemClick(holder: ViewHolder) {
        onItemClickHandler(this, holder.itemView, holder.bindingAdapterPosition)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(thumbnailItem: ThumbnailItem) {
            // Binds the existing item view rather than inflating a new one, so repeating this on
            // every recycle stays cheap.
            val binding = ItemTimelineThumbnailBinding.bind(itemView)
            // The frame time in microseconds picks the frame, and the placeholder comes from
            // CacheManager.default for the video's parsed URI.
            targets.add(
                binding.thumbnailImage.showVideoFrame(
                    video = thumbnailItem.video,
                    timeMicro = thumbnailItem.thumbnail.frameTimeMicro,
                    size = thumbnailItem.size,
                    placeholder = CacheManager.default.getPlaceholderThumbnail(thumbnailItem.video.parseUri()),
                ),
            )
        }
    }
}
