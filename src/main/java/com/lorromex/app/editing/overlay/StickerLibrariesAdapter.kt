/*
 * Shows overlay libraries as a Flexbox-laid-out row of icons, marks one selected row, and reports
 * taps through libraryListener. Lock state comes in with submitList(items, isUnlocked), which
 * picks each item's lockIcon while locked. Rows are matched by name and treated as changed unless
 * they are the same object, and the selected row gets a transparent background, a visible border
 * and a spoken "selected" label.
 */
package com.lorromex.app.editing.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemOverlayLibraryBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show

/**
 * Used in bind to resolve drawables and strings.
 */
class StickerLibrariesAdapter(
    var context: Context
) : ListAdapter<OverlayLibraryItem, StickerLibrariesAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * An adapter index, starting at 0, so the first row shows as selected before any tap. It is
     * not remapped when a new list arrives.
     */
    private var selectedPos = 0
    var libraryListener: (OverlayLibraryItem) -> Unit = {}
    var isUnlocked = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemOverlayLibraryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            (itemView.layoutParams as FlexboxLayoutManager.LayoutParams).flexGrow = 1f
        }
    }

    fun submitList(items: List<OverlayLibraryItem>, isUnlocked: Boolean) {
        this.isUnlocked = isUnlocked
        // toList gives ListAdapter a new list instance, so a mutated list that is submitted again
        // is still diffed.
        submitList(items.toList())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemOverlayLibraryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Position can be NO_POSITION while an update is pending; the tap is ignored then.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Rebinds the old and new rows: with row 0 selected, a tap on row 3 redraws rows 0
                // and 3.
                notifyItemChanged(selectedPos)
                selectedPos = bindingAdapterPosition
                notifyItemChanged(selectedPos)
                libraryListener(getItem(bindingAdapterPosition))
            }
        }

        fun bind(item: OverlayLibraryItem) {
            var selected: String? = null
            // Selection is judged by position, so the row now at selectedPos is highlighted
            // whatever item it holds.
            if (selectedPos == bindingAdapterPosition) {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.color.transparent)
                binding.border.show()
                selected = context.getString(R.string.selected)
            } else {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.color.icon_sticker_bg)
                binding.border.gone()
            }

            val iconSrc = if (isUnlocked) {
                item.icon
            } else {
                // Locked items fall back to the normal icon when they have no lockIcon.
                item.lockIcon ?: item.icon
            }

            // Joins the name and the selected label with ", "; listOfNotNull drops either one when
            // null.
            binding.root.contentDescription = listOfNotNull(item.overlayName, selected)
                .joinToString(", ")

            // Only the row's description is spoken, not the icon on its own.
            binding.icon.contentDescription = null
            binding.icon.setImageResource(iconSrc)
            binding.icon.setColorFilter(Color.WHITE)
        }
    }


    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<OverlayLibraryItem> =
            object : DiffUtil.ItemCallback<OverlayLibraryItem>() {
                override fun areItemsTheSame(
                    oldItem: OverlayLibraryItem,
                    newItem: OverlayLibraryItem
                ): Boolean {
                    // Rows with the same name count as the same item, so they are rebound in place
                    // rather than removed and inserted.
                    return oldItem.name == newItem.name
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: OverlayLibraryItem,
                    newItem: OverlayLibraryItem
                ): Boolean {
                    // Reference equality means any new object, even with equal data, counts as
                    // changed and is rebound; the lint suppression covers this check.
                    return oldItem === newItem
                }
            }
    }
}
