/*
 * Fetches the OpenH264 build that matches the device's primary ABI and writes it,
 * bzip2-decompressed, to FileManager's OpenH264 file. downloadForArch picks the service call once
 * the injected service Observable emits, and downloadOpenH264 maps each response body into the
 * file write.
 */
package com.lorromex.app.data

import android.os.Build

import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.remote.DownloadService

import io.reactivex.Observable

import java.io.BufferedInputStream
import java.io.FileOutputStream

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream

@Singleton
class DownloadRepository @Inject constructor(
        private val asyncDownloadService: Observable<DownloadService>,
        private val fileManager: FileManager
){

    fun downloadOpenH264(): Observable<Unit> {
        return downloadForArch().map {
            val openH264File = fileManager.getOpenH264File()

            // If the file already exists, it is kept and the response body is not read.
            if (!openH264File.exists()) {
                try {
                    BZip2CompressorInputStream(BufferedInputStream(it.byteStream())).use { input ->
                        FileOutputStream(openH264File).use { output ->
                            input.copyTo(output)
                        }
                    }
                } catch (e: Exception) {
                    // Deleting the partial file matters because otherwise the existence check
                    // above would skip writing it on the next call.
                    openH264File.delete()
                    throw e
                }
            }

            Unit
        }
    }

    private fun downloadForArch(): Observable<ResponseBody> {
        return asyncDownloadService.flatMap {
            // Only the most preferred ABI is checked; for example, arm64-v8a selects the ARM64
            // build, and any unlisted ABI errors the stream.
            when (Build.SUPPORTED_ABIS[0]) {
                "armeabi", "armeabi-v7a" -> it.downloadARM32OpenH264()
                "arm64-v8a"              -> it.downloadARM64OpenH264()
                "x86"                    -> it.downloadx86OpenH264()
                "x86_64"                 -> it.x86_64()
                else                     -> throw Exception("ABI is not supported")
            }
        }
    }
}
