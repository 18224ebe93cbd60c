// Stand-in for the maker's framework (com.yc.framework): fails a request at once when the device is offline.
package com.yc.framework.android.core.http.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yc.framework.android.core.CoreApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NoNetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) CoreApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            throw new IOException("No network");
        }
        return chain.proceed(chain.request());
    }
}
