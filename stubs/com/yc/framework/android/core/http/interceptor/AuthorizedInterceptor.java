// Stand-in for the maker's framework (com.yc.framework): login check; an expired login (code 806) reaches OnFailHandler, which posts the event, so it passes the request on.
package com.yc.framework.android.core.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AuthorizedInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
