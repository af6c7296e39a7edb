/*
 * Shows a dialog with no title and a transparent background that lets the user choose where to
 * save, and reports the choice through Callback. Each of the two choice buttons calls its Callback
 * method and then dismisses, while the close button only dismisses.
 */
package com.lorromex.app.settings

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.lorromex.app.databinding.ChromeosSaveLocationPopupBinding

class ChromeosSaveLocationModal : DialogFragment() {

    /**
     * The host sets this before showing the dialog, and if it is null a choice just closes the
     * dialog. It is a plain field, so it is not kept when the framework recreates the fragment.
     */
    var callback: Callback? = null
    private var _binding: ChromeosSaveLocationPopupBinding? = null
    /**
     * Throws if read before onCreateView has set the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChromeosSaveLocationPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpEvents()
    }

    private fun setUpEvents() {
        binding.closeSaveLocationPopupButton.setOnClickListener { dismiss() }
        binding.chromebookFiles.setOnClickListener {
            callback?.chromebookFiles()
            dismiss()
        }
        binding.googleDrive.setOnClickListener {
            callback?.googleDrive()
            dismiss()
        }
    }

    interface Callback {
        fun chromebookFiles()
        fun googleDrive()
    }
}
