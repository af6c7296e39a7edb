/*
 * A yes/no prompt view that inflates its layout into itself and forwards the two button taps to
 * replaceable callbacks.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorromex.app.databinding.ChromeosTruncateRecordingViewBinding

class ChromeosTruncateRecordingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = ChromeosTruncateRecordingViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var yesListener: () -> Unit = {}
    var noListener: () -> Unit = {}

    init {
        // The click lambdas read the listener properties at tap time, so assigning yesListener or
        // noListener after construction still takes effect.
        binding.yesButton.setOnClickListener { yesListener.invoke() }
        binding.noButton.setOnClickListener { noListener.invoke() }
    }
}
