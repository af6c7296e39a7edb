/*
 * Inflates a two-button confirmation layout and routes the yes and no clicks to callbacks that
 * callers can replace at any time.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.databinding.ChromeosDeleteRecordingMenuBinding

/**
 * A custom view with yes and no buttons.
 */
class ChromeosDeleteRecordingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding: ChromeosDeleteRecordingMenuBinding =
        ChromeosDeleteRecordingMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read when the click happens, so reassigning after construction takes effect; the default
     * does nothing.
     */
    var yesListener: () -> Unit = {}

    var noListener: () -> Unit = {}

    init {
        binding.yesButton.setOnClickListener { yesListener() }
        binding.noButton.setOnClickListener { noListener() }
    }
}
