/*
 * Shows channels as text labels in a spinner. The closed view and the drop-down rows both take
 * ArrayAdapter's TextView from super.getView and then overwrite its text and colour through
 * bindLabel, so resourceId must inflate a layout whose root is a TextView.
 */
package com.lorromex.app.videos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.lorromex.app.R
import com.lorromex.app.model.Channel

class ChannelSpinnerAdapter(
    context: Context,
    resourceId: Int,
    channels: List<Channel>
) : ArrayAdapter<Channel>(context, resourceId, channels) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The cast throws ClassCastException if the inflated root is not a TextView.
        val label = super.getView(position, convertView, parent) as TextView
        label.bindLabel(position)
        return label
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val label = super.getView(position, convertView, parent) as TextView
        label.bindLabel(position)
        return label
    }

    private fun TextView.bindLabel(position: Int) {
        // If there is no item, the label keeps the text that super.getView set.
        getItem(position)?.let {
            // A channel without a title shows the R.string.none text in gray02, and a titled
            // channel shows its title in black.
            val text = it.title ?: context.getString(R.string.none)
            this.text = text
            this.setTextColor(
                if (it.title != null) {
                    getColor(R.color.black)
                } else {
                    getColor(R.color.gray02)
                }
            )
        }
    }

    /**
     * Resolves a colour resource to an ARGB int with the adapter's context.
     */
    private fun getColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }
}
