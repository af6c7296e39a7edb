package com.lorromex.app.data.model

/** What a YouTube upload sends besides the file: category id, snippet texts and privacy status. */
data class YoutubeUploadRequest(
    val id: String?,
    val title: String?,
    val description: String?,
    val tags: String? = null,
    val privacy: String? = null
)
