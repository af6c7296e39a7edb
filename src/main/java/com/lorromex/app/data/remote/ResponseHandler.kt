/*
 * Maps a Retrofit response to an Observable: a 2xx body is emitted once, a 2xx null body completes
 * empty, and any other response errors with the string form of errorBody().
 */
package com.lorromex.app.data.remote

import io.reactivex.Observable

import retrofit2.Response

class ResponseHandler {

    fun <T> responseHandler(response: Response<T>): Observable<T> {
        return if (response.isSuccessful) {
            response.body()?.let {
                Observable.just(it)
            } ?: Observable.empty()
        } else {
            Observable.error(Exception("${response.errorBody()}"))
        }
    }
}
