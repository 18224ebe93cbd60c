/*
 * Sets up the push SDK in two stages and wires its callbacks. preInit configures the ACCS client
 * with the push key, secret and the "default" tag, then calls UMConfigure.preInit; in any process
 * other than the main one it goes straight on to init. init finishes SDK setup, installs the
 * message and click handlers, requests a device token that is saved through CacheUtil, and, only
 * in the main process, registers the vendor push channels. The main process therefore has to call
 * init itself after preInit, since preInit skips it there.
 */
package com.gallabex.park.helper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.gallabex.park.enums.ThirdParty;
import com.gallabex.park.pages.GuideActivity;
import com.gallabex.park.utils.CacheUtil;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    private static final String TAG = PushHelper.class.getSimpleName();

    public static void preInit(Context context) {
        // Any exception from the ACCS setup is printed and swallowed, so UMConfigure.preInit below
        // still runs even when this block fails.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey(ThirdParty.UM_PUSH_KEY.value);
            builder.setAppSecret(ThirdParty.UM_PUSH_SECRET.value);
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            // The tag given here matches the one set on the builder above, so registration refers
            // to that same ACCS config.
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }

        UMConfigure.preInit(context, ThirdParty.UM_APP_KEY.value, ThirdParty.UM_APP_CHANNEL.value);

        // Only non-main processes finish setup here; the main process relies on a separate call to
        // init.
        if (!isMainProcess(context)) {
            // 子进程初始化
            init(context);
        }
    }

    /**
     * 完整初始化
     */
    public static void init(Context context) {
        // Uses the same app key and channel as preInit, with the phone device type and the push
        // secret as the last argument.
        UMConfigure.init(context, ThirdParty.UM_APP_KEY.value, ThirdParty.UM_APP_CHANNEL.value, UMConfigure.DEVICE_TYPE_PHONE, ThirdParty.UM_PUSH_SECRET.value);
        PushAgent mPushAgent = PushAgent.getInstance(context);

        //消息推送高级功能
        pushAdvancedFunction(context);
        // 获取注册的device token
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.e("deviceToken:" + deviceToken);
                CacheUtil.updateDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                LogUtils.e("register failure：--> code:" + code + ",desc:" + desc);
            }
        });


        // Vendor channel registration runs only in the main process; other processes stop after
        // the token request.
        if (!isMainProcess(context)) {
            return;
        }
        registerDeviceChannel(context);
    }


    private static void registerDeviceChannel(Context context) {
        // 小米通道
        MiPushRegistar.register(context, ThirdParty.XIAOMI_PUSH_APP_ID.value, ThirdParty.XIAOMI_PUSH_APP_KEY.value);
        // This registrar takes an Application, so the application context is cast to one.
        HuaWeiRegister.register((Application) context.getApplicationContext());
        OppoRegister.register(context, ThirdParty.OPPO_PUSH_APP_KEY.value, ThirdParty.OPPO_PUSH_APP_SERCET.value);
        VivoRegister.register(context);
    }

    /**
     * 判断是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        // Delegates to UMUtils.isMainProgress; both preInit and init branch on this result.
        return UMUtils.isMainProgress(context);
    }


    /**
     * 推送高级功能
     */
    private static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);

        //创建获取消息回调
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage local) {
                super.dealWithNotificationMessage(context, local);
                Log.i(TAG, "notification receiver:" + local.getRaw().toString());
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }
        };

        //创建点击后操作回调
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
                // 跳转到引导页
                Intent intent = new Intent();
                intent.setClass(context, GuideActivity.class);
                // NEW_TASK is needed because the context passed in may not be an Activity, and
                // starting an activity from a non-Activity context requires this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }
        };

        // The handlers built above take effect only once they are set on the agent here.
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }
}
