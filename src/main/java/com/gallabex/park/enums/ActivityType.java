/*
 * Activity states that pair the numeric codes 1 to 3 with display titles: in progress, not started
 * and expired.
 */
package com.gallabex.park.enums;

public enum ActivityType {
    /**进行中*/
    IN_PROGRESS(1, "进行中"),
    /**未开始*/
    NOT_START(2, "未开始"),
    /**已过期*/
    EXPIRED(3, "已过期");

    public int type;
    public String title;

    ActivityType(int type, String title){
        this.type = type;
        this.title = title;
    }
}
