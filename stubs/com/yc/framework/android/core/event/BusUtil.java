// Stand-in for the maker's framework (com.yc.framework): the app's event bus, on greenrobot EventBus.
package com.yc.framework.android.core.event;

import org.greenrobot.eventbus.EventBus;

public class BusUtil {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
