/*
 * Starts the app's third-party SDKs from an Application in two steps, with every key taken from
 * the ThirdParty enum. The first step sets up crash reporting, WeChat payment and Baidu Maps; the
 * second sets up Umeng, WeChat sharing and push.
 */
package com.gallabex.park.utils;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.gallabex.park.enums.ThirdParty;
import com.gallabex.park.helper.PayHelper;
import com.gallabex.park.helper.PushHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.yc.framework.android.core.system.InitManager;

public class AppUtil {

    // 初始化sdk
    public static void initSdk(Application app, boolean isDebug) {
        // bugly
        InitManager.initBugly(app, ThirdParty.BUGLY_APP_ID.value, isDebug);

        // 微信支付
        PayHelper.registerWxApi(app);

        // 百度地图
        SDKInitializer.initialize(app);
    }

    // 初始化三方应用平台
    public static void initThirdPartyPlatform(Application app, boolean isDebug) {
        // 友盟
        UMConfigure.init(app, ThirdParty.UM_PUSH_KEY.value, ThirdParty.UM_APP_CHANNEL.value, 1, ThirdParty.UM_PUSH_SECRET.value);
        // Umeng's own logging follows the debug flag, so it is off when isDebug is false.
        UMConfigure.setLogEnabled(isDebug);

        // 微信
        PlatformConfig.setWeixin(ThirdParty.WX_APP_ID.value, ThirdParty.WX_APP_KEY.value);
        PlatformConfig.setWXFileProvider("com.gallabex.park.fileprovider");

        // 推送
        PushHelper.preInit(app);
        // Push setup runs after UMConfigure.init, so the Umeng keys are already configured when
        // PushHelper starts.
        PushHelper.init(app);
    }
}
