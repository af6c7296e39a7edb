/*
 * Declares the Retrofit HTTP API for getting upload, sharing and preview-image URLs, listing
 * channels, downloading video and image bytes, and resolving stock video and photo links. Most
 * calls take the full target address through @Url, so the caller supplies each endpoint. Upload
 * and lookup calls return RxJava Observables, while downloads return a Call so the caller can read
 * the streamed body.
 */
package com.lorromex.app.data.remote

import com.lorromex.app.model.SharedVideo
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VideoService {

    class VideoUploadUrlRequest(
        val id: String,
        val videoType: String
    )

    class VideoUploadUrlResponse(
        val url: String
    )

    data class SharedVideoUploadUrlResponse(
        val uploadUrl: String,
        val notificationUrl: String,
        val playbackUrl: String
    )

    class PreviewImageUploadUrlRequest(
        val durationMsec: Long,
        val resolution: String,
        val id: String,
        val recordTimestamp: Long
    )

    class PreviewImageUploadUrlResponse(
        val previewUploadUrl: String
    )

    @POST
    fun getVideoUploadUrl(
        @Url endpoint: String,
        @Body request: VideoUploadUrlRequest
    ): Observable<VideoUploadUrlResponse>

    @POST
    fun getVideoSharingUrl(
        @Url endpoint: String,
        @Body uploadedVideo: SharedVideo
    ): Observable<SharedVideoUploadUrlResponse>

    /**
     * The response body is converted straight to a String rather than to a response class.
     */
    @POST
    fun getBuilderSharingUrl(
        @Url endpoint: String,
        @Body uploadedVideo: SharedVideo
    ): Observable<String>

    @POST
    fun getPreviewImageUploadUrl(
        @Url endpoint: String,
        @Body request: PreviewImageUploadUrlRequest
    ): Observable<PreviewImageUploadUrlResponse>

    @GET
    fun getChannels(
        @Url endpoint: String
    ): Observable<ResponseBody>

    @Streaming
    @GET
    fun downloadVideo(
        @Header("Authorization") authToken: String,
        @Url endpoint: String
    ): Call<ResponseBody>

    @Streaming
    @GET
    fun downloadImage(
        @Url endpoint: String
    ): Call<ResponseBody>

    /**
     * The leading slash resolves this path against the host of the base URL, dropping any path the
     * base URL carries.
     */
    @GET("/stock/videos/get-link")
    fun getVideoUrl(
        @Header("Authorization") authToken: String,
        @Query("id") id: String,
        @Query("session") platform: String
    ): Observable<VideoResponse>

    data class VideoResponse(
        val id: String,
        val videoUrl: String? = null,
        val videoName: String? = null,
        val error: String? = null,
        val srcUrls: Map<String, String>
    )

    @GET("/stock/photos/get-link")
    fun getImageUrl(
        @Header("Authorization") authToken: String,
        @Query("id") id: String,
        @Query("session") platform: String,
        @Query("maxWidth") maxWidth: Int = 2000,
        @Query("maxHeight") maxHeight: Int = 2000
    ): Observable<ImageResponse>

    data class ImageResponse(
        val id: String,
        val imageUrl: String? = null,
        val imageName: String? = null,
        val error: String? = null
    )

}
