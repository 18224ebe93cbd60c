/*
 * Key and id strings for third-party services such as analytics, push channels, sharing and maps,
 * each read through the value field.
 */
package com.gallabex.park.enums;

public enum ThirdParty {
    /**友盟解析平台*/
    UM_APP_KEY("YOUR_UM_APP_KEY"),
    /**友盟渠道*/
    UM_APP_CHANNEL("umeng"),
    /**友盟推送平台*/
    UM_PUSH_KEY("YOUR_UM_PUSH_KEY"),
    UM_PUSH_SECRET("YOUR_UM_PUSH_SECRET"),
    /**微信*/
    WX_APP_ID("YOUR_WX_APP_ID"),
    WX_APP_KEY("YOUR_WX_APP_KEY"),
    /**高德地图*/
    AMAP_APP_KEY("YOUR_AMAP_APP_KEY"),
    AMAP_SHA1("YOUR_AMAP_SHA1"),
    /**QQ开放平台*/
    QQ_APP_ID(""),
    /**百度地图*/
    BAIDU_MAP("YOUR_BAIDU_MAP_KEY"),
    /**bugly */
    BUGLY_APP_ID("YOUR_BUGLY_APP_ID"),
    XIAOMI_PUSH_APP_ID("YOUR_XIAOMI_PUSH_APP_ID"),
    XIAOMI_PUSH_APP_KEY("YOUR_XIAOMI_PUSH_APP_KEY"),
    /**华为推送 */
    HUAWEI_PUSH_APP_ID("YOUR_HUAWEI_PUSH_APP_ID"),
    HUAWEI_PUSH_APP_KEY("YOUR_HUAWEI_PUSH_APP_KEY"),
    /**oppo推送 */
    OPPO_PUSH_APP_KEY("YOUR_OPPO_PUSH_APP_KEY"),
    OPPO_PUSH_APP_SERCET("YOUR_OPPO_PUSH_APP_SECRET"),
    /**vivo推送 */
    VIVO_PUSH_APP_ID("YOUR_VIVO_PUSH_APP_ID"),
    VIVO_PUSH_APP_KEY("YOUR_VIVO_PUSH_APP_KEY");
    /**
     * Each constant stores one string. The group comments above apply to the constants that share
     * their prefix.
     */
    public String value;

    ThirdParty(String value){
        this.value = value;
    }
}
