/*
 * Pairs a save-location type with an optional location that defaults to null.
 */
package com.lorromex.app.settings

data class SaveLocationPreference(
    val type: String,
    val location: String? = null
)
