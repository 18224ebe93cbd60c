// Stand-in for XSnow's ApiCookie: a cookie jar that keeps each host's cookies for the app's lifetime.
package com.vise.xsnow.http.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class ApiCookie implements CookieJar {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public ApiCookie(Context context) {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        cookies.put(url.host(), new ArrayList<>(list));
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        return list != null ? list : new ArrayList<Cookie>();
    }
}
