/*
 * Pairs a file name with its extension, and only the extension can be reassigned.
 */
package com.lorromex.app.data.local

data class FileMetadata(
    val name: String,
    var extension: String
)
