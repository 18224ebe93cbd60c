// Stand-in for XSnow's NoCacheInterceptor: asks for fresh answers and keeps them out of the cache.
package com.vise.xsnow.http.interceptor;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class NoCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build());
        return response.newBuilder().header("Cache-Control", "no-cache").removeHeader("Pragma").build();
    }
}
