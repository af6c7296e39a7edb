/*
 * Team upgrade parameters; pw and tid are mutable and default to null.
 */
package com.lorromex.app.data.model

data class UpgradeTeamData(
    val host: String?,
    val session: String?,
    val team: String?,
    var pw: String? = null,
    val cid: String?,
    var tid: String? = null,
    val type: String
)
