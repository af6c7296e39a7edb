/*
 * Names the three states a video player can be in.
 */
package com.lorromex.app.videos

enum class PlayerState {
    Started, Stopped, Playing
}
