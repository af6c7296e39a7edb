/*
 * Streams an input stream as an upload body in 8 KiB chunks, and after each chunk reports the
 * running byte total against the declared size through the callback.
 */
package com.lorromex.app.data.remote

import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class CountingRequestBody(
    private val input: InputStream,
    private val size: Long,
    private val onRequestProgress: (RequestProgress) -> Unit
) : RequestBody() {

    override fun contentType() = "video/*".toMediaTypeOrNull()

    override fun contentLength(): Long = size

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(MAX_BUFFER_SIZE)
        var uploaded = 0L

        // The use block closes the input stream when the loop returns at end of stream or when an
        // exception escapes the write.
        input.use {
            while (true) {
                val read = input.read(buffer)
                if (read == -1) return
                sink.write(buffer, 0, read)
                uploaded += (read)
                // Example: a declared size of 20000 gives callbacks of 8192, 16384 and then 20000,
                // each paired with 20000.
                onRequestProgress(RequestProgress(uploaded, contentLength()))
            }
        }
    }

    companion object {
        private const val MAX_BUFFER_SIZE = 8 * 1024
    }
}
