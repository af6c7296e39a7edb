package com.lorromex.app.editing.insert

/**
 * For example, doneCount 3 and totalCount 4 mean 0.75 progress.
 */
data class Progress(
    val doneCount: Int,
    // doneCount / totalCount == progress
    val totalCount: Int
)
