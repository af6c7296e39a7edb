/*
 * Fetches music data from a caller-supplied URL, sending the given token unchanged as the
 * Authorization header.
 */
package com.lorromex.app.data.remote

import com.lorromex.app.editing.music.model.MusicData

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface StockService {

    @GET
    fun getMusicCategories(
        @Header("Authorization") apiToken: String,
        @Url sharedVideosMusicUrl: String
    ): Observable<MusicData>
}
