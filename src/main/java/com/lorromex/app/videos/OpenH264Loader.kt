/*
 * Makes sure the OpenH264 native library is on disk and loaded. If the file is missing and the
 * device is connected, it downloads the file and then loads it with System.load, broadcasting
 * ACTION_OPENH264_LOADED locally on success. Each outcome reaches the subscriber as one Result
 * followed by completion. isLoading keeps overlapping checks from starting, and isDownloading
 * reports whether a download is in progress.
 */
package com.lorromex.app.videos

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorromex.app.data.DownloadRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.sync.NetworkStatus
import com.lorromex.app.util.DeviceUtil
import io.reactivex.Emitter
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OpenH264Loader @Inject constructor(
    private val context: Context,
    private val fileManager: FileManager,
    private val downloadRepository: DownloadRepository,
) {

    companion object {
        const val ACTION_OPENH264_LOADED = "com.lorromex.app.ACTION_OPENH264_LOADED"
    }

    data class Result(
        val isLoaded: Boolean = false,
        val isNetworkError: Boolean = false,
        val isDownloadError: Boolean = false,
    )

    private var isLoading = false

    private val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(context) }

    private var isDownloading = AtomicBoolean(false)

    fun getStatus(): Observable<Boolean> {
       // Captures the flag at call time, so subscribers get a snapshot rather than later changes.
       return Observable.just(isDownloading.get())
    }

    fun checkOpenH264(): Observable<Result> {
        // A second call made while a check is running gets an Observable that completes with no
        // Result.
        return if (!isLoading) {
            checkOpenH264Internal()
        } else {
            Observable.empty()
        }
    }

    private fun checkOpenH264Internal(): Observable<Result> {
        // Set when the Observable is built, not when it is subscribed; only emitResult clears it.
        isLoading = true

        return Observable.create { emitter ->
            if (!fileManager.openH264File.exists()) {
                if (DeviceUtil.getConnectivityStatus(context) == NetworkStatus.Connected) {
                    isDownloading.set(true)
                    // retry(10) resubscribes after each failure, so the download is tried up to 11
                    // times before the error branch runs.
                    downloadRepository.downloadOpenH264().retry(10).subscribe({
                        isDownloading.set(false)
                        loadOpenH264(emitter)
                    }, {
                        isDownloading.set(false)
                        emitResult(emitter, Result(isDownloadError = true))
                    })
                } else {
                    emitResult(emitter, Result(isNetworkError = true))
                }
            } else {
                loadOpenH264(emitter)
            }
        }
    }

    private fun loadOpenH264(emitter: Emitter<Result>) {
        try {
            // System.load needs an absolute path. A missing or incompatible file raises an Error,
            // which catching Throwable also covers.
            System.load(fileManager.openH264File.absolutePath)
            emitResult(emitter, Result(isLoaded = true))

            val intent = Intent(ACTION_OPENH264_LOADED)
            // Sent only after a successful load, and after the Result has been emitted.
            localBroadcastManager.sendBroadcast(intent)
        } catch (e: Throwable) {
            // A load failure is reported with the same isDownloadError flag as a failed download.
            emitResult(emitter, Result(isDownloadError = true))
            CrashlyticsHelper.d(
                Exception("Can not load libopenh264 --- file: ${fileManager.openH264File.absoluteFile} --- error: $e")
            )
        }
    }

    /**
     * Every path ends here: one value, then completion, then isLoading is cleared so a later
     * checkOpenH264 can run again.
     */
    private fun emitResult(emitter: Emitter<Result>, result: Result) {
        emitter.onNext(result)
        emitter.onComplete()
        isLoading = false
    }

}
