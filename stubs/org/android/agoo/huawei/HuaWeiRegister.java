// Stand-in for the Umeng push huawei vendor channel: this host has no vendor push service, nothing to register.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
