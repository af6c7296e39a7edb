package com.lorromex.app.miui.permission.rom

import android.os.Build

/**
 * Tells device ROMs apart by the maker reported in Build.
 */
object RomUtils {
    @JvmStatic
    fun checkIsHuaweiRom(): Boolean = Build.MANUFACTURER.contains("HUAWEI", ignoreCase = true)
}
