/*
 * Recording setting categories, each identified by a numeric id from 1 to 4.
 */
package com.lorromex.app.recording.chromeos

enum class SettingRecord(val id: Int) {
    MAXTIME(1),
    SIZE(2),
    NARRATION(3),
    COMPUTER_AUDIO(4)
}
