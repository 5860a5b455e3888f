/*
 * Retrofit endpoint issuing GET api/v1/adsGroup with a storeAppId query, returning an AppsResponse
 * through the Continuation.
 */
package com.data.remote;

import com.data.entities.AppsResponse;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppApi {
    @GET("api/v1/adsGroup")
    Object getApps(@Query("storeAppId") String storeAppId, Continuation<? super AppsResponse> continuation);
}
