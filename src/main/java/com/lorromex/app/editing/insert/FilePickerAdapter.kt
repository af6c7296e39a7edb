/*
 * Feeds SelectableFile items into a RecyclerView grid, showing each one as a thumbnail with its
 * duration. ListAdapter diffs each submitted list against the previous one, using the URI as
 * identity and full equality as content, so a selection toggle rebinds only the changed cell.
 * Holders report clicks through the optional Callback, passing the position and item current at
 * click time.
 */
package com.lorromex.app.editing.insert

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.databinding.ItemMediaPickerBinding
import com.lorromex.app.extension.showFrameAtTime
import com.lorromex.app.util.DateTimeFormatter

class FilePickerAdapter
    : ListAdapter<SelectableFile, FilePickerAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SelectableFile> =
            object : DiffUtil.ItemCallback<SelectableFile>() {
                // Two entries count as the same item when their URIs match, even if their other
                // fields differ.
                override fun areItemsTheSame(oldItem: SelectableFile, newItem: SelectableFile)
                    = oldItem.uri == newItem.uri

                // A copy with only isSelected flipped is unequal, so that cell is rebound to show
                // the new state.
                override fun areContentsTheSame(oldItem: SelectableFile, newItem: SelectableFile)
                    = oldItem == newItem
            }
    }

    interface Callback {
        fun onItemClicked(position: Int, item: SelectableFile)
        fun onItemLongClicked(position: Int, item: SelectableFile)
    }

    var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemMediaPickerBinding = ItemMediaPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemMediaPickerBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners are attached once per holder and read bindingAdapterPosition at click
            // time, so a recycled holder reports its current item. NO_POSITION, seen while the
            // list is changing, is skipped.
            binding.root.setOnClickListener {
                callback?.let {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) it.onItemClicked(position, getItem(position))
                }
            }
            binding.root.setOnLongClickListener {
                callback?.let {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) it.onItemLongClicked(position, getItem(position))
                }
                // Returning true consumes the long press even when no callback is set.
                true
            }
        }

        fun bind(item: SelectableFile) {
            binding.selectableFile = item
            binding.thumbnail.showFrameAtTime(item.uri, 0L)
            binding.durationText.text = DateTimeFormatter.formatDuration(item.duration)
            // Applies the binding now, so the cell shows the new item before it is drawn rather
            // than one frame later.
            binding.executePendingBindings()
        }
    }
}
