/*
 * Carries the bytes written so far and the total expected, as passed to upload progress callbacks.
 */
package com.lorromex.app.data.remote

data class RequestProgress(
    val bytesWritten: Long,
    val contentLength: Long
)
