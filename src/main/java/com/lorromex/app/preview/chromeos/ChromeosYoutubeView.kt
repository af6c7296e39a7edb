/*
 * Shows a summary form of YouTube upload settings (account, title, description, tags, privacy,
 * visibility) and turns taps on its rows and buttons into callbacks. The host sets each shown
 * value through the setters and assigns the listener lambdas. Every listener defaults to a no-op,
 * so a row with no listener only runs its highlight call. onClick handles all eight views wired in
 * bindEvents, and publish is the one path that checks state first, firing only when validateField
 * accepts the title.
 */
package com.lorromex.app.preview.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.data.YoutubeSignInAccount
import com.lorromex.app.databinding.ChromeosYoutubeBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.preview.YoutubeCategory
import com.lorromex.app.preview.YoutubePrivacy
import com.lorromex.app.recording.chromeos.ext.accountHighlight
import com.lorromex.app.recording.chromeos.ext.descHighlight
import com.lorromex.app.recording.chromeos.ext.privacyHighlight
import com.lorromex.app.recording.chromeos.ext.tagsHighlight
import com.lorromex.app.recording.chromeos.ext.titleHighlight
import com.lorromex.app.recording.extension.validateField

class ChromeosYoutubeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {
    /**
     * Inflated and attached to this view in init, so it exists before bindEvents wires the clicks.
     */
    val binding: ChromeosYoutubeBinding
    var selectAccountListener:() -> Unit = {}
    var titleListener:() -> Unit = {}
    var descriptionListener:() -> Unit = {}
    var tagsListener:() -> Unit = {}
    var privacyListener:() -> Unit = {}
    var visibilityListener:() -> Unit = {}
    var backListener:() -> Unit = {}
    var youtubePublishListener:() -> Unit = {}

    init {
        binding = ChromeosYoutubeBinding.inflate(LayoutInflater.from(context), this ,true)
        bindEvents()
    }

    fun setPrivacy(privacy: YoutubePrivacy){
        // description is a string resource id, resolved here against this view's resources.
        binding.tvPrivacy.setText(resources.getString(privacy.description))
    }

    fun setAccount(account: YoutubeSignInAccount?){
        // A null account shows the select_account prompt instead of a channel name.
        binding.tvAccount.text = account?.channelName ?: resources.getString(R.string.select_account)
    }

    /**
     * TextView shows a null title as empty text.
     */
    fun setTitle(title: String?) = binding.tvName.setText(title)

    /**
     * Null or empty input shows the none string in the dimmer colour, while real text is shown in
     * white.
     */
    fun setDescription(desc: String?) {
        if (!desc.isNullOrEmpty()) {
            binding.tvDesc.text = desc
        } else {
            binding.tvDesc.setText(resources.getString(R.string.none))
        }
        setColor(!desc.isNullOrEmpty(), binding.tvDesc)
    }

    fun setTags(tags: String?) {
        if (!tags.isNullOrEmpty()) {
            binding.tvTags.text = tags
        } else {
            binding.tvTags.setText(resources.getString(R.string.none))
        }
        setColor(!tags.isNullOrEmpty(), binding.tvTags)
    }

    /**
     * White marks a value the user supplied and cyan_blue_dark marks the placeholder. Both
     * branches set a colour, so going back from text to the placeholder resets it.
     */
    private fun setColor(isColor: Boolean, view: TextView) {
        if (isColor){
            view.setTextColor(ContextCompat.getColor(context, R.color.white))
        }else{
            view.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue_dark))
        }
    }

    private fun bindEvents() {
        binding.linearAccount.setOnClickListener(this)
        binding.linearTitle.setOnClickListener(this)
        binding.linearDescription.setOnClickListener(this)
        binding.linearTags.setOnClickListener(this)
        binding.linearPrivacy.setOnClickListener(this)
        binding.linearVisibility.setOnClickListener(this)
        binding.btnPublish.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
    }

    fun setVisibility(data: YoutubeCategory) {
        // Always white, because a chosen category is a real value.
        setColor(true, binding.tvVisibility)
        binding.tvVisibility.text = data.category
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                // Back also calls accountHighlight before notifying, then hides this whole view.
                accountHighlight()
                backListener()
                this.gone()
            }
            R.id.linearAccount -> {
                accountHighlight()
                selectAccountListener()
            }
            R.id.linearTitle ->{
                titleHighlight()
                titleListener()
            }
            R.id.linearDescription ->{
                descHighlight()
                descriptionListener()
            }
            R.id.linearTags ->{
                tagsHighlight()
                tagsListener()
            }
            R.id.linearPrivacy ->{
                privacyHighlight()
                privacyListener()
            }
            // Unlike the other rows, visibility has no highlight step.
            R.id.linearVisibility -> visibilityListener()
            R.id.btnPublish -> {
                // If validateField rejects the current title text, a long snackbar shows
                // field_not_empty and youtubePublishListener is not called.
                if (!validateField(binding.tvName.text.toString())){
                    Snackbar.make(this, R.string.field_not_empty, Snackbar.LENGTH_LONG).show()
                    return
                }
                youtubePublishListener()
            }
        }
    }
}
