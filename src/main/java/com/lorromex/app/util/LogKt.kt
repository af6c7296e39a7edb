/*
 * Writes a debug log line under a fixed tag, suffixed with the current thread's name.
 */
@file:JvmName("LogKt")

package com.lorromex.app.util

import android.util.Log

fun log(message: String) {
    Log.d("ggwp", "$message on ${Thread.currentThread().name}")
}
