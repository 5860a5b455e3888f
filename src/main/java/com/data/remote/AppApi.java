package com.data.remote;

import unnamed.Continuation;
import unnamed.Endpoint;
import unnamed.QueryParam;

public interface AppApi {
    /**
     * The Continuation parameter makes this a coroutine suspend call. storeAppId is sent as a
     * query parameter.
     */
    @Endpoint("api/v1/adsGroup")
    Object getApps(@QueryParam("storeAppId") String storeAppId, Continuation continuation);
}
