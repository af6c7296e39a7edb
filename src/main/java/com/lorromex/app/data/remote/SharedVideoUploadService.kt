/*
 * Declares two PUT uploads of a raw request body to a caller-supplied URL, which differ only in
 * their fixed headers.
 */
package com.lorromex.app.data.remote

import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

interface SharedVideoUploadService {

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT
    fun uploadVideo(
        @Url uploadUrl: String,
        @Body video: RequestBody
    ): Single<ResponseBody>

    /**
     * Adds a public-read access header and labels the body as MP4 video.
     */
    @Headers("x-amz-acl: public-read", "Content-Type: video/mp4")
    @PUT
    fun uploadVideoBuilder(
        @Url uploadUrl: String,
        @Body video: RequestBody
    ): Single<ResponseBody>
}
