/*
 * Goods category filters: ALL at 0, V1 to V5 at 1 to 5, and OTHER at 6, each with a label.
 */
package com.gallabex.park.enums;

public enum GoodsCategory {
    /**全部*/
    ALL(0,"全部"),
    /**V1*/
    V1(1,"V1"),
    /**V2*/
    V2(2,"V2"),
    /**V3*/
    V3(3,"V3"),
    /**V4*/
    V4(4,"V4"),
    /**V5*/
    V5(5,"V5"),
    /**其他*/
    OTHER(6,"其他");

    public int value;
    public String label;

    GoodsCategory(int value, String label){
        this.value = value;
        this.label = label;
    }

    /**
     * Scans the constants in order; an unknown value such as 9 falls back to the ALL label.
     */
    public static String getLabel(int value){
        for(GoodsCategory category: values()){
            if(value == category.value){
                return category.label;
            }
        }
        return ALL.label;
    }
}
