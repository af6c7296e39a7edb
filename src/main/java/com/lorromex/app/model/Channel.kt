/*
 * Holds a channel's nullable id and a title that can be reassigned.
 */
package com.lorromex.app.model

data class Channel(
    val id: String?,
    var title: String?,
)
