package com.lorromex.app.recording.recorder.partial

import android.content.Context
import com.lorromex.app.extension.getFullScreenSize

/**
 * Real size of the default display, navigation bars included.
 */
object Utils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.getFullScreenSize().width

    @JvmStatic
    fun getRealHeight(context: Context): Int = context.getFullScreenSize().height
}
