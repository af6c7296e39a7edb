/*
 * Migration outcome: a success flag plus the videos moved to trash.
 */
package com.lorromex.app.data.model

import com.lorromex.app.model.Video

data class MigrationResult(
    val isSuccess: Boolean, val trashVideos: List<Video>
)
