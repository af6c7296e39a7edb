/*
 * Shows visibility options in a spinner as text with a leading icon, taken from each enum's text
 * and icon resource ids. The collapsed view reuses rows through a ViewHolder kept in the view tag.
 * Drop-down rows come from ArrayAdapter's own inflation of the same layout, so that layout's root
 * must be a TextView.
 */
package com.lorromex.app.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.lorromex.app.R
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView
import android.content.Context

class SearchableSpinnerAdapter(
    context: Context,
    @LayoutRes private val mResourceId: Int,
    searchableOptions: List<ChromeosVisibilityView.VisibilityEnum>
) : ArrayAdapter<ChromeosVisibilityView.VisibilityEnum>(context, mResourceId, searchableOptions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return ViewHolder.create(LayoutInflater.from(context), parent, convertView, mResourceId).apply {
            // The `!!` assumes the position is in range. The icon goes on the start side, and the
            // zeros leave the other sides empty.
            textView.text = context.getString(getItem(position)!!.text)
            textView.setCompoundDrawablesWithIntrinsicBounds(getItem(position)!!.icon, 0, 0, 0)
        }.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // ArrayAdapter inflates or reuses the row itself, and the cast fails unless the layout
        // root is a TextView.
        val textView = super.getDropDownView(position, convertView, parent) as TextView
        textView.text = context.getString(getItem(position)!!.text)
        textView.setCompoundDrawablesWithIntrinsicBounds(getItem(position)!!.icon, 0, 0, 0)
        return textView
    }

    /**
     * Caches the tvVisibility lookup so reused rows skip findViewById.
     */
    class ViewHolder(val root: View) {
        val textView: TextView = root.findViewById(R.id.tvVisibility)

        companion object {
            // Reuses the holder stored in the recycled view's tag, or inflates a new row.
            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                convertView: View?,
                resId: Int
            ) =
                if (convertView == null) {
                    // attachToRoot is false because the spinner adds the returned view itself.
                    ViewHolder(inflater.inflate(resId, parent, false)).apply {
                        root.tag = this
                    }
                } else {
                    // The cast assumes convertView came from create, which set its tag.
                    convertView.tag as ViewHolder
                }
        }
    }
}
