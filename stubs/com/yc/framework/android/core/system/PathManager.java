// Stand-in for the maker's framework (com.yc.framework): the app's folders, written from their callers.
package com.yc.framework.android.core.system;

import com.yc.framework.android.core.CoreApplication;

import java.io.File;

public class PathManager {

    public static File getCacheDir() {
        return CoreApplication.getApplication().getCacheDir();
    }
}
