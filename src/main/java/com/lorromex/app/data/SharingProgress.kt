/*
 * Holds a sharing task's progress value, with an optional file id and published URL, and a
 * published flag that defaults to false.
 */
package com.lorromex.app.data

data class SharingProgress(val fileId: String? = null,
                           val progress: Double,
                           val publishedUrl: String? = null,
                           val published: Boolean = false)
