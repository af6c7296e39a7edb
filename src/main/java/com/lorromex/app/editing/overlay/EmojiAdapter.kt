/*
 * Shows overlay library items, emoji and stickers, in a RecyclerView, picking one of two row
 * layouts from each item's category and keeping one selected position at most. Items come in
 * through the ListAdapter list, but the row count comes from maxSize, which the caller sets; it
 * must stay no larger than the submitted list, since item types and binding index currentList by
 * position. A tap updates selectedPos, redraws the old and new rows and passes the item to
 * emojiListener. Binding then paints the highlight, icon, color filter, category tint and an
 * accessibility name taken from StickerName.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemEmojiBinding
import com.lorromex.app.databinding.ItemStickerBinding

/**
 * The context is used only to load the highlight drawable and the category tint colors while
 * binding.
 */
class EmojiAdapter(private val context: Context) :
    ListAdapter<Emoji, EmojiAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Position of the single highlighted row, or -1 for none; it stores a position, not an item,
     * so it refers to whatever item sits at that index.
     */
    private var selectedPos = -1
    /**
     * Row count reported to RecyclerView, set by the caller and separate from the list size; a
     * list of 30 items with maxSize 9 shows only the first 9.
     */
    var maxSize = 0
    /**
     * Offset used only by bindEmoji when looking up an accessibility name; with startIndex 5, the
     * row at position 2 reads name index 7.
     */
    var startIndex = 0
    /**
     * Called with the tapped item on both select and deselect; the default does nothing.
     */
    var emojiListener: ((Emoji) -> Unit) = {}


    /**
     * The view type is the category ordinal, so onCreateViewHolder only has to compare against
     * STICKER's ordinal; every other category shares the emoji layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).category.ordinal
    }

    companion object {
        /**
         * Items match by name, but contents match only when both are the same instance, so an
         * equal new object with the same name is still treated as changed and rebound.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Emoji> = object : DiffUtil.ItemCallback<Emoji>() {
            override fun areItemsTheSame(oldItem: Emoji, newItem: Emoji): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Emoji, newItem: Emoji): Boolean {
                return oldItem === newItem
            }
        }

        // Accessibility descriptions for each category, indexed by item position
        val StickerName: Map<OverlayLibraryItem, Array<String>> = hashMapOf(

            Pair(
                OverlayLibraryItem.SMILE, arrayOf(
                    "Smiling face", "Sad face",
                    "Smirking face (side smile)", "Love face (heart eyes)",
                    "Starry-eyed face", "Laughing face (eyes closed, big smile)",
                    "Cool face (sunglasses)", "Glam face (sunglasses + lips)",
                    "Angry/shouting face", "Speaking face (talking/sound waves)",
                    "Worried/sad face", "X-eyes face (dead/dizzy)",
                    "Confused face (uneven eyes, wavy mouth)", "Mustache face",
                    "Cute/blushing face (hearts around)", "Nerd face (glasses smile)",
                    "Neutral face", "Crying/sad face",
                    "Silly face (tongue out, squint eyes)",
                    "Wavy-mouth face (uneasy/nervous)", "Masked face (face mask)",
                    "Open book", "Balloons", "Party banner / bunting",
                    "Party hat / celebration hat", "Rainbow", "Sleep / moon with Zzz",
                    "Thumbs up", "Thumbs down", "Waving hand"
                )
            ),

            Pair(
                OverlayLibraryItem.HAND, arrayOf(
                    "Tap / touch circle", "Tap (finger press)", "Long press (hold)",
                    "Swipe left", "Swipe right", "Swipe up", "Swipe down",
                    "Fingerprint (biometric)", "Voice "
                )
            ),

            Pair(
                OverlayLibraryItem.BUBBLE, arrayOf(
                    "Thought bubble (cloud shape)", "Speech bubble (pointed / angled)",
                    "Chat bubble (rounded rectangle)", "Speech bubble (circle)",
                    "Conversation bubbles (double chat)", "Text message (lines)",
                    "Typing indicator (ellipsis)", "Chat bubble (empty)",
                    "Comic burst / explosion bubble", "Exclamation mark / alert"
                )
            ),

            Pair(
                OverlayLibraryItem.SHAPE, arrayOf(
                    "Square", "Rounded square", "Triangle", "Circle",
                    "Diamond (rotated square)", "Hexagon", "Teardrop ", "Heart", "Prohibited ",
                    "Pentagon", "Parallelogram", "Trapezoid", "Quarter circle",
                    "Star", "Sparkle / four-point star",
                    "Right Arrow",
                    "Double Chevron Right",
                    "Arrow Connector",
                    "Bidirectional Arrow (Left\u2013Right)",
                    "Move / Pan Tool",
                    "Right Arrow",
                    "Plus (+)",
                    "Minus (\u2212)",
                    "Cross / Delete (X)",
                    "Division (\u00f7)",
                    "Hourglass / Collate",
                    "Horizontal Bars / List",
                    "Home Plate Shape"
                )
            ),

            Pair(
                OverlayLibraryItem.FRAME, arrayOf(
                    "Square",
                    "Double square (inner border)",
                    "Vertical rectangle",
                    "Double vertical rectangle",
                    "Dashed vertical rectangle",
                    "Rectangle Outline (Landscape)",
                    "Rectangle (Landscape)",
                    "Dashed Rectangle / Selection Area",
                    "Ornament / Badge / Frame",
                    "Crop / Focus / Scan Area",
                    "Triangle Pattern / Gradient Dots",
                    "Heart Frame / Pattern Heart",
                    "Heart Pattern / Decorative Fill",
                )
            ),

            Pair(
                OverlayLibraryItem.NATURE, arrayOf(
                    "Wind / Breeze",
                    "Water Drop",
                    "Mountains",
                    "Fire / Flame",
                    "Cloud (partly cloudy)",
                    "Moon / Crescent",
                    "Thunderstorm / Lightning Cloud",
                    "Sunrise / Sunset",
                    "Sun",
                    "Rainbow",
                    "Snowflake",
                    "Snowflake (variant / detailed)",
                    "Tree (round canopy)",
                    "Pine Tree",
                    "Leaf",
                    "Flower"
                )
            ),
            Pair(
                OverlayLibraryItem.STICKER, arrayOf(
                    "Cool", "LOL face", "A Plus sign", "Oh my god icon", "Sweet icon text",
                    "WOW icon text", "Love icon text", "BOOM icon text", "Game over icon text",

                    "Arrow Right / Next",
                    "Fast Forward / Skip",
                    "Play / Forward",
                    "Swap / Bidirectional / Resize Horizontal",
                    "Move / Drag / Pan",
                    "Proceed / Continue",

                    "Add",
                    "Remove / Subtract",
                    "Close / Cancel",
                    "Divide / Split",
                    "Not Equal / Prohibited",
                    "Equal",

                    "Enter / Submit / Next Step",
                )
            ),
        )
    }

    /**
     * Sticker rows get the sticker layout; all other view types get the emoji layout, and bind
     * later dispatches on which binding was made here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewBinding = if (viewType == OverlayLibraryItem.STICKER.ordinal) {
            ItemStickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ItemEmojiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return ViewHolder(binding)
    }

    /**
     * The holder reads selectedPos and currentList itself, so only the position is passed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Returns maxSize rather than currentList.size, so the caller controls how many rows appear.
     */
    override fun getItemCount(): Int {
        return maxSize
    }

    /**
     * Inner so that click handling and binding can reach selectedPos, maxSize, startIndex, getItem
     * and notifyItemChanged.
     */
    inner class ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, and the position is read at click time, so
            // recycled holders always act on their current row.
            binding.root.setOnClickListener {
                // Redraws the old selection first so its highlight clears. Skipped when nothing
                // is selected.
                if (selectedPos != -1) notifyItemChanged(selectedPos)
                // bindingAdapterPosition is NO_POSITION (-1) while a change is pending, so the
                // tap is ignored then.
                val pos = bindingAdapterPosition
                // The maxSize check keeps a tap from reading an item past the visible count.
                if (pos != RecyclerView.NO_POSITION && pos < maxSize) {
                    // Tapping the selected row again clears the selection; tapping another row
                    // moves it. For example, tap 3 sets 3, tap 3 again sets -1, and tapping 5
                    // while 3 is selected redraws 3 through the call above and then sets 5. The
                    // listener gets the item in both cases.
                    if (selectedPos == pos) {
                        selectedPos = -1
                        notifyItemChanged(pos)
                        emojiListener.invoke(getItem(pos))
                    } else {
                        selectedPos = pos
                        notifyItemChanged(selectedPos)
                        emojiListener.invoke(getItem(pos))
                    }
                }
            }
        }

        /**
         * The binding type is fixed when the holder is created, so each holder always takes the
         * same branch.
         */
        fun bind(position: Int) {
            when (binding) {
                is ItemStickerBinding -> {
                    bindSticker(binding, position)
                }

                is ItemEmojiBinding -> {
                    bindEmoji(binding, position)
                }
            }
        }

        private fun bindSticker(binding: ItemStickerBinding, position: Int) {
            // The highlight is set or cleared on every bind because holders are recycled and may
            // still carry another row's background.
            if (selectedPos == position) {
                binding.iconViewParent.setBackground(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_emoji_highlight_bg
                    )
                )
            } else {
                binding.iconViewParent.setBackground(null)
            }

            // Past maxSize the icon is cleared with resource 0 instead of being loaded from the
            // list.
            if (position < maxSize) {
                binding.icon.setImageResource(currentList[position].icon)
                // The color filter is applied only when fontColorItem is set, and cleared
                // otherwise.
                currentList[position].fontColorItem?.let {
                    binding.icon.setColorFilter(it.color)
                } ?: binding.icon.clearColorFilter()
            } else {
                binding.icon.setImageResource(0)
            }

            // The tint is chosen from the item's category; STICKER and any category not listed
            // fall back to orange. It is set in addition to the color filter above.
            currentList[position].apply {
                binding.icon.imageTintList =
                    ContextCompat.getColorStateList(
                        context, when (category) {
                            OverlayLibraryItem.SMILE -> R.color.icon_smile_color

                            OverlayLibraryItem.HAND -> R.color.icon_hand_color

                            OverlayLibraryItem.BUBBLE -> R.color.icon_buble_color

                            OverlayLibraryItem.SHAPE -> R.color.icon_shape_color

                            OverlayLibraryItem.FRAME -> R.color.icon_frame_color

                            OverlayLibraryItem.NATURE -> R.color.icon_nature_color

                            else -> R.color.orange
                        }
                    )

                // The name is read at the row's own position in its category's array; a category
                // with no StickerName entry gives a null description.
                itemView.contentDescription =
                    StickerName[this.category]?.get(position)
            }

            // Marks the row root as focusable, clickable and important for accessibility so that
            // services announce it with the description set above.
            binding.root.apply {
                isFocusable = true
                isClickable = true
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        /**
         * Same steps as bindSticker for highlight, icon, color filter and tint; only the
         * description lookup differs.
         */
        private fun bindEmoji(binding: ItemEmojiBinding, position: Int) {
            if (selectedPos == position) {
                binding.iconViewParent.setBackground(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_emoji_highlight_bg
                    )
                )
            } else {
                binding.iconViewParent.setBackground(null)
            }

            if (position < maxSize) {
                binding.icon.setImageResource(currentList[position].icon)
                currentList[position].fontColorItem?.let { binding.icon.setColorFilter(it.color) }
                    ?: binding.icon.clearColorFilter()
            } else {
                binding.icon.setImageResource(0)
            }

            currentList[position].apply {
                binding.icon.imageTintList =
                    ContextCompat.getColorStateList(
                        context, when (category) {
                            OverlayLibraryItem.SMILE -> R.color.icon_smile_color

                            OverlayLibraryItem.HAND -> R.color.icon_hand_color

                            OverlayLibraryItem.BUBBLE -> R.color.icon_buble_color

                            OverlayLibraryItem.SHAPE -> R.color.icon_shape_color

                            OverlayLibraryItem.FRAME -> R.color.icon_frame_color

                            OverlayLibraryItem.NATURE -> R.color.icon_nature_color

                            else -> R.color.orange
                        }
                    )
                // Adds startIndex to the position and uses getOrNull, so an index past the end of
                // the category's array leaves the description null instead of throwing; with
                // SMILE's 30 names, startIndex 28 and position 3 give index 31 and null.
                itemView.contentDescription =
                    StickerName[this.category]?.getOrNull(startIndex + position)
            }

            binding.root.apply {
                isFocusable = true
                isClickable = true
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

}
