/*
 * Flash trade list tabs keyed 0 to 2: newest, started by me, and my records.
 */
package com.gallabex.park.enums;

public enum FlashTradeType {
    NEWEST(0,"最新的"),
    FROM_ME(1,"我发起的"),
    RECODE(2,"我的记录");

    public int key;
    public String label;

    FlashTradeType(int key, String label){
        this.key = key;
        this.label = label;
    }
}
