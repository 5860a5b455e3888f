/*
 * Retrofit endpoint issuing GET translate_a/single with seven query parameters passed as given;
 * the raw ResponseBody reaches the Continuation unparsed, so callers must read and interpret it
 * themselves.
 */
package com.data.remote;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TranslateApi {
    @GET("translate_a/single")
    Object getTranslateResult(
            @Query("client") String client,
            @Query("sl") String sl,
            @Query("tl") String tl,
            @Query("dt") String dt,
            @Query("ie") String ie,
            @Query("ae") String ae,
            @Query("q") String q,
            Continuation<? super ResponseBody> continuation);
}
