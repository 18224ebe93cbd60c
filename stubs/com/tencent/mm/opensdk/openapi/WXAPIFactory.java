// Stand-in for the WeChat open SDK (billing): WeChat answers as present but pays no order sent to it (the request fails), unless a test's own call marks it paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static boolean sPaid;

    /**
     * For tests only: makes the stand-in WeChat pay every order sent to it.
     */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return sPaid && registeredAppId != null;
            }
        };
    }
}
