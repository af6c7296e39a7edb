/*
 * Declares Retrofit endpoints that stream downloads as raw response bodies. Four fixed absolute
 * URLs each fetch a bzip2-compressed native shared library for one CPU architecture, and two calls
 * take the full URL at call time.
 */
package com.lorromex.app.data.remote

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @Streaming
    @GET("https://ciscobinary.openh264.org/libopenh264-2.2.0-android-arm.6.so.bz2")
    fun downloadARM32OpenH264(): Observable<ResponseBody>

    @Streaming
    @GET("https://ciscobinary.openh264.org/libopenh264-2.2.0-android-arm64.6.so.bz2")
    fun downloadARM64OpenH264(): Observable<ResponseBody>

    @Streaming
    @GET("https://ciscobinary.openh264.org/libopenh264-2.2.0-android-x86.6.so.bz2")
    fun downloadx86OpenH264(): Observable<ResponseBody>

    @Streaming
    @GET("https://ciscobinary.openh264.org/libopenh264-2.2.0-android-x64.6.so.bz2")
    fun x86_64(): Observable<ResponseBody>

    @Streaming
    @GET
    fun downloadImage(@Url imageUrl: String): Single<ResponseBody>

    /**
     * Sends the given token unchanged as the Authorization header.
     */
    @Streaming
    @GET
    fun downloadVideo(
        @Header("Authorization") stockApiToken: String,
        @Url videoUrl: String
    ): Single<ResponseBody>
}
