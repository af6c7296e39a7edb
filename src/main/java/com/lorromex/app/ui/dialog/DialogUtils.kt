/*
 * Builds and shows the app's custom dialogs and snackbars on top of android.app.Dialog and the
 * Material Snackbar. The confirm, warning and file-not-found helpers all go through createDialog,
 * which inflates one shared warning layout, fills it in and wires each button to dismiss the
 * dialog before running its callback; the helpers then call show() themselves. The recording,
 * rating and host dialogs build their own layouts in the same way, and the two snackbar helpers
 * put an inflated custom view into the Snackbar's layout. Every view lookup uses !!, so each
 * layout must contain the ids these methods look up.
 */
package com.lorromex.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.lorromex.app.R
import com.lorromex.app.data.local.PreferenceManager

object DialogUtils {

    /**
     * Yes/No variant: the positive label falls back to R.string.yes, and a No button labelled
     * R.string.no is always shown and runs negativeCallback when tapped.
     */
    fun showConfirm(
        context: Context,
        title: String?,
        message: String,
        yesStr: String? = null,
        negativeCallback: () -> Unit = {},
        positiveCallback: () -> Unit
    ) {
        val yesStrText = yesStr ?: context.getString(R.string.yes)
        val dialog = createDialog(
            context = context,
            message = message,
            yesStr = yesStrText,
            positiveCallback = positiveCallback,
            title = title,
            isError = false,
            noStr = context.getString(R.string.no),
            negativeCallback = negativeCallback
        )
        dialog.show()
    }

    /**
     * Single-button variant: no noStr is passed, so createDialog hides the negative button, and
     * the label falls back to R.string.ok rather than yes.
     */
    fun showConfirm(
        context: Context,
        title: String?,
        message: String,
        yesStr: String? = null,
        positiveCallback: () -> Unit
    ) {
        val yesStrText = yesStr ?: context.getString(R.string.ok)
        val dialog = createDialog(
            context = context,
            message = message,
            yesStr = yesStrText,
            positiveCallback = positiveCallback,
            title = title
        )
        dialog.show()
    }

    /**
     * Gives the same single OK button as the shorter showConfirm, but isError true also reveals
     * the error icon in the layout.
     */
    fun showWarning(
        context: Context,
        title: String?,
        message: String,
        yesStr: String? = null,
        isError: Boolean = false,
        positiveCallback: () -> Unit
    ) {
        val yesStrText = yesStr ?: context.getString(R.string.ok)
        val dialog = createDialog(
            context = context,
            message = message,
            yesStr = yesStrText,
            positiveCallback = positiveCallback,
            title = title,
            isError = isError
        )
        dialog.show()
    }

