/*
 * Audio file extensions, lower-case and without dots, listed as accepted.
 */
@file:JvmName("FilePickerKt")

package com.lorromex.app.util

val acceptedAudioExtensions = listOf("mp3", "m4a")
