/*
 * Pairs a category name and id with a mutable selection flag, initially false.
 */
package com.lorromex.app.preview

data class YoutubeCategory(
    val category: String,
    val categoryId: String,
    var selected: Boolean = false
)
