/*
 * A progress row that shows a description text and a percentage label, both held in an inflated
 * binding. setProgress formats the value into the label. The first time the label text changes
 * while the row is shown, it reads the description aloud once. When the view or its window stops
 * being VISIBLE, the visibility callbacks clear that once-per-show flag. They also switch the
 * label's accessibility live region between assertive and none.
 */
package com.lorromex.app.editing

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import com.lorromex.app.R
import com.lorromex.app.databinding.ProgressIndicatorBinding
import com.lorromex.app.extension.safeCoerceIn

class ProgressIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Holds the last value set through setProgress after the 0 and 100 bounds. It stays -1 until
     * the first non-null call, and neither a null call nor setProgressStr changes it.
     */
    var mProgress = -1
    private var autoAnnounceProgress = false
    /**
     * Set once the description has been announced and cleared whenever this view or its window is
     * not VISIBLE, so each showing announces at most once.
     */
    private var hasAnnouncedForCurrentShow = false

    private val binding = ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressIndicator)
        try {
            val desc = a.getString(R.styleable.ProgressIndicator_description)
            autoAnnounceProgress = a.getBoolean(R.styleable.ProgressIndicator_autoAnnounceProgress, false)
            binding.descriptionText.text = desc
        } finally {
            a.recycle()
        }
        // Sets the label's starting live-region mode from the visibility at construction time.
        updateProgressLiveRegion()
    }

    fun setProgress(progress: Int?) {
        if (progress == null) {
            binding.progressLabel.text = ""
            return
        }
        mProgress = progress.safeCoerceIn(0, 100)
        val progressStr = context.getString(R.string.progress_value, mProgress)
        // If the trimmed text is unchanged, for example calling 40 again after 40, it returns
        // before announcing or rewriting the label.
        if (progressStr.trim() == binding.progressLabel.text.trim()) return
        announceDescriptionIfNeeded()
        binding.progressLabel.text = progressStr
    }

    private fun announceDescriptionIfNeeded() {
        val desc = binding.descriptionText.text
        // Does nothing when the description is empty, when this view or an ancestor is not shown,
        // or when this showing has already announced.
        if (!TextUtils.isEmpty(desc) && isShown && !hasAnnouncedForCurrentShow) {
            binding.descriptionText.announceForAccessibility(desc)
            hasAnnouncedForCurrentShow = true
        }
    }

    override fun onVisibilityChanged(changedView: android.view.View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) hasAnnouncedForCurrentShow = false
        updateProgressLiveRegion()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != VISIBLE) hasAnnouncedForCurrentShow = false
        updateProgressLiveRegion()
    }

    private fun updateProgressLiveRegion() {
        // Only the direct parent counts, and only when its id is progressParentView. Any other
        // parent is treated as absent.
        val parentGroup = (parent as? android.view.View)?.let { p -> if (p.id == R.id.progressParentView) p else null }
        val shouldBeLive = (isShown && visibility == VISIBLE) || (parentGroup?.isShown == true && parentGroup.visibility == VISIBLE)
        ViewCompat.setAccessibilityLiveRegion(
            binding.progressLabel,
            if (shouldBeLive) ViewCompat.ACCESSIBILITY_LIVE_REGION_ASSERTIVE else ViewCompat.ACCESSIBILITY_LIVE_REGION_NONE
        )
    }

    /**
     * Sets the label text directly, with no bounding, no duplicate check and no announcement, and
     * leaves mProgress as it was.
     */
    fun setProgressStr(progressStr: String?) {
        binding.progressLabel.text = progressStr
    }

    fun setDescription(description: String) {
        binding.descriptionText.text = description
    }
}
