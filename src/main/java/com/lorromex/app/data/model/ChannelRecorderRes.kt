/*
 * Holds a channel recording setup: upload URL, names, optional collect text, exit behavior, link
 * and message display, and an optional error. Being Serializable lets it travel in a Bundle.
 */
package com.lorromex.app.data.model

import java.io.Serializable

data class ChannelRecorderRes(
    val channelCreateUploadURL: String,
    val channelName: String,
    val collectTitle: String?,
    val collectDescription: String?,
    val onExit: Exit,
    val showLink: Boolean,
    val showMessage: String,
    val error: String? = null
) : Serializable
