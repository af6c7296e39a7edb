/*
 * A spinner that runs a callback when it leaves the window, and that calls its item-selected
 * listener even when the chosen position is already selected.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner

class FSpinner @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatSpinner(context, attributeSet, defStyleAttr) {

    var onDismiss: () -> Unit = {}

    override fun onDetachedFromWindow() {
        onDismiss.invoke()
        super.onDetachedFromWindow()

        // Runs after the base detach, so onDismiss and the super call both see the view's earlier
        // layer type.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun setSelection(position: Int) {
        // This must be checked before super.setSelection, because after that call
        // selectedItemPosition already equals position.
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }
}
