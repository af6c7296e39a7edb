/*
 * Holds a host and session pair and round-trips it through JSON with Gson, whose keys are the
 * property names host and session.
 */
package com.lorromex.app.data.model

import com.google.gson.Gson

data class WebLaunchRecorderSession(val host: String, val session: String) {

    companion object {
        fun fromJson(json: String): WebLaunchRecorderSession {
            return Gson().fromJson(json, WebLaunchRecorderSession::class.java)
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
