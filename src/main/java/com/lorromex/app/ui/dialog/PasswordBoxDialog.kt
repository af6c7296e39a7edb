/*
 * A dialog the user cannot cancel, which collects a password and hands the typed text to
 * confirmCallback. onCreate inflates the view binding and registers this class as the click
 * listener for both buttons, and onClick tells them apart by view id. Confirm passes the raw text
 * and then dismisses; cancel only dismisses and runs no callback.
 */
package com.lorromex.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.lorromex.app.R
import com.lorromex.app.databinding.PasswordBoxBinding

class PasswordBoxDialog(context: Context, var confirmCallback: (String) -> Unit) :
    Dialog(context),
    View.OnClickListener {
    private lateinit var binding: PasswordBoxBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = PasswordBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        binding.btnConfirm.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)

        binding.btnConfirm.requestFocus()

        // When the password field loses focus, focus moves to the confirm button rather than to
        // cancel.
        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.btnCancel.clearFocus()
                binding.btnConfirm.requestFocus()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                confirmCallback(binding.passwordEditText.text.toString())
                dismiss()
            }
            R.id.btnCancel -> {
                dismiss()
            }
        }
    }
}
