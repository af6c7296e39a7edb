/*
 * Serializable pair of a playback target string and a URL.
 */
package com.lorromex.app.data.model

import java.io.Serializable

data class Exit(
    val gotoplayback: String,
    val url: String
) : Serializable
