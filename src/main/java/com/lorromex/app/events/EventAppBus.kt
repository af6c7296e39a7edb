/*
 * Process-wide event bus: one PublishSubject lives in the companion, so send on any instance
 * reaches subscribers obtained from any instance, and subscribers get only events sent after they
 * subscribe.
 */
package com.lorromex.app.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EventAppBus {

    companion object {
        private val evtBus: PublishSubject<EventData> = PublishSubject.create()

        var eventLastId: Long = 0

        val initBus: PublishSubject<EventData>
            get() {
                return evtBus
            }
    }

    fun send(o: EventData)  {
        evtBus.onNext(o)
    }

    fun toObservable(): Observable<EventData> {
        return evtBus
    }

}
