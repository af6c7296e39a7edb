/*
 * Displays the result of an upload to a channel: the channel name, a message and, optionally, the
 * uploaded link. The link can be opened in a browser or copied to the clipboard with a toast, and
 * the OK button notifies the callback. setLink fills the fields and decides whether the link
 * section is visible.
 */
package com.lorromex.app.recording.chromeos

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.data.model.ChannelRecorderRes
import com.lorromex.app.databinding.ChromeosUpdatedToViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import com.lorromex.app.util.ExternalAppUtil

class ChromeosChannelLink @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    private val binding: ChromeosUpdatedToViewBinding =
        ChromeosUpdatedToViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Optional; with no callback set, pressing OK does nothing.
     */
    var callback: Callback? = null

    interface Callback {
        fun ok()
    }

    init {
        bindEvents()
    }


    private fun bindEvents() {
        binding.tvCopyUploadedLink.setOnClickListener {
            // If the service is unavailable, the safe cast and safe call skip the copy but the
            // toast still appears; the link text serves as both the clip label and its content.
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip =
                ClipData.newPlainText(binding.tvLinkUploaded.text, binding.tvLinkUploaded.text)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context, resources.getString(R.string.copied), Toast.LENGTH_SHORT).show()
        }

        binding.btnOkUploadedTo.setOnClickListener {
            callback?.ok()
        }
    }

    fun setLink(link: String?, channelRecorderRes: ChannelRecorderRes) {
        // A null link hides the link section; otherwise the section is shown and tapping the link
        // opens the browser.
        link?.let {
            binding.tvLinkUploaded.text = it
            binding.tvLinkUploaded.setOnClickListener {
                ExternalAppUtil.openBrowser(context, link)
            }
            binding.viewLink.show()
        } ?: kotlin.run {
            binding.viewLink.gone()
        }
        // The message and channel name are set whether or not a link exists.
        binding.tvUploadMsg.text = channelRecorderRes.showMessage
        binding.tvTitleUpload.text = channelRecorderRes.channelName

    }
}
