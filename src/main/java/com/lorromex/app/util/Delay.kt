package com.lorromex.app.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Emits once on the main thread after the given number of milliseconds.
 */
fun delayExecute(milliseconds: Int): Observable<Long> =
    Observable.timer(milliseconds.toLong(), TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

@JvmName("delayExecuteMs")
fun Int.delayExecute(): Observable<Long> = delayExecute(this)
