/*
 * A cut range in milliseconds, with an id that removeCut matches on.
 */
package com.lorromex.app.editing.trim

import com.lorromex.app.model.Extreme

data class Cut(
    val startMs: Long,
    val endMs: Long,
    val id: Int
) {
    val extreme: Extreme
        get() = Extreme(startMs, endMs)
}
