// Stand-in for the maker's framework (com.yc.framework): SDK start-up; the crash-report SDK is not rebuilt, so its start does nothing.
package com.yc.framework.android.core.system;

import android.app.Application;

public class InitManager {

    public static void initBugly(Application application, String appId, boolean isDebug) {
    }
}
