/*
 * Fixed durations, each stored as an amount together with its TimeUnit.
 */
package com.gallabex.park.enums;

import java.util.concurrent.TimeUnit;

public enum TimeEnum {
    /**验证码倒计时(时间单位：s)*/
    COUNTDOWN(60, TimeUnit.SECONDS),
    /**延迟加载时间,用来处理视频、图片加载等等*/
    DELAY_LOAD_TIME(300, TimeUnit.MILLISECONDS);

    public TimeUnit unit;
    public long duration;

    /**
     * Convert with unit.toMillis(duration); for example, COUNTDOWN gives 60000 ms.
     */
    TimeEnum(long duration, TimeUnit unit){
        this.unit = unit;
        this.duration = duration;
    }
}
