/*
 * Shows the rows of a MediaStore cursor as a grid of image and video thumbnails and reports taps
 * to a Callback. swapCursor hands the cursor to the base adapter and then looks up the four column
 * indices that toMediaItem reads to build a SelectableFile for each row, so swapCursor must run
 * before any bind. Selection is not stored in the cursor but in selectedSet, a set of row ids that
 * toMediaItem checks, so a row's selected state changes on screen only after that row is rebound.
 * Clicks turn the holder's current position back into a cursor row through getItem.
 */
package com.lorromex.app.editing.insert

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorromex.app.databinding.ItemMediaPickerBinding
import com.lorromex.app.extension.showFrameAtTime
import com.lorromex.app.util.DateTimeFormatter

class MediaPickerAdapter(
    c: Cursor? = null
) : RecyclerViewCursorAdapter<MediaPickerAdapter.ViewHolder>(c) {

    var callback: Callback? = null
    /**
     * Column indices into the current cursor. They stay -1 until swapCursor receives a non-null
     * cursor, and they are only valid for that cursor.
     */
    var idColumn = -1
    var nameColumn = -1
    var mediaTypeColumn = -1
    var durationColumn = -1
    /**
     * Ids of the selected rows. The owning adapter may replace this with a set shared among
     * several pickers, so changes made there show here on the next bind.
     */
    var selectedSet = hashSetOf<Long>()

    interface Callback {
        fun onItemClicked(position: Int, item: SelectableFile)
        fun onItemLongClicked(position: Int, item: SelectableFile)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableFile>() {
            override fun areItemsTheSame(
                oldItem: SelectableFile,
                newItem: SelectableFile
            ): Boolean {
                return oldItem.uri == newItem.uri
            }

            override fun areContentsTheSame(
                oldItem: SelectableFile,
                newItem: SelectableFile
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(private val binding: ItemMediaPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Videos get a frame at time 0, the overlay and the formatted duration; images are loaded
         * by Glide with the overlay hidden. For any other media type, the thumbnail and overlay
         * visibility stay as the recycled view last had them.
         */
        fun bind(item: SelectableFile) {
            binding.selectableFile = item
            if (item.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                binding.thumbnail.showFrameAtTime(item.uri, 0L)
                binding.videoBackgroundView.visibility = View.VISIBLE
                binding.durationText.visibility = View.VISIBLE
                binding.durationText.text = DateTimeFormatter.formatDuration(item.duration)
            } else if (item.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                binding.thumbnail.apply {
                    Glide.with(this).load(item.uri).dontAnimate().into(this)
                }
                binding.videoBackgroundView.visibility = View.GONE
                binding.durationText.visibility = View.GONE
            }
            // Runs the pending data-binding update now, so the recycled view shows this item's
            // state before it is drawn.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMediaPickerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ViewHolder(binding)
        // Listeners are set once here and read the holder's position at click time, so they stay
        // correct when the holder is rebound to another row.
        binding.root.setOnClickListener { handleItemClicked(holder) }
        binding.root.setOnLongClickListener {
            handleItemLongClicked(holder)
            // Returning true consumes the long press, so a normal click does not also fire.
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, cursor: Cursor?) {
        // With a null cursor nothing is bound, and the view keeps whatever it last showed.
        if (cursor != null) {
            holder.bind(toMediaItem(cursor))
        }
    }

    /**
     * Moves the shared cursor to position and converts that row. Either check throws
     * IllegalStateException if the cursor is unusable or the position is out of range, for example
     * the position -1 of a holder that is no longer bound.
     */
    private fun getItem(position: Int): SelectableFile {
        check(isDataValid(cursor)) { "Cannot bind view holder when cursor is in invalid state." }
        check(cursor?.moveToPosition(position) == true) {
            "Could not move cursor to position $position when " +
                "trying to bind view holder"
        }
        return toMediaItem(cursor!!)
    }

    private fun handleItemClicked(holder: ViewHolder) {
        callback?.onItemClicked(holder.bindingAdapterPosition, getItem(holder.bindingAdapterPosition))
        // The row is rebound after the callback, so if the callback changed selectedSet,
        // toMediaItem picks up the new selected flag.
        notifyItemChanged(holder.bindingAdapterPosition)
    }

    private fun handleItemLongClicked(holder: ViewHolder) {
        callback?.onItemLongClicked(holder.bindingAdapterPosition, getItem(holder.bindingAdapterPosition))
    }

    override fun swapCursor(newCursor: Cursor?) {
        // The base swap runs first, then the indices are read from the new cursor.
        // getColumnIndexOrThrow throws IllegalArgumentException if any of the four columns is
        // missing from the query.
        super.swapCursor(newCursor)
        if (newCursor != null) {
            initIndex(newCursor)
        }
    }

    private fun initIndex(cursor: Cursor) {
        idColumn = cursor
            .getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
        nameColumn = cursor
            .getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
        mediaTypeColumn = cursor
            .getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
        durationColumn = cursor
            .getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
    }

    /**
     * Reads the row at the cursor's current position, so callers must move the cursor first.
     * Videos get a Video content uri and every other type gets an Images uri; for example, id 42
     * of type video becomes the video collection uri ending in /42. A null display name makes
     * name!! throw.
     */
    private fun toMediaItem(cursor: Cursor): SelectableFile {
        val id = cursor.getLong(idColumn)
        val name = cursor.getString(nameColumn)
        val mediaType = cursor.getInt(mediaTypeColumn)
        val duration = cursor.getLong(durationColumn)

        val uri = if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        } else {
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
        }
        val selected = selectedSet.contains(id)
        return SelectableFile(
            id, uri!!, name!!, mediaType, duration, selected
        )
    }

    override fun getItemViewType(position: Int, cursor: Cursor?): Int {
        // Every row uses the same view type.
        return 0
    }
}
