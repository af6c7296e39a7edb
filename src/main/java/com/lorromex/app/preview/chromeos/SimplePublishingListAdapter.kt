/*
 * Shows a list of PublishingItem entries as rows labelled from each item's string resource, and
 * reports row taps through a callback that can be replaced. Lists passed to ListAdapter are diffed
 * with the callback below. Each click listener is attached once, when its view holder is created,
 * rather than on every bind.
 */
package com.lorromex.app.preview.chromeos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.SimplePublishListItemBinding

class SimplePublishingListAdapter: ListAdapter<PublishingItem, SimplePublishingListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use full equality, so an item whose fields change counts as a removal plus
         * an insertion, not an in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PublishingItem>() {
            override fun areItemsTheSame(
                oldItem: PublishingItem,
                newItem: PublishingItem
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: PublishingItem,
                newItem: PublishingItem
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * The listener reads this property at click time, so reassigning it also affects rows that
     * already exist. By default it does nothing.
     */
    var onItemClicked: (PublishingItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimplePublishingListAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<SimplePublishListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.simple_publish_list_item,
            parent,
            false
        )
        return ViewHolder(binding).also { holder ->
            binding.root.setOnClickListener {
                // The position is looked up when the click happens because the holder may have
                // been rebound since it was created. NO_POSITION occurs when the holder no longer
                // maps to an item, and such clicks are ignored.
                val position = holder.absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClicked(getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: SimplePublishingListAdapter.ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private val binding: SimplePublishListItemBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Gets the item at this position from the current list and resolves its nameResId through
         * the row's own resources.
         */
        fun bind(position: Int){
            val item = getItem(position)
            binding.name.setText(
                binding.root.resources.getString(
                    item.nameResId
                )
            )
        }
    }
}
