/*
 * Exchange directions with labels: value 1 is memo to yuan and 2 is yuan to memo. There is no
 * lookup method.
 */
package com.gallabex.park.enums;

public enum  TradeTypeEnum {
    /**memo兑换yuan*/
    MEMO_TO_YUAN(1, "memo兑换yuan"),
    /**yuan兑换memo*/
    YUAN_TO_MEMO(2, "yuan兑换memo");

    public int value;
    public String label;

    TradeTypeEnum(int value, String label){
        this.value = value;
        this.label = label;
    }

}
