// Stand-in for the Taobao agoo registration of the Umeng push SDK: no server, nothing to register.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {

    public static void setAccsConfigTag(Context context, String tag) throws Exception {
    }
}
