/*
 * Mutable progress snapshot that states publish through SyncManager.updated.
 */
package com.lorromex.app.sync

import com.lorromex.app.model.Video

class SyncProgress(
        var uploadingVideo: Video? = null,
        var uploadingVideoPosition: Int = 0,
        var uploadingProgress: Int = 0,
        var uploadedVideo: Video? = null,
        var pendingVideos: List<Video>? = listOf(),
        var total: Int = 0
)