    /**
     * Uses its own layout rather than createDialog and, unlike it, parses the button labels as
     * HTML too; the yes/no defaults come from the platform's android.R strings and are read from
     * context at call time.
     */
    fun showConfirmContinueRecording(
        context: Context,
        title: String?,
        message: String,
        yesStr: String? = context.getString(android.R.string.yes),
        noStr: String? = context.getString(android.R.string.no),
        closeCallback: () -> Unit = {},
        negativeCallback: () -> Unit = {},
        positiveCallback: () -> Unit
    ): Dialog {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_som_confirm)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        // The dialog is shown before its views are filled in, so the returned Dialog is already
        // visible and callers do not need to call show() on it.
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvDialogTitle)!!.text =
            Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
        dialog.findViewById<TextView>(R.id.tvDialogMessage)!!.apply {
            text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            contentDescription = message
        }

        dialog.findViewById<View>(R.id.ivClose)!!.setOnClickListener {
            dialog.dismiss()
            closeCallback.invoke()
        }

        dialog.findViewById<TextView>(R.id.btDialogPositive)!!.apply {
            text = Html.fromHtml(yesStr, Html.FROM_HTML_MODE_LEGACY)
            setOnClickListener {
                dialog.dismiss()
                positiveCallback.invoke()
            }
        }

        dialog.findViewById<TextView>(R.id.btDialogNegative)!!.apply {
            text = Html.fromHtml(noStr, Html.FROM_HTML_MODE_LEGACY)
            setOnClickListener {
                dialog.dismiss()
                negativeCallback.invoke()
            }
        }

        return dialog
    }

    /**
     * Error-styled single-button dialog with the fixed file-not-found message; callback runs when
     * OK is tapped, while the close icon only dismisses because no closeCallback is passed.
     */
    fun showDialogFileNotFound(context: Context, callback: () -> Unit) {
        val message = context.getString(R.string.file_not_found)
        val yesStr = context.getString(R.string.ok)
        val dialog = createDialog(
            context = context,
            message = message,
            yesStr = yesStr,
            isError = true,
            positiveCallback = callback
        )
        dialog.show()
    }

    /**
     * Returns the dialog unshown, and the show helpers call show() themselves. Optional arguments
     * are applied only when given, so otherwise the layout's own title text and error icon
     * visibility stay as they are.
     */
    fun createDialog(
        context: Context,
        message: String,
        yesStr: String,
        positiveCallback: () -> Unit,
        title: String? = null,
        isError: Boolean = false,
        noStr: String? = null,
        closeCallback: (() -> Unit)? = null,
        negativeCallback: (() -> Unit)? = null
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_warning)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The title is parsed as HTML; a null title leaves whatever text the layout defines.
        if (title != null) dialog.findViewById<TextView>(R.id.tvDialogTitle)!!.text =
            Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
        // The icon is only ever made visible here and never hidden, so its non-error state is
        // whatever the layout sets.
        if (isError) dialog.findViewById<ImageView>(R.id.ivIconnect)!!.visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.tvDialogMessage)!!.apply {
            text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            // The accessibility description gets the raw message string with its markup included,
            // while the visible text is the parsed HTML.
            contentDescription = message
        }
        dialog.findViewById<View>(R.id.ivClose)!!.setOnClickListener {
            dialog.dismiss()
            closeCallback?.invoke()
        }
        dialog.findViewById<TextView>(R.id.btDialogPositive)!!.apply {
            // Unlike the title and message, button labels are set as plain text, so HTML tags in
            // yesStr or noStr show literally.
            text = yesStr
            setOnClickListener {
                dialog.dismiss()
                positiveCallback.invoke()
            }
        }

        dialog.findViewById<TextView>(R.id.btDialogNegative)!!.apply {
            // A null noStr removes the button with GONE and attaches no listener, so
            // negativeCallback is ignored in that case.
            if (noStr == null) visibility = View.GONE
            else {
                text = noStr
                setOnClickListener {
                    dialog.dismiss()
                    negativeCallback?.invoke()
                }
            }
        }
        return dialog
    }

    /**
     * Returns an unshown dialog with three actions; each one dismisses the dialog before calling
     * its lambda, while the close icon only dismisses.
     */
    fun createRatingDialog(
        context: Context,
        rateUs: () -> Unit,
        provideFeedback: () -> Unit,
        doNotAskAgain: () -> Unit
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rating)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Tapping outside does not dismiss, so the user must pick an action or use the close icon;
        // the back key can still cancel because setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false)
        // The label is wrapped in <u> tags and parsed as HTML so it is drawn underlined.
        dialog.findViewById<TextView>(R.id.doNotAskAgain)!!
            .text =
            Html.fromHtml(
                "<u>" + context.getString(R.string.don_not_ask_again) + "</u>",
                Html.FROM_HTML_MODE_LEGACY
            )
        dialog.findViewById<View>(R.id.ivClose)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<ConstraintLayout>(R.id.rateUs)!!.setOnClickListener {
            dialog.dismiss()
            rateUs.invoke()
        }
        dialog.findViewById<TextView>(R.id.provideFeedback)!!.setOnClickListener {
            dialog.dismiss()
            provideFeedback.invoke()
        }
        dialog.findViewById<TextView>(R.id.doNotAskAgain)!!.setOnClickListener {
            dialog.dismiss()
            doNotAskAgain.invoke()
        }
        return dialog
    }

    /**
     * The Snackbar is made with empty text and LENGTH_INDEFINITE, so it stays until the inflated
     * close button calls dismiss; the custom notice view is added to the Snackbar layout, whose
     * background is cleared so only that view shows.
     */
    fun showSnackBar(context: Context, text: String, coordinator: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        val snack = Snackbar.make(coordinator, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snack.view as Snackbar.SnackbarLayout
        val snackView = inflater.inflate(R.layout.notice_message, null)
        snackView.findViewById<TextView>(R.id.message)!!.apply {
            setText(text)
            contentDescription = text
        }
        snackView.findViewById<ImageView>(R.id.closebtn)!!.setOnClickListener { snack.dismiss() }
        layout.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width, and a fixed height taken from the dp_70 dimension, whose pixel value is
        // truncated by toInt.
        layout.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimension(R.dimen.dp_70).toInt()
            )
        layout.addView(snackView)
        snack.show()
    }

    /**
     * Here text is a string resource id, not a string. The message is shown in the custom_toast
     * layout for Snackbar.LENGTH_LONG, with no close button, sized to wrap its content.
     */
    fun showSnackBarText(context: Context, text: Int, coordinator: ViewGroup) {
        val snack = Snackbar.make(coordinator, "", Snackbar.LENGTH_LONG)
        val layout = snack.view as Snackbar.SnackbarLayout
        layout.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layout.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val snackView =
            LayoutInflater.from(context).inflate(R.layout.custom_toast, null, false).apply {
                findViewById<TextView>(R.id.text)!!.setText(text)
            }
        layout.addView(snackView)
        snack.show()
    }

    /**
     * Shows a dialog that switches the stored host: two buttons save fixed hosts and a third saves
     * whatever was typed. Each of these paths saves through preferences, then runs
     * changeUrlCallback, then dismisses; cancel only dismisses.
     */
    fun dialogHostStringShow(
        context: Context,
        preferences: PreferenceManager,
        changeUrlCallback: () -> Unit
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.host_string_input_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Outside taps are ignored, so the dialog closes only through its buttons or the back key.
        dialog.setCanceledOnTouchOutside(false)

        val text = dialog.findViewById<EditText>(R.id.hostInput)!!
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Any edit hides the empty-input warning that the new-URL button shows.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dialog.findViewById<View>(R.id.warning)!!.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        dialog.findViewById<View>(R.id.cancelDlg)!!.setOnClickListener {
            dialog.dismiss()
        }
        // Shows the host stored at the moment the dialog opens; it is read once and not refreshed.
        dialog.findViewById<TextView>(R.id.statusUrl)!!.text =
            context.getString(R.string.youarein_label) + " " + preferences.getSOMHost()
        dialog.findViewById<View>(R.id.moveTestV3)!!.setOnClickListener {
            preferences.saveSOMHost("https://v3-test.app.example")
            changeUrlCallback()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.moveProduc)!!.setOnClickListener {
            preferences.saveSOMHost("https://app.example")
            changeUrlCallback()
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.newUrlInput)!!.setOnClickListener {
            // Only an empty field is rejected; whitespace or any other text is saved exactly as
            // typed.
            if (text.text.toString().isEmpty()) {
                dialog.findViewById<View>(R.id.warning)!!.visibility = View.VISIBLE
            } else {
                preferences.saveSOMHost(text.text.toString())
                changeUrlCallback()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

}
