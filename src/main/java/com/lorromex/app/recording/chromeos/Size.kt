/*
 * Recording size options, P480 through FULLSCREEN, with ids 1 to 4 in declaration order.
 */
package com.lorromex.app.recording.chromeos

enum class Size (val id: Int){
    P480(1),
    P720(2),
    P1080(3),
    FULLSCREEN(4)
}
