/*
 * Compact progress row for a background publish that shows an icon for the publish type, the
 * video's name, overall progress and published state. A tap anywhere on its container asks the
 * Callback to open the full popup.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.databinding.ChromeosPostPublishBackgroundProgressBarBinding
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.model.SharedVideo

class ChromeosPostPublishBackgroundProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun openPopup()
    }

    var callback: Callback? = null
    var type: PublishModalType? = null
        set(value) {
            field = value
            // A null type leaves the previous icon in place.
            if (value != null) {
                binding.icon.setDrawable(value.iconResId)
            }
        }

    // A null value is ignored so the last known state stays shown
    var sharedVideo: SharedVideo? = null
        set(value) {
            if (value != null) {
                field = value
                // Uses the video's filename when there is no title, then an empty string; field
                // was assigned just above, so sharedVideo here reads the new value.
                binding.name = value.title ?: (sharedVideo?.video?.filename ?: "")
                // Total progress is overwritten only when present, while the published state is
                // set on every non-null update.
                if (value.progress != null) {
                    binding.totalProgress = value.progress
                }
                binding.setPublished(value.uploaded)
                binding.executePendingBindings()
            }
        }

    private val binding = ChromeosPostPublishBackgroundProgressBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    init {
        binding.container.setOnClickListener {
            callback?.openPopup()
        }
    }

}
