/*
 * Three privacy choices, each pairing a privacy string value with a label string resource id.
 */
package com.lorromex.app.preview

import com.lorromex.app.R

enum class YoutubePrivacy(val value: String, val description: Int) {
    anyone("public", R.string.public_title), onlyMe("private", R.string.private_title), unlisted(
        "unlisted",
        R.string.unlisted_title
    )
}
