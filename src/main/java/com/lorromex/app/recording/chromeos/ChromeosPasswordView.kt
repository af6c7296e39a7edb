/*
 * Layout that wraps a single password field. It reports each edit to updatePasswordListener, and
 * on Enter it sets itself to GONE and calls onEnter. showModal makes it visible and focuses the
 * field with the soft keyboard, and password reads the current text at any time.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.databinding.ChromeosPasswordViewBinding

class ChromeosPasswordView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {

    var updatePasswordListener: (String) -> Unit = {}

    private val binding: ChromeosPasswordViewBinding = ChromeosPasswordViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onEnter: () -> Unit = {}
    init {
        binding.edtPassword.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Fires on every keystroke with the field's full current text, not just the
                    // changed part.
                    updatePasswordListener(it.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // Only the key-down of Enter matches, so a single press does not fire once for down and
        // again for up.
        binding.edtPassword.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                visibility = GONE
                onEnter.invoke()
            }
            // Returning false leaves the key event unconsumed, so the field still handles it
            // normally.
            false
        }
    }

    fun showModal() {
        // Returns early when the view is already visible, so repeated calls don't refocus the
        // field or reselect its text.
        if (visibility == VISIBLE) {
            return
        }
        visibility = VISIBLE
        binding.edtPassword.run {
            // Posting defers the focus work until after the visibility change. requestFocus has no
            // effect on a view that isn't focusable, which is why both flags are set first.
            this.post {
                isFocusable = true
                isFocusableInTouchMode = true

                requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.edtPassword, InputMethodManager.SHOW_IMPLICIT)
                // A second post runs after the keyboard request; it moves the cursor to the end
                // and then selects all text, so typing replaces the old password.
                post {
                    binding.edtPassword.setSelection(binding.edtPassword.text.length)
                    selectAll()
                }
            }
        }
    }

    val password: String
        get() = binding.edtPassword.text.toString()
}
