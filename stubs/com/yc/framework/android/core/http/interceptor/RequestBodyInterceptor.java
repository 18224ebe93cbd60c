// Stand-in for the maker's framework (com.yc.framework): request-body normalisation; the app's bodies are already JSON, so it passes the request on.
package com.yc.framework.android.core.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RequestBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
