/*
 * Shows media folders as rows, each with a thumbnail from the folder's first item, and reports the
 * tapped folder through onItemClickListener. Callers pass new lists to ListAdapter's submitList.
 * ListAdapter compares each new list with the old one using DIFF_CALLBACK, then rebinds only the
 * changed rows through ViewHolder.binding.
 */
package com.lorromex.app.editing.insert

import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorromex.app.databinding.ItemMediaFolderBinding
import com.lorromex.app.extension.showFrameAtTime

class SelectMediaFolderAdapter :
    ListAdapter<MediaFolder, SelectMediaFolderAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Starts as a no-op, so clicks before a listener is assigned are simply ignored.
     */
    var onItemClickListener: (MediaFolder) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMediaFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding(position)
        holder.binding.root.setOnClickListener {
            // The position is read when the click happens, so a click reports the item the row
            // currently holds.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClickListener(getItem(currentPosition))
            }
        }
    }

    inner class ViewHolder(val binding: ItemMediaFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun binding(position: Int) {
            val mediaFolder = getItem(position)
            with(binding) {
                // Only video and image types start a thumbnail load. For any other type the image
                // view is left as it was.
                if (mediaFolder.thumbnailType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    // A folder with no first URI falls back to Uri.EMPTY, and the frame is
                    // requested at time 0.
                    folderThumbnailImage.showFrameAtTime(mediaFolder.firstThumbnailUri ?: Uri.EMPTY, 0L)
                } else if (mediaFolder.thumbnailType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                    Glide.with(folderThumbnailImage)
                        .load(mediaFolder.firstThumbnailUri)
                        .dontAnimate()
                        .into(folderThumbnailImage)
                }
                // Assigning the data-binding variable and calling executePendingBindings applies
                // the new values at once, instead of on the next frame, so a recycled row does not
                // briefly show the previous folder.
                this.mediaFolder = mediaFolder
                executePendingBindings()
            }
        }
    }

    companion object {
        /**
         * Two folders count as the same row when their uri matches. The row is redrawn when equals
         * reports any other difference.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MediaFolder>() {
            override fun areItemsTheSame(oldItem: MediaFolder, newItem: MediaFolder): Boolean {
                return oldItem.uri == newItem.uri
            }

            override fun areContentsTheSame(oldItem: MediaFolder, newItem: MediaFolder): Boolean {
                return oldItem == newItem
            }
        }
    }

}
