/*
 * Shows every ToolkitColor as a square swatch in an 8-column grid and forwards hover and click on
 * a swatch to the host. Each item is a plain View sized gap_very_large on both sides and filled by
 * parsing the color's hex. Events map the holder's adapter position back into the same colors
 * array, so grid order and array order must match. Until the host assigns onItemHover and
 * onItemClick, both do nothing.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R

class ColorPicker @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, set, defStyleAttr) {

    /**
     * The dimension is truncated to whole pixels and used for both width and height.
     */
    private val colorItemSize = context.resources.getDimension(R.dimen.gap_very_large).toInt()

    /**
     * Enum declaration order; grid cell i always shows colors[i].
     */
    private val colors = ToolkitColor.values()

    var onItemHover: (ToolkitColor) -> Unit = {}

    var onItemClick: (ToolkitColor) -> Unit = {}

    init {
        // With 8 columns, 20 colors would take 3 rows: 8, 8, then 4.
        layoutManager = GridLayoutManager(context, 8)
        adapter = Adapter()
    }

    private fun handleItemHover(color: ToolkitColor) {
        onItemHover(color)
    }

    private fun handleItemClick(color: ToolkitColor) {
        onItemClick(color)
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.ColorViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {

            return View(parent.context).apply {

                layoutParams = RecyclerView.LayoutParams(colorItemSize, colorItemSize)

            }.run {

                ColorViewHolder(this).apply {
                    // Returning true consumes each hover event. Enter, move and exit each fire
                    // onItemHover, so it can repeat while the pointer moves.
                    setOnHoverListener { _, _ ->
                        handleHover(this)
                        true
                    }

                    setOnClickListener {
                        handleClick(this)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            holder.bind(colors[position])
        }

        override fun getItemCount() = colors.size

        private fun handleHover(holder: ColorViewHolder) {
            // Reads the position when the event happens, since a recycled holder may be bound to a
            // different color.
            this@ColorPicker.handleItemHover(colors[holder.adapterPosition])
        }

        private fun handleClick(holder: ColorViewHolder) {
            this@ColorPicker.handleItemClick(colors[holder.adapterPosition])
        }

        inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            fun bind(color: ToolkitColor) {
                // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for any other string.
                itemView.setBackgroundColor(Color.parseColor(color.hex))
            }
        }
    }
}
