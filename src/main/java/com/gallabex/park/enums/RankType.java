/*
 * Ranking scopes with keys 1 for all, 2 for relation and 3 for area.
 */
package com.gallabex.park.enums;

/**排行榜类型*/
public enum RankType {
    ALL(1),
    RELATION(2),
    AREA(3);

    public int key;

    RankType(int key){
        this.key = key;
    }

}
