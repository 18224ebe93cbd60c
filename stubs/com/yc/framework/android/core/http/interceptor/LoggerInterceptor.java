// Stand-in for the maker's framework (com.yc.framework): logs each request and its answer when debugging.
package com.yc.framework.android.core.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private boolean debug;

    public LoggerInterceptor setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (debug) {
            Log.d("HTTP", request.method() + " " + request.url() + " -> " + response.code());
        }
        return response;
    }
}
