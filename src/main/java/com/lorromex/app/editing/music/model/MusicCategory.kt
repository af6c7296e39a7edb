/*
 * Named group of tracks read by Gson from JSON; Serializable, with tracks defaulting to an empty
 * list.
 */
package com.lorromex.app.editing.music.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MusicCategory(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("tracks")
    var tracks: List<Track> = listOf()
) : Serializable
