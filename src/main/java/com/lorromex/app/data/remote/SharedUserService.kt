/*
 * Fetches a shared user and a builder mode, each from a full URL supplied by the caller and parsed
 * by the configured converter.
 */
package com.lorromex.app.data.remote

import com.lorromex.app.model.BuilderMode
import com.lorromex.app.model.SharedUser

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Url

interface SharedUserService {

    @GET
    fun get(@Url sharedUserUrl: String): Observable<SharedUser>

    @GET
    fun getMode(@Url sharedModeUrl: String): Observable<BuilderMode>
}
