// Stand-in for the maker's framework (com.yc.framework): a click listener that drops repeated clicks, written from its callers.
package com.yc.framework.android.core.listener;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public interface OnPreventClickListener extends View.OnClickListener {
    long INTERVAL = 500;
    /** The time of each view's last click that was let through. */
    Map<View, Long> LAST_CLICK_TIMES = new WeakHashMap<>();

    void onPreventClick(View view);

    @Override
    default void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        Long last = LAST_CLICK_TIMES.get(view);
        if (last != null && now - last < INTERVAL) {
            return;
        }
        LAST_CLICK_TIMES.put(view, now);
        onPreventClick(view);
    }
}
