/*
 * Price currencies for goods: value 1 is yuan and 2 is memo. PriceType numbers them the other way
 * round.
 */
package com.gallabex.park.enums;

public enum GoodsPriceType {
    YUAN(1, "yuan"),
    MEMO(2, "memo");

    public long value;
    public String label;

    GoodsPriceType(int value, String label){
        this.value = value;
        this.label = label;
    }

    /**
     * Any value other than 1 or 2 returns the memo label.
     */
    public static String getLabel(long value){
        for(GoodsPriceType type: GoodsPriceType.values()){
            if(value == type.value){
                return type.label;
            }
        }
        return MEMO.label;
    }
}
