/*
 * Subscribes for one item only: take(1) completes right after it, upstream work runs on the IO
 * scheduler and all callbacks arrive on the Android main thread.
 */
package com.lorromex.app.extension

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.observeOnce(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable {
    return take(1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
}
