/*
 * Ranking styles keyed 0 to 2 with labels: worldwide, star list and Chinese famous.
 */
package com.gallabex.park.enums;

public enum RankStyle {
    /**国际名人*/
    WORLDWIDE(0, "国际名人"),
    /**明星榜*/
    STAR(1, "明星榜"),
    /**中国名人*/
    CHINESE_FAMOUS(2, "中国名人");

    public int key;
    public String label;

    RankStyle(int key, String label){
        this.key = key;
        this.label = label;
    }
}
