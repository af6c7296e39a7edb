/*
 * Pairs a media Uri with a list of string tokens, compared by value.
 */
package com.lorromex.app.editing

import android.net.Uri

data class InputSource(
    val tokens: List<String>,
    val uri: Uri
)
