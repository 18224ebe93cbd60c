/*
 * Trade states: value 0 is cancelled, 1 is in progress and 2 is complete, each with a label.
 */
package com.gallabex.park.enums;

public enum TradeStatus {
    /**已取消*/
    CANCEL(0,"已取消"),
    /**交易中*/
    PROGRESSING(1,"交易中"),
    /**交易成功*/
    COMPLETE(2,"交易成功");

    public int value;
    public String label;

    TradeStatus(int value, String label){
        this.value = value;
        this.label = label;
    }

    /**
     * Unknown values return the cancelled label, so for example 5 reads as cancelled.
     */
    public static String getLabel(int value){
        for (TradeStatus status: TradeStatus.values()){
            if(value == status.value){
                return status.label;
            }
        }
        return CANCEL.label;
    }
}
