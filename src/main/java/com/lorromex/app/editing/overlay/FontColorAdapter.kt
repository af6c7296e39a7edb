/*
 * Shows a row of color swatches built from FontColorItem values and keeps one of them selected by
 * its adapter position in selectedPos. A tap redraws the old and new positions through
 * notifyItemChanged, and the bind that follows reads selectedPos to choose the selected or
 * unselected swatch art. A newly picked color goes to colorPickerListener, COLOR_FLEX goes to
 * colorFlexPickerListener, and onShowColorLabel gets the tapped view with a label. isBglist
 * changes the COLOR_FLEX art, its label and the spoken group names.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R

class FontColorAdapter(
    private val context: Context,
    private val isBglist: Boolean = false
) : ListAdapter<FontColorItem, FontColorAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * -1 (the value of RecyclerView.NO_POSITION) means nothing is selected. It stores an index,
     * not an item, so after a list in a new order is submitted the mark stays on the same index.
     */
    private var selectedPos = -1
    var onShowColorLabel: ((view: View, label: String) -> Unit)? = null

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FontColorItem>() {
            // Items match by enum constant name, and contents match only for the same constant, so
            // resubmitting the same constants causes no rebinds.
            override fun areItemsTheSame(oldItem: FontColorItem, newItem: FontColorItem): Boolean =
                oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: FontColorItem, newItem: FontColorItem): Boolean =
                oldItem == newItem
        }
    }

    var colorPickerListener: (FontColorItem) -> Unit = {}
    var colorFlexPickerListener: () -> Unit = {}

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val colorCircle: View = view.findViewById(R.id.colorCircle)!!

        init {
            view.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(pos)
                val isFlexPicker = item.itemName == FontColorItem.COLOR_FLEX.itemName
                val previousSelectedPos = selectedPos

                // Deselect previous
                if (previousSelectedPos != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousSelectedPos)
                }

                // The flex entry selects itself again and calls colorFlexPickerListener on every
                // tap, even when it is already selected. An ordinary color calls
                // colorPickerListener only when it differs from the previous pick, so a second tap
                // on it just redraws it.
                if (isFlexPicker) {
                    selectedPos = pos
                    notifyItemChanged(selectedPos)
                    colorFlexPickerListener()
                } else if (previousSelectedPos != pos) {
                    selectedPos = pos
                    notifyItemChanged(selectedPos)
                    colorPickerListener(item)
                }

                // This label depends on the tapped item, but buildColorAnnouncement picks
                // "Transparent" by position 0, so the two agree only while COLOR_FLEX sits first
                // in a background list.
                val labelText = when {
                    isBglist && isFlexPicker -> "Transparent"
                    else -> context.getString(item.itemName)
                }

                onShowColorLabel?.invoke(itemView, labelText)
                itemView.contentDescription = buildColorAnnouncement(item, selected = true, position = pos)
            }
        }

        fun bind(item: FontColorItem) {
            val isSelected = selectedPos == bindingAdapterPosition

            // A selected swatch keeps every layer of the selected drawable and tints only its
            // color_filter layer to item.color.
            if (isSelected) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.bg_font_color_circle_selected)
                (drawable as LayerDrawable)
                    .findDrawableByLayerId(R.id.color_filter)
                    .setColorFilter(item.color, PorterDuff.Mode.SRC)
                colorCircle.background = drawable
            } else {
                itemView.contentDescription = context.getString(item.itemName)
                val drawable = ContextCompat.getDrawable(context, R.drawable.bg_font_color_circle_unselected)
                // Only the tinted layer is used as the background
                val layer = (drawable as LayerDrawable)
                    .findDrawableByLayerId(R.id.color_filter_unselected)
                layer.setColorFilter(item.color, PorterDuff.Mode.SRC)
                colorCircle.background = layer
            }

            // This runs after both branches, so it replaces the plain name written for unselected
            // items.
            itemView.contentDescription = buildColorAnnouncement(item, isSelected, bindingAdapterPosition)
            ViewCompat.setAccessibilityPaneTitle(itemView, null)

            // COLOR_FLEX drops the tint and uses fixed art instead: picker art in a font list and
            // uncolored circles in a background list, each in a selected and an unselected form.
            if (item.itemName == FontColorItem.COLOR_FLEX.itemName && !isBglist) {
                colorCircle.background = if (selectedPos == bindingAdapterPosition) ContextCompat.getDrawable(context, R.drawable.bg_font_color_flex_circle_selected)
                else ContextCompat.getDrawable(context, R.drawable.ic_flex_color)
            } else {
                if (item.itemName == FontColorItem.COLOR_FLEX.itemName) {
                    colorCircle.background = if (selectedPos == bindingAdapterPosition) ContextCompat.getDrawable(context, R.drawable.bg_uncolor_circle_selected)
                    else ContextCompat.getDrawable(context, R.drawable.bg_uncolor_circle_unselected)
                }
            }
        }
    }

    fun setItemColorPickerListener(listener: (FontColorItem) -> Unit) {
        colorPickerListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_font_color, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Builds "group, color, radiobutton, state". Example: in a font list at position 1 and
     * unselected, this gives "<color_grouping>, <name>, radiobutton, <untick>". Other positions
     * get an empty group, so the text starts with ", ".
     */
    private fun buildColorAnnouncement(item: FontColorItem, selected: Boolean, position: Int): String {
        val colorLabel = if (isBglist && position == 0) {
            "Transparent"
        } else {
            context.getString(item.itemName)
        }

        val selectedText = context.getString(if (selected) R.string.ticked else R.string.untick)
        val element = "radiobutton, $selectedText"
        val groupName =
            when {
                (isBglist && position == 0) -> context.getString(R.string.background_color_grouping)
                (!isBglist && position == 1) -> context.getString(R.string.color_grouping)
                else -> ""
            }

        return "$groupName, $colorLabel, $element"
    }
}
