/*
 * Pairs the values 1 and 2 with display labels; getLabel scans the constants to find a match.
 */
package com.gallabex.park.enums;

/**市场商品类别*/
public enum GoodsType {
    /**记忆馆*/
    MEMORIAL(1,"记忆馆"),
    /**其他*/
    OTHER(2,"其他");

    public int value;
    public String label;

    GoodsType(int value, String label){
        this.value = value;
        this.label = label;
    }

    /**
     * An unmatched value, for example 0, returns the MEMORIAL label rather than null.
     */
    public static String getLabel(int value){
        for(GoodsType type: GoodsType.values()){
            if(value == type.value){
                return type.label;
            }
        }
        return MEMORIAL.label;
    }

}
