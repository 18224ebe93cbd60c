// Stand-in for XSnow's ViseHttp: keeps the app context and the shared HTTP configuration.
package com.vise.xsnow.http;

import android.content.Context;

import com.vise.xsnow.http.config.HttpGlobalConfig;

public class ViseHttp {
    private static Context sContext;
    private static HttpGlobalConfig sConfig = new HttpGlobalConfig();

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        sConfig = new HttpGlobalConfig();
    }

    public static Context getContext() {
        return sContext;
    }

    public static HttpGlobalConfig CONFIG() {
        return sConfig;
    }
}
