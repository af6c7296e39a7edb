/*
 * Stores enums in a Bundle by ordinal, with -1 standing for null so getEnum falls back to its
 * default.
 */
package com.lorromex.app.extension

import android.os.Bundle

inline fun <reified T : Enum<T>> Bundle.getEnum(key: String, default: T): T {
    val ordinal = getInt(key, -1)
    return if (ordinal >= 0)
        enumValues<T>()[ordinal]
    else
        default
}

fun <T : Enum<T>> Bundle.putEnum(key: String, value: T?) {
    putInt(key, value?.ordinal ?: -1)
}
