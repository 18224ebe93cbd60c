/*
 * Flash trade states with integer codes and labels; ALL uses -1 as a filter value.
 */
package com.gallabex.park.enums;

public enum FlashTradeStatus {
    ALL(-1,"全部"),
    CANCELED(0,"已取消"),
    PROGRESSING(1,"进行中"),
    FINISHED(2,"已完成");

    public Integer status;
    public String label;

    FlashTradeStatus(int status, String label){
        this.status = status;
        this.label = label;
    }

    /**
     * A null status, or any code outside -1 to 2, yields an empty string.
     */
    public static String getLabel(Integer status){
        if(status == null){
            return "";
        }
        for(FlashTradeStatus item: FlashTradeStatus.values()){
            if(item.status.compareTo(status) == 0){
                return item.label;
            }
        }
        return "";
    }
}
