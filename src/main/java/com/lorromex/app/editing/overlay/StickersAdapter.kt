/*
 * Shows a list of Emoji as pages of `limit` items, each page a vertical grid RecyclerView with its
 * own EmojiAdapter. update fills the shared list, sets the page size and column count, and
 * refreshes every page. Each ViewHolder then slices its own page from that list at bind time.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.databinding.ItemLibraryBinding
import com.lorromex.app.util.DeviceUtil

class StickersAdapter constructor(private val context: Context) :
    RecyclerView.Adapter<StickersAdapter.ViewHolder>() {
    private val items = mutableListOf<Emoji>()
    /**
     * Passed to each page's EmojiAdapter; when it exceeds limit, binding slices the list into
     * pages instead of showing it whole.
     */
    private var maxSize = 0
    var limit = 15
    var spanCount = SPAN_COUNT_LIMIT_ANDROID
    var viewPagerListener: (Emoji) -> Unit = {}

    companion object {
        private const val SPAN_COUNT_LIMIT_CHROMEOS = 6
        private const val SPAN_COUNT_LIMIT_ANDROID = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLibraryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The first item's category picks the layout: stickers get 9 per page in 3 columns. Anything
     * else, including an empty list, gets 15 in 5 columns, or 18 in 6 when DeviceUtil.isChromeOS
     * is true.
     */
    fun update(items: List<Emoji>, maxSize: Int) {
        this.items.clear()
        this.items.addAll(items)
        this.maxSize = maxSize
        if (items.isNotEmpty() && items.first().category == OverlayLibraryItem.STICKER) {
            limit = 9
            spanCount = 3
        } else {
            limit = if (DeviceUtil.isChromeOS(context)) 18 else 15
            spanCount = if (DeviceUtil.isChromeOS(context)) SPAN_COUNT_LIMIT_CHROMEOS else SPAN_COUNT_LIMIT_ANDROID
        }
        notifyDataSetChanged()
    }

    /**
     * With 20 items and limit 9 this gives ceil(20/9) = 3 pages; an empty list gives none.
     */
    override fun getItemCount() = Math.ceil(items.size.toDouble() / limit).toInt()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private val binding: ItemLibraryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Built fresh on every bind, so a recycled holder keeps nothing from its previous
            // page.
            val adapterEmoji = EmojiAdapter(context)

            binding.recyclerViewEmoji.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            binding.recyclerViewEmoji.setHasFixedSize(true)
            binding.recyclerViewEmoji.isNestedScrollingEnabled = false
            binding.recyclerViewEmoji.adapter = adapterEmoji
            adapterEmoji.maxSize = maxSize
            adapterEmoji.emojiListener = viewPagerListener

            // The first page shows the first `limit` items, any other page shows its own `limit` items
            if (maxSize > limit) {
                val subListStartItem = items.subList(0, limit)
                // Each later page takes the slice of up to `limit` items that starts at its position.
                val subListRestItem = items.subList(limit * position, minOf(limit * (position + 1), items.size))

                if (position == 0) {
                    adapterEmoji.maxSize = limit
                    adapterEmoji.startIndex = 0
                    adapterEmoji.submitList(subListStartItem)
                } else {
                    adapterEmoji.maxSize = subListRestItem.size
                    // startIndex carries the page's offset into the full list: with 20 items and
                    // limit 9, page 2 starts at 18 and gets items 18 and 19, so maxSize becomes 2.
                    adapterEmoji.startIndex = limit * position
                    adapterEmoji.submitList(subListRestItem)
                }
            } else {
                adapterEmoji.startIndex = 0
                adapterEmoji.submitList(items)
            }
        }
    }
}
