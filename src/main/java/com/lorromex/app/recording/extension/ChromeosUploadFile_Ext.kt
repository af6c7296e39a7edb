/*
 * Adds a View extension that reports whether a string is non-empty.
 */
package com.lorromex.app.recording.extension

import android.view.View

fun View.validateField(data: String): Boolean {
    return data.isNotEmpty()
}
