/*
 * Shows font samples, each drawn in its own asset typeface, and tracks one selected entry by
 * adapter position in selectedPos. A tap redraws the old and new positions with notifyItemChanged
 * so that bind restyles them. It also passes a newly chosen item to the listener set through
 * setItemFontStyleListener. bind writes an accessibility description that marks the first entry as
 * the start of the font group.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemFontStyleBinding

class FontStyleAdapter(private val context: Context) : ListAdapter<FontStyleItem, FontStyleAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * -1 means nothing is selected. It stores an index, so it stays on the same position after a
     * new list is submitted.
     */
    private var selectedPos = -1

    private var fontStylePickerListener: (FontStyleItem) -> Unit = {}

    inner class ViewHolder(private val binding: ItemFontStyleBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION when the row has no current adapter
                // position, such as during pending updates, so such taps are ignored.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    if (selectedPos != -1) {
                        notifyItemChanged(selectedPos)
                    }
                    // A tap on the entry that is already selected only redraws it and does not
                    // call the listener again.
                    if (selectedPos != pos) {
                        selectedPos = pos
                        notifyItemChanged(selectedPos)

                        val item = getItem(pos)
                        fontStylePickerListener.invoke(item)
                    }
                }
            }
        }

        fun bind(item: FontStyleItem) {
            if (selectedPos == bindingAdapterPosition) {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_font_styles_selected)
                binding.tvFont.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_font_style
                    )
                )
            } else {
                binding.root.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_font_styles_unselected)
                binding.tvFont.setTextColor(Color.WHITE)
            }
            // The typeface is read from assets on every bind and is not cached across rebinds.
            val typeface = Typeface.createFromAsset(context.assets, item.path)
            binding.tvFont.typeface = typeface
            binding.tvFont.text = item.itemName

            val isSelected = selectedPos == bindingAdapterPosition
            binding.root.contentDescription = buildFontAnnouncement(item, isSelected, bindingAdapterPosition)
            // Clearing the pane title keeps the row from being announced as an accessibility pane.
            ViewCompat.setAccessibilityPaneTitle(itemView, null)
        }
    }

    fun setItemFontStyleListener(listener: (FontStyleItem) -> Unit) {
        fontStylePickerListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFontStyleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FontStyleItem>() {
            // Rows match by their name property and rebind only when the items are not equal.
            override fun areItemsTheSame(oldItem: FontStyleItem, newItem: FontStyleItem): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: FontStyleItem,
                newItem: FontStyleItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Example: position 0 and selected gives "font grouping, <itemName>, radiobutton, <ticked>".
     * Other positions leave out the prefix.
     */
    private fun buildFontAnnouncement(item: FontStyleItem, isSelected: Boolean, position: Int): String {
        val status = context.getString(if (isSelected) R.string.ticked else R.string.untick)
        val announcement = "${item.itemName}, radiobutton, $status"
        return if (position == 0) {
            "font grouping, $announcement"
        } else {
            announcement
        }
    }
}
