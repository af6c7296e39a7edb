/*
 * Holds an upgrade-team reply that Gson reads from JSON, with each property bound to the key in
 * its SerializedName annotation. The error, needspw and success keys arrive as strings, not
 * booleans.
 */
package com.lorromex.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpgradeTeamResponse(
    @SerializedName("error")
    val errorCode: String? = null,

    @SerializedName("needspw")
    val needsPassword: String? = null,

    @SerializedName("success")
    val success: String? = null,

    @SerializedName("publish_options")
    val publishOptions: List<String> = emptyList(),

    @SerializedName("solution_builder")
    val solutionBuilder: Boolean = false
) : Serializable
