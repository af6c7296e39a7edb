/*
 * Styles a TextView in one of two ways: it underlines the whole restore_purchase_text string, or
 * it makes the tail of chromeos_purchase_desc bold, colored and tappable so that a tap runs
 * callback.
 */
package com.lorromex.app.recording.chromeos.ext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorromex.app.R

fun TextView.customTextLogin(context:Context, isUnderline :Boolean = false, callback: () -> Unit) {
    if (isUnderline) {
        val txt =
            context.resources.getString(R.string.restore_purchase_text)
        val sb = SpannableStringBuilder(txt)

        sb.setSpan(UnderlineSpan(), 0, sb.length, 0) // underline whole text
        this.text = sb
    }else{
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super applies the default link styling; clearing the underline afterwards keeps
                // the link drawn without one.
                ds.isUnderlineText = false
            }
        }

        //Clickable hyperlink for purchase
        val text: CharSequence =
            context.resources.getString(R.string.chromeos_purchase_desc)

        val sb = SpannableStringBuilder(text)

        // The styled range starts just after the first '?': for "Need help? Buy" the '?' is at 9,
        // so styling starts at 10; with no '?', indexOf gives -1 and the whole text is styled.
        sb.setSpan(StyleSpan(Typeface.BOLD), text.indexOf("?") + 1, sb.length, 0) // 'make bold
        sb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.cyan_blue_02)),
            text.indexOf("?") + 1,
            sb.length,
            0
        ) // 'color link
        sb.setSpan(
            clickableSpan,
            text.indexOf("?") + 1,
            sb.length, 0
        ) // 'all clickable' bold and colored

        this.text = sb
        // Without LinkMovementMethod the ClickableSpan gets no touch events and onClick never
        // runs; the transparent highlight hides the tap background.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.highlightColor =
            Color.TRANSPARENT
    }

}
