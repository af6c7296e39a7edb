/*
 * Pairs an integer texture id with its width-and-height Size.
 */
package com.lorromex.app.recording.recorder.partial

import android.util.Size

data class Texture(val id: Int, val size: Size)
