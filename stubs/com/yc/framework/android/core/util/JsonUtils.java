// Stand-in for the maker's framework (com.yc.framework): the shared Gson.
package com.yc.framework.android.core.util;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
