/*
 * Sets a TextView's text from a color resource, an HTML string resource, or a SpannableString with
 * one tappable, primary-colored keyword.
 */
package com.lorromex.app.extension

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.lorromex.app.R

fun TextView.setTextColorRes(@ColorRes id: Int) = setTextColor(ContextCompat.getColor(context, id))

fun TextView.setTextIfNeeded(value: String) {
    // Skips the assignment when the text already matches, so an unchanged value does not reset the
    // text.
    if (value != text) {
        text = value
    }
}

fun TextView.setHtmlText(@StringRes stringResId: Int) {
    val htmlText = resources.getString(stringResId)
    text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
}

fun TextView.setClickableText(spannableString: SpannableString, key: String, onClickEvent: () -> Unit) {
    // Precondition: key occurs in the string; only its first occurrence is colored and made
    // clickable.
    val startindex = spannableString.indexOf(key)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickEvent()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Leave the paint untouched so no default link styling is applied
        }
    }
    // Both spans cover the same range, so the colored text is exactly the tappable area; with
    // updateDrawState empty, this color is the only highlight.
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
        startindex,
        startindex + key.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        clickableSpan,
        startindex,
        startindex + key.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableString
    // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
    movementMethod = LinkMovementMethod.getInstance()
}
