/*
 * Goods list sort orders with values 1 to 4 and labels.
 */
package com.gallabex.park.enums;

public enum SortType {
    /**默认排序*/
    DEFAULT(1,"默认排序"),
    /**最新上架*/
    BY_TIME(2,"最新上架"),
    /**价格升序*/
    BY_ASC(3,"价格升序"),
    /**价格降序*/
    BY_DESC(4,"价格降序");

    public int value;
    public String label;

    SortType(int value, String label){
        this.value = value;
        this.label = label;
    }

    /**
     * Scans the constants in order; an unmatched value returns the default sort label, so for
     * example 0 gives 默认排序.
     */
    public static String getLabel(int value){
        for(SortType type: SortType.values()){
            if(value == type.value){
                return type.label;
            }
        }
        return DEFAULT.label;
    }
}
