// Stand-in for the Umeng share SDK's platform keys.
package com.umeng.socialize;

/**
 * Keeps the keys in fields that nothing here reads.
 */
public class PlatformConfig {
    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sFileProvider;

    public static void setWeixin(String id, String secret) {
        sWeixinId = id;
        sWeixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        sFileProvider = authority;
    }
}
