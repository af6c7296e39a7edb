/*
 * Shows the media the user has picked as thumbnails. Videos get a duration overlay, and each row
 * has a remove button that reports its position through onItemRemoveClickListener. Lists arrive
 * through ListAdapter's submitList and are compared with the old list using DIFF_CALLBACK. The
 * remove callback only reports a position; removing the item and submitting a new list is left to
 * whoever sets the listener.
 */
package com.lorromex.app.editing.insert

import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorromex.app.databinding.ItemSelectedMediaBinding
import com.lorromex.app.extension.showFrameAtTime
import com.lorromex.app.util.DateTimeFormatter

class SelectedMediaAdapter :
    ListAdapter<SelectableFile, SelectedMediaAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Receives the row's adapter position at click time. It is a no-op until assigned.
     */
    var onItemRemoveClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectedMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.binding.removeSelectedMediaButton.setOnClickListener {
            // The position is read when the click happens, so it reflects moves since binding. It
            // can be RecyclerView.NO_POSITION (-1) while the row is being detached.
            onItemRemoveClickListener(holder.bindingAdapterPosition)
        }
    }

    inner class ViewHolder(val binding: ItemSelectedMediaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectableFile) {
            with(binding) {
                // Videos show the frame at 0 ms plus a formatted duration overlay. Images hide
                // both overlay views, because a recycled row may still have them visible from a
                // video.
                if (item.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    selectedMediaThumbnail.showFrameAtTime(item.uri, 0L)
                    videoBackgroundView.visibility = View.VISIBLE
                    durationText.visibility = View.VISIBLE
                    durationText.text = DateTimeFormatter.formatDuration(item.duration)
                }
                else if (item.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                    Glide.with(binding.selectedMediaThumbnail)
                        .load(item.uri)
                        .into(binding.selectedMediaThumbnail)
                    videoBackgroundView.visibility = View.GONE
                    durationText.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Rows match by uri. Because SelectableFile is a data class, a change to isSelected or
         * duration alone also triggers a redraw.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableFile>() {
            override fun areItemsTheSame(oldItem: SelectableFile, newItem: SelectableFile): Boolean {
                return oldItem.uri == newItem.uri
            }

            override fun areContentsTheSame(oldItem: SelectableFile, newItem: SelectableFile): Boolean {
                return oldItem == newItem
            }
        }
    }

}
