// Stand-in for the maker's framework (com.yc.framework): session id header; the app's session travels in the token header (TokenInterceptor), so it passes the request on.
package com.yc.framework.android.core.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeadSidInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
