/*
 * Holds build-time environment choices and the server URLs built from them; all of these are
 * compile-time constants.
 */
package com.gallabex.park.system;

public class AppEnv {

    public enum VersionTag {
        COMMON,
        HUAWEI,
        VIVO,
    }

    public enum Env {
        DEVELOP,
        PRODUCTION,
    }

    public static final VersionTag CURRENT_TAG = VersionTag.COMMON;

    public static final Env CURRENT_ENV = Env.PRODUCTION;

    private static final String BASE_HOST = "https://api.service.example";

    public static final String BASE_URL = BASE_HOST + "/";

    public static final String QR_CODE_PREFIX = BASE_URL + "qrcode";

    /**
     * 聊天url
     */
    public static final String CHAT_URL = "https://im.service.example/?token=";

    public static boolean isDebug() {
        // With CURRENT_ENV set to PRODUCTION, this returns false.
        return CURRENT_ENV == Env.DEVELOP;
    }
}
