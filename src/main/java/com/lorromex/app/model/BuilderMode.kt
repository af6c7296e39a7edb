/*
 * Maps JSON through Gson, reading the flag from the solution_builder key, and both fields have
 * defaults.
 */
package com.lorromex.app.model

import com.google.gson.annotations.SerializedName

class BuilderMode(
    val success: String = "tid",
    @SerializedName("solution_builder")
    val solutionBuilder: Boolean = false
)
