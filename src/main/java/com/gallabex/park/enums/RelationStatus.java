/*
 * Relation request states keyed 0 to 4, each with a display label.
 */
package com.gallabex.park.enums;

public enum  RelationStatus{
    /**待同意*/
    WAITING_CONFIRM(0, "待同意"),
    /**已关联*/
    ASSOCIATED(1, "已关联"),
    /**已拒绝*/
    REJECTED(2, "已拒绝"),
    /**等待对方确认*/
    APPLYING(3, "等待对方确认"),
    /**未同意*/
    NOT_AGREE(4, "未同意");

    public int key;
    public String label;

    RelationStatus(int key, String label){
        this.key = key;
        this.label = label;
    }

    /**
     * An unknown key returns the label for key 0, so callers cannot tell the two cases apart from
     * the text.
     */
    public static String getLabel(int key){
        for(RelationStatus status: values()){
            if(status.key == key){
                return status.label;
            }
        }
        return WAITING_CONFIRM.label;
    }
}
