package com.data.remote;

import unnamed.Continuation;
import unnamed.Endpoint;
import unnamed.QueryParam;

public interface TranslateApi {
    /**
     * Every argument is sent as the query parameter named in its annotation. The result comes back
     * through the Continuation.
     */
    @Endpoint("translate_a/single")
    Object getTranslateResult(
            @QueryParam("client") String client,
            @QueryParam("sl") String sl,
            @QueryParam("tl") String tl,
            @QueryParam("dt") String dt,
            @QueryParam("ie") String ie,
            @QueryParam("ae") String ae,
            @QueryParam("q") String q,
            Continuation continuation);
}
