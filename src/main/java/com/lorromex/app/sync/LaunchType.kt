/*
 * The two modes the app can be launched in.
 */
package com.lorromex.app.sync

enum class LaunchType {
    RECORDER,
    EDITOR
}
