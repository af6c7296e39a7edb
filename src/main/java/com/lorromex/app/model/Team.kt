/*
 * Round-trips a team's id and publish options through JSON, creating a new Gson instance on each
 * call.
 */
package com.lorromex.app.model

import com.google.gson.Gson

data class Team(val id: String, val publishOptions: List<String>) {
    companion object {
        fun fromJson(json: String): Team {
            return Gson().fromJson(json, Team::class.java)
        }
    }
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
