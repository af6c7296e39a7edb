/*
 * Names two display modes, Insert and Normal, and holds no data.
 */
package com.lorromex.app.editing

enum class DisplayMode {
    Insert,
    Normal
}
