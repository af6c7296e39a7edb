/*
 * Root of the music JSON: the list of track categories.
 */
package com.lorromex.app.editing.music.model

import com.google.gson.annotations.SerializedName

data class MusicData(
    @SerializedName("categories")
    val categories: List<MusicCategory>
)
