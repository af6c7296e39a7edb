/*
 * Declares three plain constants, NONE, MOVE and STOP, carrying no data.
 */
package com.lorromex.app.recording.chromeos.enum_

enum class MoveType { NONE, MOVE, STOP }
