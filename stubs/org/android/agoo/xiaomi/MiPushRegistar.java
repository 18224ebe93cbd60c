// Stand-in for the Umeng push xiaomi vendor channel: this host has no vendor push service, nothing to register.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
