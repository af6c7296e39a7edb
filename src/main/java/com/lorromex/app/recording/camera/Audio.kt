/*
 * Picks whether recordings include microphone audio; any value except OFF enables it.
 */
package com.lorromex.app.recording.camera

enum class Audio {
    OFF, MONO
}
