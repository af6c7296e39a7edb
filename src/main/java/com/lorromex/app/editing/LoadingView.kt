/*
 * A full-size loading overlay that inflates a layout holding a ProgressIndicator and forwards
 * progress, progress text and description to it unchanged.
 */
package com.lorromex.app.editing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.lorromex.app.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {
    private var progressIndicator: ProgressIndicator

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_view, this, true)
        // Fails during construction if the inflated layout has no progressIndicator view.
        progressIndicator = findViewById<ProgressIndicator>(R.id.progressIndicator)!!
    }

    /**
     * A null progress is passed straight through to the indicator.
     */
    fun setProgress(progress: Int?) {
        progressIndicator.setProgress(progress)
    }

    fun setProgressStr(progressStr: String?) {
        progressIndicator.setProgressStr(progressStr)
    }

    fun setDescription(description: String) {
        progressIndicator.setDescription(description)
    }

}
