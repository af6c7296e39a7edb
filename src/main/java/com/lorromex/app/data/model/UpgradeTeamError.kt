/*
 * Team upgrade failure kinds, each mapped to a string resource ID holding its user-facing message.
 */
package com.lorromex.app.data.model

import com.lorromex.app.R

enum class UpgradeTeamError(val text: Int) {
    MISSINGARG(R.string.missingarg),
    NOACCOUNT(R.string.no_account),
    EXPIRED(R.string.expired),
    OUTOFNETWORK(R.string.outofnetwork),
    SESSION_EXPIRED(R.string.session_expired),
    FULL(R.string.full)
}
