/*
 * One queued video upload; data-class equality compares only the video.
 */
package com.lorromex.app.sync

import com.lorromex.app.model.Video
import io.reactivex.subjects.PublishSubject

data class SyncItem(val video: Video) {

    val stopSignal = PublishSubject.create<Unit>()

    fun stop() = stopSignal.onNext(Unit)
}
