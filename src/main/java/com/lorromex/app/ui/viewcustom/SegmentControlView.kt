/*
 * Hosts a Trim and a Cut button from a view binding and reports which was tapped. Each click
 * restyles both buttons from their checked state, calls the registered handler with the matching
 * ExtremeMode and announces the label for accessibility.
 */
package com.lorromex.app.ui.viewcustom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorromex.app.databinding.SegmentTrimCutBinding
import com.lorromex.app.editing.timeline.ExtremeMode

class SegmentControlView
@JvmOverloads
constructor (
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding = SegmentTrimCutBinding.inflate(LayoutInflater.from(context), this, true)
    // No-op default, so clicks before setOnClickHandler is called only restyle and announce.
    private var onClickHandler: (ExtremeMode) -> Unit = {}

    init {
        bindEvents()
    }

    fun setOnClickHandler(handler: (ExtremeMode) -> Unit) {
        onClickHandler = handler
    }

    private fun bindEvents() {
        binding.trimButton.setOnClickListener {
            // Both buttons are restyled on either click, so the one no longer checked goes back to
            // the default typeface.
            updateStateRadioButton()
            onClickHandler.invoke(ExtremeMode.Trim)
            binding.trimButton.announceForAccessibility("Trim")
        }

        binding.cutButton.setOnClickListener {
            updateStateRadioButton()
            onClickHandler.invoke(ExtremeMode.Cut)
            binding.cutButton.announceForAccessibility("Cut")
        }
    }

    private fun updateStateRadioButton() {
        // Bold marks a checked button; this reads isChecked only and does not change it.
        binding.trimButton.typeface = when (binding.trimButton.isChecked) {
            true -> Typeface.DEFAULT_BOLD
            false -> Typeface.DEFAULT
        }

        binding.cutButton.typeface = when (binding.cutButton.isChecked) {
            true -> Typeface.DEFAULT_BOLD
            false -> Typeface.DEFAULT
        }
    }

}
