/*
 * Adapter behind the editor's menu list: insertMenuItems replaces the whole list, onBindViewHolder
 * hands each item to its holder, and the holder wires the tap to the listener stored by
 * setItemClickListener. The holder reads that listener when a tap happens rather than when
 * binding, so setting it after rows are shown still takes effect.
 */
package com.lorromex.app.editing

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorromex.app.R

/**
 * The editor's bottom menu: an icon and a label for each item. A tap on an enabled item reports
 * the item with the tapped view's position in the window.
 */
class EditingMenuAdapter : RecyclerView.Adapter<EditingMenuAdapter.ViewHolder>() {

    private val items = mutableListOf<MenuItem>()
    /**
     * Starts as a no-op so taps before setItemClickListener do nothing instead of failing.
     */
    private var itemClickListener: (Pair<MenuItem, Point>) -> Unit = {}

    fun insertMenuItems(menuItems: List<MenuItem>) {
        items.clear()
        items.addAll(menuItems)
        // The list is replaced wholesale and every row rebound; no diff is computed.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (Pair<MenuItem, Point>) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_editing_menu, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = ViewCompat.requireViewById(view, R.id.menuIcon)
        private val name: TextView = ViewCompat.requireViewById(view, R.id.menuName)

        fun bind(item: MenuItem) {
            icon.setImageResource(item.iconResId)
            name.setText(item.itemName)
            itemView.isEnabled = item.enabled
            // Disabled items are dimmed to 40% opacity as well as disabled, so they look
            // unavailable.
            itemView.alpha = if (item.enabled) 1f else 0.4f
            itemView.setOnClickListener {
                // A listener is attached whatever the state, so this check stops a disabled item
                // from reporting if a click reaches it some other way, such as a programmatic
                // performClick.
                if (!item.enabled) return@setOnClickListener
                val location = IntArray(2)
                // Fills location with the view's top-left x and y in window coordinates, e.g.
                // [120, 1850], which become the Point sent with the item.
                it.getLocationInWindow(location)
                itemClickListener(item to Point(location[0], location[1]))
            }
        }
    }
}
