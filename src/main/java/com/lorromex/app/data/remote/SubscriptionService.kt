/*
 * Posts to a caller-supplied URL with the session as a query parameter, and parses the reply into
 * a response whose four fields are all nullable.
 */
package com.lorromex.app.data.remote

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SubscriptionService {

    @POST
    fun getSoloAccountPlan(
        @Url soloAccountPlanUrl: String,
        @Query("session") session: String
    ): Observable<GetSoloAccountPlanResponse>

    data class GetSoloAccountPlanResponse(
        val error: String?,
        val upgrade: String?,
        val plan: String?,
        val uuid: String?
    )
}
