/*
 * Shows a title, a linked description and one text field that works in either a tags mode or a
 * custom-links mode. setTagsDesc and setCustomLinkDesc first detach both text watchers and then
 * attach only the one for their mode, so each edit reaches exactly one listener. Custom-links mode
 * also adds a character filter, which tags mode clears. setTitle and the Enter key hide the view
 * and clear the title, and showModal reveals it and focuses the field with the keyboard up.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosCustomLinkViewBinding

class ChromeosCustonLinkView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    /**
     * Forwards every edit to textTagsChangedListener; attached only while in tags mode.
     */
    private val textTagsWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textTagsChangedListener.invoke(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    private val textCustomLinksWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textCustomLinksChangedListener.invoke(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    /**
     * Defaults are no-ops, so a watcher can fire before a caller assigns these.
     */
    var textTagsChangedListener: ((text: String?) -> Unit) = {}
    var textCustomLinksChangedListener: ((text: String?) -> Unit) = {}

    var onEnter: (() -> Unit) = {}

    val binding: ChromeosCustomLinkViewBinding =
        ChromeosCustomLinkViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupUIViews()
    }

    private fun setupUIViews() = with(binding) {
        val url = "https://support.example/managing-uploads"
        tvDesc.isClickable = true
        tvDesc.movementMethod = LinkMovementMethod.getInstance()
        // The format fills the resource's two placeholders with an opening and a closing anchor
        // tag, so the words between them become a link that LinkMovementMethod makes clickable.
        tvDesc.text = getHtml(String.format(resources.getString(R.string.custom_link_desc), "<a href=\"$url\">", "</a>"))
        // On Enter key-down, hides the view and clears the title, so a later setTitle with the
        // same name shows it again instead of toggling it off.
        editTags.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                visibility = GONE
                tvTitle.text = ""
                onEnter.invoke()
            }
            // Returning false lets the field still handle the key itself.
            return@setOnKeyListener false
        }
    }

    fun showModal() {
        // Already visible means focus and keyboard were already requested, so nothing is repeated.
        if (visibility == VISIBLE) return
        visibility = VISIBLE
        with(binding) {
            // Posted so focus and the keyboard are requested after the now-visible field has been
            // laid out.
            editTags.post {
                editTags.setSelectAllOnFocus(true)
                editTags.isFocusable = true
                editTags.isFocusableInTouchMode = true
                editTags.requestFocus()
                val inputMethodManager =
                    editTags.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(editTags, InputMethodManager.SHOW_IMPLICIT)
                // A second post runs the selection after focus has settled, so the whole existing
                // text ends up selected.
                editTags.post {
                    editTags.setSelection(editTags.text.length)
                    editTags.selectAll()
                }
            }
        }
    }

    fun setCustomLinkDesc() {
        addCustomLinksListener()
        val url = "https://support.example/managing-uploads"
        with(binding) {
            tvDesc.isClickable = true
            tvDesc.movementMethod = LinkMovementMethod.getInstance()
            tvDesc.text = getHtml(String.format(resources.getString(R.string.custom_link_desc), "<a href=\"$url\">", "</a>"))
            editTags.filters = arrayOf(filter)
        }
    }

    private fun getHtml(input: String): Spanned = Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)

    fun setTagsDesc() {
        binding.tvDesc.text = resources.getString(R.string.tags_description)
        addTagsListener()
        // An empty array removes the filter left by custom-links mode.
        binding.editTags.filters = arrayOf()
    }

    private fun addTagsListener() {
        clearTextWatcherListener()
        binding.editTags.addTextChangedListener(textTagsWatcher)
    }

    private fun addCustomLinksListener() {
        clearTextWatcherListener()
        binding.editTags.addTextChangedListener(textCustomLinksWatcher)
    }

    /**
     * Toggles on the name: passing the current title again hides the view, clears the title and
     * reports false, while any other name shows it and reports true.
     */
    fun setTitle(name: String = "", callback: ((isVisible: Boolean) -> Unit)) = with(binding) {
        if (tvTitle.text.toString() == name) {
            visibility = GONE
            tvTitle.text = ""
            callback.invoke(false)
        } else {
            tvTitle.text = name
            visibility = VISIBLE
            callback.invoke(true)
        }
    }

    private fun clearTextWatcherListener() = with(binding) {
        editTags.removeTextChangedListener(textTagsWatcher)
        editTags.removeTextChangedListener(textCustomLinksWatcher)
    }

    fun setTextInput(text: String) {
        // Watchers are removed so these setText calls notify no listener, and they stay detached
        // until setTagsDesc or setCustomLinkDesc runs.
        clearTextWatcherListener()
        binding.editTags.setText("")
        // The "none" string or blank text leaves the field empty.
        if (text != resources.getString(R.string.none) && text.isNotBlank()) {
            binding.editTags.setText(text)
        }
    }
    /**
     * Returning "" drops the whole inserted range if any character is not a letter, digit,
     * underscore or hyphen, so pasting "my-link" is kept but "my link" inserts nothing; null
     * accepts the input as typed.
     */
    var filter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            if (!Character.isLetterOrDigit(source[i]) && source[i].toString() != "_" && source[i].toString() != "-") {
                return@InputFilter ""
            }
        }
        return@InputFilter null
    }
}
