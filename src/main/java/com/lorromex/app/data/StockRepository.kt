/*
 * Fetches music category data through a stock service that arrives asynchronously as an
 * Observable, provided as an injected singleton.
 */
package com.lorromex.app.data

import com.lorromex.app.data.remote.StockService
import com.lorromex.app.editing.music.model.MusicData
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StockRepository @Inject constructor(private val asyncStockService: Observable<StockService>) {

    fun musicCategories(apiToken: String, url: String): Observable<MusicData> {
        // No request is made until the service Observable emits, and each emitted service's
        // category stream is merged into the result.
        return asyncStockService.flatMap {
            it.getMusicCategories(apiToken, url)
        }
    }
}
