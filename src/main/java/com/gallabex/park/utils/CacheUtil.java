/*
 * Stores session data, the user profile, search history and a few counters in SharedPreferences
 * through SPHelper, one fixed key per value. Objects are written as JSON strings via JsonUtil and
 * read back by parsing that string into the requested class. Each getter and setter repeats its
 * key literal separately, so the two must stay identical.
 */
package com.gallabex.park.utils;

import android.text.TextUtils;

import com.lany.sp.SPHelper;
import com.gallabex.park.model.User;

/**
 * 描述：SharedPreferences缓存工具
 */
public class CacheUtil {

    public static void updateObjectToCache(String key, Object object) {
        // A null object is stored as an empty string, which getObjectFromCache then reads back as
        // null.
        String value = object == null ? "" : JsonUtil.toJson(object);
        updateStringToCache(key, value);
    }

    public static void updateStringToCache(String key, String value) {
        SPHelper.getInstance().putString(key, value);
    }

    public static String getStringFromCache(String key) {
        return SPHelper.getInstance().getString(key);
    }

    public static void updateToken(String token) {
        updateStringToCache("token", token);
    }

    public static void updateDeviceToken(String token) {
        updateStringToCache("device_token", token);
    }

    public static String getDeviceToken() {
        return getStringFromCache("device_token");
    }

    public static void updateSearchHistory(String value) {
        updateStringToCache("SEARCH_HISTORY", value);
    }

    public static String getSearchHistory() {
        return getStringFromCache("SEARCH_HISTORY");
    }

    public static String getToken() {
        return getStringFromCache("token");
    }

    public static <T> T getObjectFromCache(String key, Class<T> clazz) {
        String value = SPHelper.getInstance().getString(key);
        // TextUtils.isEmpty covers both null and "", so either returns null without calling the
        // JSON parser.
        if (!TextUtils.isEmpty(value)) {
            return JsonUtil.fromJson(value, clazz);
        }
        return null;
    }

    public static void updateUser(User user) {
        // Unlike updateObjectToCache, a null user is written as null rather than an empty string;
        // getUser treats both the same and returns null.
        SPHelper.getInstance().putString("cache_user", user == null ? null : JsonUtil.toJson(user));
    }

    public static User getUser() {
        String value = SPHelper.getInstance().getString("cache_user");
        if (!TextUtils.isEmpty(value)) {
            return JsonUtil.fromJson(value, User.class);
        }
        return null;
    }

    /**
     * 缓存登录状态
     *
     * @param isLogin 是否登录
     */
    public static void updateLoginState(boolean isLogin) {
        SPHelper.getInstance().putBoolean("cache_login", isLogin);
    }

    /**
     * 获取登录状态
     */
    public static boolean getLoginState() {
        return SPHelper.getInstance().getBoolean("cache_login", false);
    }

    public static void updatePeriodStartTime(long time) {
        SPHelper.getInstance().putLong("period_start_time", time);
    }

    public static long getPeriodStartTime() {
        // An unsaved period start reads as -1, distinct from any non-negative time.
        return SPHelper.getInstance().getLong("period_start_time", -1L);
    }

    public static void updateOnlineTime(long time) {
        SPHelper.getInstance().putLong("online_time", time);
    }

    public static long getOnlineTime() {
        // Online time and the dig counter both read as 0 when never saved.
        return SPHelper.getInstance().getLong("online_time", 0L);
    }

    public static void updateDigCounter(int counter) {
        SPHelper.getInstance().putInt("dig_counter", counter);
    }

    public static int getDigCounter() {
        return SPHelper.getInstance().getInt("dig_counter", 0);
    }
}
