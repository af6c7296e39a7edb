/*
 * Tints each non-null relative compound drawable of a Button (start, top, end, bottom) with a
 * color resource resolved through the button's context.
 */
package com.lorromex.app.extension

import android.graphics.drawable.Drawable
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Button.setCompoundDrawableRelativeTint(@ColorRes color: Int) {
    compoundDrawablesRelative.forEach { drawable ->
        drawable?.apply {
            val wrapped: Drawable = DrawableCompat.wrap(this)
            DrawableCompat.setTint(
                wrapped,
                ContextCompat.getColor(context, color)
            )
        }
    }
}
