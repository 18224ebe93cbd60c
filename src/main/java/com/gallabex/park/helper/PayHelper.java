/*
 * Keeps one process-wide WeChat API object. registerWxApi creates it eagerly, or getWxApi creates
 * it on first use. startWeChatPay copies the server's prepay fields into a PayReq and sends it
 * through that object.
 */
package com.gallabex.park.helper;

import android.app.Application;
import android.content.Context;

import com.gallabex.park.enums.ThirdParty;
import com.gallabex.park.model.WeixinPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class PayHelper {
    /**
     * Null until registerWxApi runs. It is shared by every caller in the process.
     */
    private static IWXAPI wxApi;

    public static void registerWxApi(Application app) {
        // Calling this again replaces the existing instance with a new, registered one.
        wxApi = WXAPIFactory.createWXAPI(app, ThirdParty.WX_APP_ID.value, true);
        wxApi.registerApp(ThirdParty.WX_APP_ID.value);
    }

    public static boolean isWxAppInstalled(Context context) {
        return getWxApi(context).isWXAppInstalled();
    }

    /**
     * 用服务端预下单的参数调起微信支付，未能发出请求时抛出异常
     */
    public static void startWeChatPay(Context context, WeixinPay pay) {
        PayReq req = new PayReq();
        req.appId = pay.appId;
        req.partnerId = pay.partnerid;
        req.prepayId = pay.prepayid;
        req.packageValue = pay.packaget;
        req.nonceStr = pay.noncestr;
        req.timeStamp = pay.timestamp;
        req.sign = pay.sign;
        // A false return means the request did not leave the app. A true return says nothing about
        // whether the payment succeeded.
        if (!getWxApi(context).sendReq(req)) {
            throw new IllegalStateException("WeChat pay request not sent");
        }
    }

    private static IWXAPI getWxApi(Context context) {
        if (wxApi == null) {
            // Creates the API object with the application context, so the first caller's context
            // does not matter beyond reaching the Application.
            registerWxApi((Application) context.getApplicationContext());
        }
        return wxApi;
    }
}
