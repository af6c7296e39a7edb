/*
 * Lists the Drive sharing privacy choices, each with a string resource describing it.
 */
package com.lorromex.app.preview

import com.lorromex.app.R

enum class DriveSharingPrivacy(val description: Int) {
    onlyMe(R.string.private_title),
    anyoneWithLink(R.string.anyone_title)
}
