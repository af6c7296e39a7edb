/*
 * Wraps an inflated layout containing a progress bar and passes setProgress values straight to it.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorromex.app.databinding.WavingTickBinding

class WavingTick @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = WavingTickBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * No range check is done here; the bar's own limits apply.
     */
    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
    }
}
