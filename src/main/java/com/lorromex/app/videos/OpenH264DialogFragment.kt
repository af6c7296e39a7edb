/*
 * Builds a non-cancelable alert about an OpenH264 failure. When the errorType nav argument is
 * "network", it shows a plain connect-to-internet message. Otherwise it shows the download error
 * text with a mailto link wrapped around the format placeholders. DialogUtils builds the dialog
 * from plain text, and a show listener then puts the styled text back and makes the link
 * clickable.
 */
package com.lorromex.app.videos

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import com.lorromex.app.R
import com.lorromex.app.ui.base.BaseDialogFragment
import com.lorromex.app.ui.dialog.DialogUtils

class OpenH264DialogFragment : BaseDialogFragment() {

    private val args: OpenH264DialogFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        isCancelable = false

        // Only the exact string "network" selects the connectivity message; every other value
        // falls through to the download error.
        val message = if (args.errorType == "network")
            getString(R.string.connect_internet_message)
        else
            HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.download_error),
                    "<a href=\"mailto:support@mail.example\">",
                    "</a>",
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )

        // toString() drops the link spans from the HTML message, which is why the show listener
        // sets the text again.
        val alertDialog = DialogUtils.createDialog(
            requireContext(),
            message.toString(),
            getString(R.string.ok),
            {},
            null,
            true,
        )

        alertDialog.setCanceledOnTouchOutside(false)

        // Make the link inside the message clickable
        alertDialog.setOnShowListener {
            // If the dialog layout has no tvDialogMessage view, tv is null and the message stays
            // plain, unlinked text.
            val tv = alertDialog.findViewById<TextView>(R.id.tvDialogMessage)
            tv?.run {
                text = message
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        return alertDialog
    }
}
