/*
 * Wraps a response body so that each read from its source reports download progress as a whole
 * percentage, while content type and length are passed through unchanged from the wrapped body.
 * The buffered wrapper is built on the first source() call and cached, so every later call shares
 * one byte counter and the total is not restarted.
 */
package com.lorromex.app.data.remote

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class DownloadResponseBody(
    val responseBody: ResponseBody,
    val onProgress: (downloadProgressPerNMinus1: Int) -> Unit
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource {
        return bufferedSource ?: source(responseBody.source()).buffer().also {
            bufferedSource = it
        }
    }

    private fun source(source: Source): Source {
        // Wraps the source to report download progress as a percentage
        return object : ForwardingSource(source) {

            var totalBytesRead: Long = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0

                // End of stream always reports 100, and an unknown length (-1) reports 0 on every
                // read; otherwise the percentage is truncated, so 300 of 1200 bytes gives 25.
                val downloadProgressPerN = if (bytesRead == -1L) {
                    100F
                } else if (responseBody.contentLength() == -1L) {
                    0F
                } else {
                    (totalBytesRead.toFloat() / responseBody.contentLength()) * 100
                }
                onProgress(downloadProgressPerN.toInt())
                return bytesRead
            }
        }
    }
}
