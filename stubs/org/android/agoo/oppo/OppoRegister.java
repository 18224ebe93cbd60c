// Stand-in for the Umeng push oppo vendor channel: this host has no vendor push service, nothing to register.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
