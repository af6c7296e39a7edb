/*
 * Lists three loading states, background, foreground and idle, as lowercase constants.
 */
package com.lorromex.app.videos

enum class LoadingState {
    background,
    foreground,
    idle,
}
