/*
 * Pages three media grids, each fed by its own cursor, and keeps one selection shared by all of
 * them. Each page's inner RecyclerView gets a MediaPickerAdapter on its first bind, with the
 * shared selectedSet and the callback current at that moment, so callback must be set before pages
 * bind. submitCursor stores a page's cursor and rebinds that page, which swaps the cursor into the
 * page's adapter. notifyItemChanged(item) records the item and rebinds every page; a page whose
 * cursor is unchanged then applies the item's selection to selectedSet and refreshes its grid.
 */
package com.lorromex.app.editing.insert

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.ui.Metrics
import com.lorromex.app.ui.recyclerview.GridSpacingItemDecoration
import com.lorromex.app.util.DeviceUtil
import timber.log.Timber

class MediaTypePickerAdapter :
    RecyclerView.Adapter<MediaTypePickerAdapter.ViewHolder>() {
    var callback: MediaPickerAdapter.Callback? = null
    private var needUpdateItem: SelectableFile? = null
    /**
     * One cursor per page, indexed by page position 0 to 2. A slot stays null until submitCursor
     * fills it.
     */
    private val cursorArr: Array<Cursor?> = arrayOfNulls(3)
    private val selectedSet = hashSetOf<Long>()

    private lateinit var context: Context
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)!!
        fun bind(position: Int) {
            if (recyclerView.adapter == null) {
                // Six columns in landscape and four otherwise. The decoration below takes the same
                // count, so the spacing matches the grid.
                val columnCount = if (DeviceUtil.isLandscape(context)) 6 else 4
                val gridLayoutManager = GridLayoutManager(itemView.context, columnCount)
                recyclerView.layoutManager = gridLayoutManager
                val spacing = Metrics.convertDpToPixel(2f, itemView.context).toInt()
                val decoration = GridSpacingItemDecoration(columnCount, spacing, false)
                recyclerView.addItemDecoration(decoration)
                recyclerView.itemAnimator = null
                recyclerView.adapter = MediaPickerAdapter().apply {
                    selectedSet = this@MediaTypePickerAdapter.selectedSet
                }
                (recyclerView.adapter as MediaPickerAdapter).callback = callback
                Timber.d("viewholder set adapter $position $recyclerView")
            }
            Timber.d("viewholder submitlist $position  $recyclerView'")
            val adapter = recyclerView.adapter as MediaPickerAdapter
            // A different cursor is swapped in; otherwise only the pending item, if there is one,
            // is applied to the shared set before the grid is refreshed.
            if (cursorArr[position] != adapter.requireCursor()) {
                adapter.swapCursor(cursorArr[position])
            } else {
                if (needUpdateItem != null) {
                    if (needUpdateItem!!.isSelected) {
                        selectedSet.add(needUpdateItem!!.id)
                    } else {
                        selectedSet.remove(needUpdateItem!!.id)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val layoutParams = LayoutInflater.from(parent.context).inflate(R.layout.item_select_videos_photos, parent, false)
        return ViewHolder(layoutParams)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun submitCursor(position: Int, cursor: Cursor?) {
        // position must be 0, 1 or 2, within the size of cursorArr.
        cursorArr[position] = cursor
        notifyItemChanged(position, "update")
    }

    fun notifyItemChanged(item: SelectableFile) {
        needUpdateItem = item
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return 3
    }
}
