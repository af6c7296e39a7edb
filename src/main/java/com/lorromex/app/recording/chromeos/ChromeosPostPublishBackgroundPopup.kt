/*
 * Background-publish popup whose buttons each forward to one method of Callback, while the bound
 * layout shows the publish state. The caller sets type to choose the modal variant and pushes
 * SharedVideo updates through sharedVideo; both setters write into the data binding and flush it
 * at once. With no callback set, the action buttons do nothing, and only the rate button acts on
 * its own.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosPostPublishBackgroundPopupBinding
import com.lorromex.app.extension.setHtmlText
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.util.rate

class ChromeosPostPublishBackgroundPopup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Methods fall into local file actions, social sharing and upload control; each of the twelve
     * is called by exactly one button in init.
     */
    interface Callback {
        fun onPlayVideo()
        fun onBrowseFolder()
        fun onCopyPath()

        fun onShareFacebook()
        fun onShareTwitter()
        fun onShareEmail()
        fun onShareTeam()
        fun onShareClassroom()

        fun onOpenUpload()
        fun onCopyLink()
        fun onStopPublish()
        fun onHide()
    }

    var callback: Callback? = null
    var type: PublishModalType? = null
        set(value) {
            field = value
            binding.type = value
            // Flushing here applies the new type at once instead of at the next frame.
            binding.executePendingBindings()
        }

    // A null value is ignored so the last known state stays shown
    var sharedVideo: SharedVideo? = null
        set(value) {
            if (value != null) {
                field = value
                // A progress value is written only when it is present, so an update that carries
                // only total progress keeps the last encoding and uploading values. The published
                // flag, by contrast, is written on every non-null update.
                if (value.progress != null) {
                    binding.totalProgress = value.progress
                }
                if (value.encodingProgress != null) {
                    binding.encodingProgress = value.encodingProgress
                }
                if (value.uploadingProgress != null) {
                    binding.uploadingProgress = value.uploadingProgress
                }
                binding.setPublished(value.uploaded)
                binding.executePendingBindings()
            }
        }

    /**
     * Inflated with attachToParent true, so the layout is added as this view's child during
     * construction.
     */
    private val binding = ChromeosPostPublishBackgroundPopupBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
    )

    init {
        binding.playVideoButton.setOnClickListener {
            callback?.onPlayVideo()
        }

        binding.browseFolderButton.setOnClickListener {
            callback?.onBrowseFolder()
        }

        binding.copyPathButton.setOnClickListener {
            callback?.onCopyPath()
        }

        binding.shareFb.setOnClickListener {
            callback?.onShareFacebook()
        }

        binding.shareTwitter.setOnClickListener {
            callback?.onShareTwitter()
        }

        binding.shareEmail.setOnClickListener {
            callback?.onShareEmail()
        }

        binding.shareTeam.setOnClickListener {
            callback?.onShareTeam()
        }

        binding.shareClassroom.setOnClickListener {
            callback?.onShareClassroom()
        }

        binding.openUploadButton.setOnClickListener {
            callback?.onOpenUpload()
        }

        binding.copyLinkButton.setOnClickListener {
            callback?.onCopyLink()
        }

        binding.stopPublishButton.setOnClickListener {
            callback?.onStopPublish()
        }

        binding.hideButton.setOnClickListener {
            callback?.onHide()
        }

        // The label comes from an HTML-formatted string resource, and the tap goes to
        // rate(context) instead of the callback, so it works even when no callback is set.
        binding.rateUsButton.setHtmlText(R.string.rate_us_v2)
        binding.rateUsButton.setOnClickListener {
            rate(context)
        }
    }

}
