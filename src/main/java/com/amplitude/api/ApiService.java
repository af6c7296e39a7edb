/*
 * Declares two Retrofit POST calls that send a request body to submit-events with type=csv,
 * passing deviceId as a query parameter, plus session in the second; each returns an unexecuted
 * Call.
 */
package com.amplitude.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
  @POST("submit-events?type=csv")
  Call<ResponseBody> postEvents(@Query("deviceId") String deviceId, @Body RequestBody body);
  
  @POST("submit-events?type=csv")
  Call<ResponseBody> postEventsWithSession(@Query("deviceId") String deviceId, @Query("session") String session, @Body RequestBody body);
}
