/*
 * Feeds a cursor's rows to a RecyclerView. The count, stable ids, view types and binding each move
 * the one shared cursor to the requested position before reading it, so subclasses read the
 * current row as it stands. There are rows only while the cursor is non-null, open and flagged
 * valid. swapCursor and the registered observer's callbacks set that flag.
 */
package com.lorromex.app.editing.insert

import android.database.Cursor
import android.database.DataSetObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a Cursor: one row per cursor row, bound with the cursor moved to
 * that row. swapCursor does not close the cursor it replaces; its owner does.
 */
abstract class RecyclerViewCursorAdapter<VH : RecyclerView.ViewHolder>(c: Cursor?) :
    RecyclerView.Adapter<VH>() {

    var cursor: Cursor? = null
        private set
    private var dataValid = false
    private var rowIdColumn = -1

    /**
     * Keeps dataValid in step with the cursor's own notifications and redraws the list; after
     * onInvalidated, getItemCount reports 0.
     */
    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            dataValid = true
            notifyDataSetChanged()
        }

        override fun onInvalidated() {
            dataValid = false
            notifyDataSetChanged()
        }
    }

    init {
        // RecyclerView rejects this call once an observer is attached, so it comes before anything
        // can observe the adapter.
        setHasStableIds(true)
        swapCursor(c)
    }

    abstract fun onBindViewHolder(holder: VH, cursor: Cursor?)

    abstract fun getItemViewType(position: Int, cursor: Cursor?): Int

    fun requireCursor(): Cursor? = cursor

    fun isDataValid(cursor: Cursor?): Boolean = cursor != null && !cursor.isClosed && dataValid

    override fun getItemCount(): Int {
        val c = cursor
        return if (isDataValid(c)) c!!.count else 0
    }

    override fun getItemId(position: Int): Long {
        val c = cursor
        // With no _id column, rowIdColumn is -1 and every position gets NO_ID.
        return if (isDataValid(c) && rowIdColumn >= 0 && c!!.moveToPosition(position)) c.getLong(rowIdColumn) else RecyclerView.NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        val c = cursor
        if (isDataValid(c)) c!!.moveToPosition(position)
        return getItemViewType(position, c)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val c = cursor
        check(isDataValid(c)) { "Cannot bind view holder when cursor is in invalid state." }
        check(c!!.moveToPosition(position)) { "Could not move cursor to position $position" }
        onBindViewHolder(holder, c)
    }

    open fun swapCursor(newCursor: Cursor?) {
        // Passing the current cursor again does nothing, not even a refresh.
        if (newCursor === cursor) return
        cursor?.unregisterDataSetObserver(dataSetObserver)
        cursor = newCursor
        if (newCursor != null) {
            newCursor.registerDataSetObserver(dataSetObserver)
            rowIdColumn = newCursor.getColumnIndex("_id")
            dataValid = true
        } else {
            rowIdColumn = -1
            dataValid = false
        }
        notifyDataSetChanged()
    }
}
