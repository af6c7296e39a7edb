/*
 * Declares upload calls: two plain PUTs of a request body to a given URL, and a multipart POST
 * that carries a video part together with status and snippet metadata parts.
 */
package com.lorromex.app.data.remote

import com.google.api.services.youtube.model.VideoSnippet
import com.google.api.services.youtube.model.VideoStatus

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

interface UploadService {

    @PUT
    fun uploadVideo(
        @Url imageUploadUrl: String,
        @Body image: RequestBody
    ): Single<ResponseBody>

    @PUT
    fun uploadPreviewImage(
        @Url imageUploadUrl: String,
        @Body image: RequestBody
    ): Single<ResponseBody>

    @Multipart
    @POST
    fun uploadYoutubeVideo(
        @Header("Authorization") apiToken: String,
        @Url uploadUrl: String,
        @Part payload: MultipartBody.Part,
        @Part("status") status: VideoStatus,
        @Part("snippet") snippet: VideoSnippet
    ): Single<ResponseBody>
}
