/*
 * A YouTube channel's name and id, with categories available for uploads.
 */
package com.lorromex.app.data

import com.lorromex.app.preview.YoutubeCategory

data class YoutubeSignInAccount(
    val channelName: String,
    val channelId: String,
    val categories: List<YoutubeCategory> = listOf(),
)
