// Stand-in for XSnow's event-bus delivery threads.
package com.vise.xsnow.event.inner;

public enum ThreadMode {
    MAIN_THREAD
}
