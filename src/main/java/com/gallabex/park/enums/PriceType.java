/*
 * Currencies: value 1 is memo and 2 is yuan, the reverse of the numbering in GoodsPriceType.
 */
package com.gallabex.park.enums;

public enum  PriceType{
    MEMO(1, "memo"),
    YUAN(2, "yuan");

    public long value;
    public String label;

    PriceType(int value, String label){
        this.value = value;
        this.label = label;
    }

    /**
     * Unmatched values fall back to the memo label.
     */
    public static String getLabel(long value){
        for(PriceType type: PriceType.values()){
            if(value == type.value){
                return type.label;
            }
        }
        return MEMO.label;
    }
}
