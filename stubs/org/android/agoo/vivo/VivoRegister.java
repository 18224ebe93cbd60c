// Stand-in for the Umeng push vivo vendor channel: this host has no vendor push service, nothing to register.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
