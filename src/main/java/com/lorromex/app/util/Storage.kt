/*
 * Reads free external-storage space and runs callbacks on repeating Rx timers. availableStorage
 * multiplies free blocks by block size, and shouldWarningStorage compares that byte count with
 * warningFreeStorage. The two periodic methods differ only in their period, 60 versus 30 seconds,
 * and neither reads storage itself; each returns a Disposable that keeps its timer running until
 * disposed.
 */
package com.lorromex.app.util

import android.os.Environment
import android.os.StatFs
import android.util.Log
import com.lorromex.app.extension.CrashlyticsHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object Storage {
    const val recommendedFreeStorage = 500L * 1024 * 1024 //500MB
    const val recommendedFreeStorageForRecordingScreen = 250 * 1024 * 1024L //250MB
    const val warningFreeStorage = 1024 * 1024 * 1024L //1024MB
    const val warnedFreeStorageForRecordingScreen = 500 * 1024 * 1024L //500MB

    fun availableStorage(): Long {
        return try {
            val dir = Environment.getExternalStorageDirectory()
            val stat = StatFs(dir!!.absolutePath)
            // For example, 1,000 free blocks of 4,096 bytes give 4,096,000 bytes.
            stat.availableBlocksLong * stat.blockSizeLong
        } catch (e: Exception) {
            warningFreeStorage
        }
    }

    fun shouldWarningStorage(): Boolean {
        return (availableStorage() < warningFreeStorage)
    }

    fun checkAvailableStoragePeriodically(
        recommended: Long = recommendedFreeStorage,
        callback: () -> Unit = {}
    ): Disposable {
        // The first tick fires at once and then every 60 seconds; observeOn moves callback onto a
        // computation thread, so the callback must not touch views directly.
        return Observable.interval(0, 60, TimeUnit.SECONDS).observeOn(Schedulers.computation())
            .subscribe({
                callback()
            }, { throwable ->
                CrashlyticsHelper.d(Exception("checkAvailableStoragePeriodically - Throwable: ${Log.getStackTraceString(
                    throwable
                )}"))
            })
    }

    fun checkAvailableStoragePeriodicallyForCamera(
        recommended: Long = recommendedFreeStorage,
        callback: () -> Unit = {}
    ): Disposable {
        // Same pattern with a 30-second period; the first tick is still immediate.
        return Observable.interval(0, 30, TimeUnit.SECONDS).observeOn(Schedulers.computation())
            .subscribe({
                callback()
            }, { throwable ->
                CrashlyticsHelper.d(Exception("checkAvailableStoragePeriodicallyForCamera - Throwable: ${Log.getStackTraceString(
                    throwable
                )}"))
            })
    }
}
