/*
 * Declares user account calls, each made against a full URL supplied by the caller. Calls typed as
 * Response keep the HTTP status and error body, so a non-2xx reply reaches subscribers as an item
 * rather than an error and can be passed to ResponseHandler. fetchUser and registerDevice return
 * the parsed body directly.
 */
package com.lorromex.app.data.remote

import com.lorromex.app.data.model.BaseResponse
import com.lorromex.app.data.model.ChannelRecorderRes
import com.lorromex.app.data.model.UpgradeTeamResponse
import com.lorromex.app.data.model.VerifyRequest
import com.lorromex.app.data.model.VerifyResponse
import com.lorromex.app.model.User

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface UserService {

    @GET
    fun fetchUser(@Url userUrl: String): Observable<User>

    @DELETE
    fun deleteUser(@Url deleteUrl: String): Observable<Response<BaseResponse>>

    @GET
    fun upgradeTeam(@Url url: String): Observable<Response<UpgradeTeamResponse>>

    @GET
    fun getChannelRecorder(@Url url: String): Observable<Response<ChannelRecorderRes>>

    @POST
    fun verify(
        @Header("Authorization") token: String,
        @Body verify: VerifyRequest,
        @Url url: String
    ): Observable<Response<VerifyResponse>>

    /**
     * Returns Any, so the reply body is parsed without a declared shape.
     */
    @POST
    fun registerDevice(
        @Url url: String,
        @Body registerDeviceRequest: RegisterDeviceRequest
    ): Observable<Any>

    data class RegisterDeviceRequest(
        val registrationToken: String,
        val deviceName: String
    )
}
