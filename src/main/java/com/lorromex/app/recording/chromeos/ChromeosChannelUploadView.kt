/*
 * Provides title and description inputs for a channel upload, which are revealed through
 * showTitle, showDescription or showBoth. Each edit passes the field's whole current text to its
 * listener lambda, which callers replace to receive updates.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.databinding.ChromeosUploadChannelViewBinding
import com.lorromex.app.extension.show

class ChromeosChannelUploadView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    var binding: ChromeosUploadChannelViewBinding =
        ChromeosUploadChannelViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onTitleChangeListener: (String) -> Unit = {}
    var onDescriptionChnageListener: (String) -> Unit = {}

    init {
        bindEvents()
    }

    private fun bindEvents() {
        binding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after:Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // afterTextChanged runs after every change, programmatic setText included, so the
            // listener always receives the complete text rather than only the changed part.
            override fun afterTextChanged(s: Editable?) {
                onTitleChangeListener(s.toString())
            }
        })

        binding.editDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after:Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                onDescriptionChnageListener(s.toString())
            }
        })
    }

    /**
     * These methods only reveal sections; none of them hides a section again.
     */
    fun showTitle() {
        binding.viewTitle.show()
    }

    fun showDescription() {
        binding.viewDesc.show()
    }

    /**
     * Equivalent to calling showTitle and showDescription.
     */
    fun showBoth() {
        binding.viewTitle.show()
        binding.viewDesc.show()
    }
}
