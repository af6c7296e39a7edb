/*
 * Displays the result of a publish as a modal. It inflates its data-binding layout and sends every
 * button tap to one optional Callback. It also copies the assigned publish type and shared-video
 * state into the binding. Taps made while callback is null do nothing. The rate button alone is
 * handled inside the view instead of going through the callback.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosPostPublishModalBinding
import com.lorromex.app.extension.setDrawable
import com.lorromex.app.extension.setHtmlText
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.util.rate

class ChromeosPostPublishModal @JvmOverloads constructor(context: Context,
                                                         attributeSet: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
  : ConstraintLayout(context, attributeSet, defStyleAttr) {

  private val binding: ChromeosPostPublishModalBinding

  /**
   * One method per button in the layout. The implementer performs every action except rating.
   */
  interface Callback {
    fun onPlayVideo()
    fun onBrowseFolder()
    fun onCopyPath()
    fun onOpenUpload()
    fun onCopyLink()
    fun onStopPublish()
    fun onOk()
    fun onContinueInBackground()
    fun onShareFacebook()
    fun onShareTwitter()
    fun onShareEmail()
    fun onShareTeam()
    fun onShareClassroom()
  }

  var callback: Callback? = null

  /**
   * Setting null clears the binding's type variable but leaves the title and icon that were last
   * shown.
   */
  var type: PublishModalType? = null
    set(value) {
      field = value
      value?.also {
        binding.modalTitle.setText(it.titleResId)
        binding.modalIcon.setDrawable(it.iconResId)
      }
      binding.type = value
      // Applies the binding change at once instead of on the next frame.
      binding.executePendingBindings()
    }

  /**
   * Assigning null is ignored, so the field and the binding keep the last video.
   */
  var sharedVideo: SharedVideo? = null
    set(value) {
      value?.also {
        field = it
        // The name falls back from title to the video filename, then to an empty string.
        binding.recordingName = it.title ?: it.video?.filename ?: ""
        // A null progress value leaves the earlier binding value in place. For example, an update
        // that carries only encodingProgress keeps the previous total and uploading values.
        it.progress?.also { progress -> binding.totalProgress = progress }
        it.encodingProgress?.also { progress -> binding.encodingProgress = progress }
        it.uploadingProgress?.also { progress -> binding.uploadingProgress = progress }
        binding.published = it.uploaded
        binding.executePendingBindings()
      }
    }

  init {
    LayoutInflater.from(context).also {
      // Passing this as the parent with attach set to true puts the inflated layout inside this
      // ConstraintLayout.
      binding = ChromeosPostPublishModalBinding.inflate(it, this, true)
    }
    binding.playVideoButton.setOnClickListener { callback?.onPlayVideo() }
    binding.browseFolderButton.setOnClickListener { callback?.onBrowseFolder() }
    binding.copyPathButton.setOnClickListener { callback?.onCopyPath() }
    binding.openUploadButton.setOnClickListener { callback?.onOpenUpload() }
    binding.copyLinkButton.setOnClickListener { callback?.onCopyLink() }
    binding.stopPublishButton.setOnClickListener { callback?.onStopPublish() }
    binding.okButton.setOnClickListener { callback?.onOk() }
    binding.continueInBackgroundButton.setOnClickListener { callback?.onContinueInBackground() }
    binding.shareFb.setOnClickListener { callback?.onShareFacebook() }
    binding.shareTwitter.setOnClickListener { callback?.onShareTwitter() }
    binding.shareEmail.setOnClickListener { callback?.onShareEmail() }
    binding.shareTeam.setOnClickListener { callback?.onShareTeam() }
    binding.shareClassroom.setOnClickListener { callback?.onShareClassroom() }
    binding.rateUsButton.apply {
      setHtmlText(R.string.rate_us_v2)
      // Rating is started here with the view's context instead of through the callback.
      setOnClickListener { rate(context) }
    }
  }
}
