/*
 * Holds an optional id, session, type and error, all null by default.
 */
package com.lorromex.app.videos

data class Stock(
    val id: String? = null,
    val session: String? = null,
    val type: String? = null,
    val error: String? = null
)
