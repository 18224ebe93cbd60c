/*
 * OkHttp interceptor that adds the cached token to each request as a token header and saves any
 * new token the server sends back in the response's token header.
 */
package com.gallabex.park.network;

import android.text.TextUtils;

import com.gallabex.park.utils.CacheUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class TokenInterceptor
 * <br/>Function：拦截器，负责请求携带token字段，并保存响应header中返回的新token
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        String token = CacheUtil.getToken();
        Request.Builder builder;
        // Without a cached token the request goes out unchanged, with no empty header added.
        if (!TextUtils.isEmpty(token)) {
            builder = originRequest.newBuilder().addHeader("token", token);
            originRequest = builder.build();
        }
        Response response = chain.proceed(originRequest);
        String newToken = response.header("token");
        // A missing or empty header, or a header whose value is the literal text token, leaves the
        // cached token as it is.
        if (!TextUtils.isEmpty(newToken) && !TextUtils.equals("token", newToken)) {
            CacheUtil.updateToken(newToken);
        }
        return response;
    }
}
