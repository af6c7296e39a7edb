/*
 * Message carried on EventAppBus: id, text, log flag and optional payload.
 */
package com.lorromex.app.events

data class EventData (
        val id: Long,
        var msg: String,
        val isLog: Boolean = false,
        var notify: Any? = null
)
