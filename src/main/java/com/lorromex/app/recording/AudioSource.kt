/*
 * Five plain constants naming an audio source; they carry no behavior.
 */
package com.lorromex.app.recording

enum class AudioSource {
    Mic,
    App,
    None,
    Both,
    Unknown
}
