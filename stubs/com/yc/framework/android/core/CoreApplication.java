// Stand-in for the maker's framework (com.yc.framework): the Application base, written from its callers.
package com.yc.framework.android.core;

import android.app.Application;

import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.config.HttpGlobalConfig;

public abstract class CoreApplication extends Application {
    private static Application sApplication;
    private static HttpGlobalConfig sHttpConfig;

    public static Application getApplication() {
        return sApplication;
    }

    public static HttpGlobalConfig getHttpConfig() {
        return sHttpConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        ViseHttp.init(this);
        sHttpConfig = initHttp(this, isDebug());
        initAppInMain(this, isDebug());
    }

    protected abstract boolean isDebug();

    protected abstract HttpGlobalConfig initHttp(Application application, boolean isDebug);

    protected abstract void initAppInMain(Application application, boolean isDebug);
}
