/*
 * Orders files by the second underscore-separated part of the base name, compared as strings:
 * rec_002.mp4 sorts before rec_010.mp4.
 */
package com.lorromex.app.ui

import java.io.File

internal class RecordingNameComparator<T> : Comparator<File> {
    override fun compare(a: File?, b: File?): Int {
        val prevOrder = a!!.nameWithoutExtension.split("_")[1]
        val newOrder = b!!.nameWithoutExtension.split("_")[1]
        return compareValues(prevOrder, newOrder)
    }
}
