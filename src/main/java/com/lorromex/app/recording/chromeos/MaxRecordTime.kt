/*
 * Record time limit options, no maximum or a set time, each with a numeric id.
 */
package com.lorromex.app.recording.chromeos

enum class MaxRecordTime (val id: Int){
    NOMAX(1),
    TIME(2)
}
