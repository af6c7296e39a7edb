/*
 * Defines a fixed song list, each with a display name, a drawable icon and an isBuy flag.
 */
package com.lorromex.app.editing.music

import com.lorromex.app.R

enum class SongLibraryItem(val musicName: String, val icon: Int, val isBuy: Boolean) {
    Track1("Track 1", R.drawable.ic_acoustic, false),
    Track2("Track 2", R.drawable.ic_acoustic, false),
    Track3("Track 3", R.drawable.ic_acoustic, false),
    Track4("Track 4", R.drawable.ic_acoustic, false),
    /**
     * From Track5 on, isBuy is true; the first four are false.
     */
    Track5("Track 5", R.drawable.ic_acoustic, true),
    Track6("Track 6", R.drawable.ic_acoustic, true),
    Track7("Track 7", R.drawable.ic_acoustic, true),
    Track8("Track 8", R.drawable.ic_acoustic, true),
    Track9("Track 9", R.drawable.ic_acoustic, true),
    Track10("Track 10", R.drawable.ic_acoustic, true),
}
