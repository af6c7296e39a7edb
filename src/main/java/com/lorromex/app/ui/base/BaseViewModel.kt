/*
 * ViewModel base that runs Rx streams on the io scheduler and delivers results on the main thread
 * unless another scheduler is given. observe adds each subscription to a CompositeDisposable that
 * onCleared disposes, so the subscription ends with the ViewModel. observeOnce takes only the
 * first item and returns its Disposable to the caller.
 */
package com.lorromex.app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class BaseViewModel : ViewModel() {

    private val disposable = CompositeDisposable()

    fun <T> observe(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
        obserThread: Scheduler = AndroidSchedulers.mainThread()
    ): Disposable {
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(obserThread)
            .subscribe(
                { onNext(it) },
                { onError(it) },
                { onComplete() }
            )
        this.disposable.add(disposable)
        return disposable
    }

    fun <T> observeOnce(
        observable: Observable<T>,
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
        obserThread: Scheduler = AndroidSchedulers.mainThread()
    ): Disposable {
        return observable
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(obserThread)
            .subscribe(
                { onNext(it) },
                { onError(it) },
                { onComplete() }
            )
    }

    // The callers' trailing-lambda form: observeOnce(observable) { onNext }
    fun <T> observeOnce(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        observeOnce(observable, onNext, {})

    override fun onCleared() {
        super.onCleared()
        disposable.apply {
            // Once disposed, the composite disposes anything later added to it, so observe calls
            // made after this do not keep running.
            dispose()
            clear()
        }
    }
}
