// Stand-in for the Taobao ACCS push connection of the Umeng push SDK: keeps the config it is given, no server.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    private static AccsClientConfig sConfig;

    public static void init(Context context, AccsClientConfig config) throws Exception {
        sConfig = config;
    }
}
