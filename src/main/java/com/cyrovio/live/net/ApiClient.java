/*
 * Exposes the live API service as a lazily built singleton: the ServiceFactory initializer runs on
 * the first getLiveApi call, and later calls reuse that result.
 */
package com.cyrovio.live.net;

import kotlin.Lazy;
import kotlin.LazyKt;

import redpacket.ServiceFactory;

import retrofit2.Retrofit;

public final class ApiClient {
    public static final Lazy apiLazy;
    public static final ApiClient INSTANCE;
    public static volatile Retrofit retrofit;
    static {
        ApiClient apiclient = new ApiClient();
        INSTANCE = apiclient;
        apiLazy = LazyKt.lazy(new ServiceFactory(3));
    }

    /** The live service, built on first use. */
    public static LiveApi getLiveApi() {
        return (LiveApi) apiLazy.getValue();
    }

}
