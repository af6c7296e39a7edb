/*
 * Adapts a list of toolkit items to a Spinner, inflating one row layout for both the closed view
 * and the dropdown and handing the styling to the supplied binder.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.lorromex.app.R

class ToolkitSpinnerAdapter(
  context: Context,
  items: List<ToolkitSpinnerItem>,
  private val binder: ToolkitSpinnerBinder
) : ArrayAdapter<ToolkitSpinnerItem>(context, R.layout.item_toolkit_spinner, R.id.leadingText, items) {
  private val inflater = LayoutInflater.from(context)

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view = convertView ?: inflater.inflate(R.layout.item_toolkit_spinner, parent, false)
    // Ignores position and binds the spinner's current selection, so the closed spinner always
    // shows the chosen item; the parent must be a Spinner.
    bindView(view, (parent as Spinner).selectedItemPosition)
    return view
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view = convertView ?: inflater.inflate(R.layout.item_toolkit_spinner, parent, false)
    bindDropdownView(view, position)
    return view
  }

  private fun bindView(view: View, position: Int) {
    // A null item leaves the row as it was.
    getItem(position)?.let {
      binder.bindView(view, it)
    }
  }

  private fun bindDropdownView(view: View, position: Int) {
    getItem(position)?.let {
      binder.bindDropdownView(view, it)
    }
  }
}
