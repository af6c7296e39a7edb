/*
 * Shows a publish form: a summary row each for account, title, custom links, description,
 * password, channel and visibility, plus back and publish buttons. The host fills it through
 * property setters and setChannel. Blank values show the "none" string in a dimmed colour, and
 * real values show in white. The view handles every tap itself, as one OnClickListener. Most rows
 * first call a highlight helper and then the lambda the host assigned. Publish runs only when the
 * displayed title passes validateField. setVisibility shows or hides the password row and resizes
 * the container to match.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosPublishToSomBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum
import com.lorromex.app.recording.chromeos.ext.accountHighlight
import com.lorromex.app.recording.chromeos.ext.customLinkHighlight
import com.lorromex.app.recording.chromeos.ext.descHighlight
import com.lorromex.app.recording.chromeos.ext.titleHighlight
import com.lorromex.app.recording.chromeos.ext.visibilityHighlight
import com.lorromex.app.recording.extension.validateField

class ChromeosPublishToSOMView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet,
  defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {
    /**
     * Inflated when the property is initialized. This comes before the init block, so bindEvents
     * can already use the binding.
     */
    val binding: ChromeosPublishToSomBinding =
        ChromeosPublishToSomBinding.inflate(LayoutInflater.from(context), this, true)

    var account: String? = null
        set(value) {
            field = value
            // Null shows the select-account prompt. An empty string is shown as it is.
            binding.tvAccount.text = value ?: resources.getString(R.string.select_account)
        }

    var title: String? = null
        set(value) {
            field = value
            binding.tvName.text = value
        }

    /**
     * A null or blank value shows the "none" string in the dimmed colour. Anything else shows as
     * entered, in white. Description and password follow the same rule.
     */
    var customlinks: String? = null
        set(value) {
            field = value
            binding.tvCustomLinks.text = if (value.isNullOrBlank()) {
                resources.getString(R.string.none)
            } else
                value

            setColor(!value.isNullOrBlank(), binding.tvCustomLinks)
        }

    var description: String? = null
        set(value) {
            field = value
            binding.tvDescription.text = if (value.isNullOrBlank()) {
                resources.getString(R.string.none)
            } else
                value

            setColor(!value.isNullOrBlank(), binding.tvDescription)
        }

    var password: String? = null
        set(value) {
            field = value
            binding.tvPassword.text = if (value.isNullOrBlank()) {
                resources.getString(R.string.none)
            } else
                value

            setColor(!value.isNullOrBlank(), binding.tvPassword)
        }

    /**
     * These default to no-ops, so a tap before the host assigns a lambda only runs the highlight
     * helper.
     */
    var selectAccountListener: () -> Unit = {}
    var selectTitleListener: () -> Unit = {}
    var selectCustomLinkListener: () -> Unit = {}
    var backListener: () -> Unit = {}
    var visibilityListener: () -> Unit = {}
    var descriptionListener: () -> Unit = {}
    var channelListener: () -> Unit = {}
    var passwordListener: () -> Unit = {}
    var publishListener: () -> Unit = {}

    init {
        bindEvents()
    }

    /**
     * Recomputed on each read, as the window coordinates of the top-left corner of the password
     * row.
     */
    val passwordViewAbsolutePosition: Point
        get() = intArrayOf(0, 0).let { location ->
            binding.linearPassword.getLocationInWindow(location)
            Point(location[0], location[1])
        }

    private fun bindEvents() {
        binding.linearAccount.setOnClickListener(this)
        binding.linearTitle.setOnClickListener(this)
        binding.linearCustomLink.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.linearVisibility.setOnClickListener(this)
        binding.linearDescription.setOnClickListener(this)
        binding.linearChannel.setOnClickListener(this)
        binding.linearPassword.setOnClickListener(this)
        binding.btnPublish.setOnClickListener(this)
    }

    fun setVisibility(data: VisibilityEnum) {
        binding.tvVisibility.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, data.icon),
            null,
            null,
            null
        )

        binding.tvVisibility.text = resources.getString(data.text)

        // Only the PASSWORD value shows the password row. Every other value hides it with gone.
        val visible = data == VisibilityEnum.PASSWORD
        if (visible) {
            binding.linearPassword.show()
        } else {
            binding.linearPassword.gone()
        }

        // The container grows to make room for the password row
        with(binding.container) {
            // Reassigning layoutParams makes the new height take effect on the next layout pass.
            layoutParams = layoutParams.apply {
                height = resources.getDimensionPixelSize(
                    if (visible)
                        R.dimen.chromeos_publish_to_som_with_password_height
                    else
                        R.dimen.chromeos_publish_to_som_without_password_height
                )
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                // The back listener runs first. Then the highlight goes back to the account row,
                // and the whole view is hidden.
                backListener()
                accountHighlight()
                gone()
            }
            R.id.linearAccount -> {
                accountHighlight()
                selectAccountListener()
            }
            R.id.linearTitle -> {
                titleHighlight()
                selectTitleListener()
            }
            R.id.linearCustomLink -> {
                customLinkHighlight()
                selectCustomLinkListener()
            }
            R.id.linearVisibility -> {
                visibilityHighlight()
                visibilityListener()
            }
            R.id.linearDescription -> {
                descHighlight()
                descriptionListener()
            }
            // The channel and password rows run no highlight helper before their listeners.
            R.id.linearChannel -> channelListener()
            R.id.linearPassword -> passwordListener()
            R.id.btnPublish -> {
                // Checks the text shown in tvName, not the title field. Because the title setter
                // writes to tvName, the two normally match.
                if (validateField(binding.tvName.text.toString()))
                    publishListener()
                else {
                    // The snackbar is anchored to this view, and publishListener is not called.
                    Snackbar.make(this, R.string.field_not_empty, Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * True gives white, for a real value. False gives cyan_blue_dark, for a placeholder.
     */
    private fun setColor(isColor: Boolean, view: TextView) {
        if (isColor) {
            view.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue_dark))
        }
    }

    /**
     * A title equal to the localized "none" string is shown dimmed. Any other value is shown in
     * white, including null, which gives an empty white label.
     */
    fun setChannel(title: String?) {
        if (title == resources.getString(R.string.none)) {
            binding.tvChannel.text = resources.getString(R.string.none)
            setColor(false, binding.tvChannel)
        } else {
            binding.tvChannel.text = title
            setColor(true, binding.tvChannel)
        }
    }

}
