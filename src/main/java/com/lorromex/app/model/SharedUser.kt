/*
 * A user's email, two URLs, searchable options and a changeable plan name.
 */
package com.lorromex.app.model

data class SharedUser(
    val email: String,
    val createUploadUrl: String,
    val channelsUrl: String,
    val searchableOptions: Map<String, Int>,
    var planName: String?
)
