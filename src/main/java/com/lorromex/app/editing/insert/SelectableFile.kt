/*
 * One media entry, with its type, length and a mutable selection flag.
 */
package com.lorromex.app.editing.insert

import android.net.Uri

data class SelectableFile(
    val id: Long,
    val uri: Uri,
    val name: String,
    val mediaType: Int,
    val duration: Long = 0L,
    var isSelected: Boolean = false
)
