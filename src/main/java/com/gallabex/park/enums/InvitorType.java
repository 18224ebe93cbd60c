/*
 * Invitation levels: key 1 is direct and key 2 is second level, each with a label.
 */
package com.gallabex.park.enums;

public enum InvitorType {
    /**一级邀请;*/
    FIRST(1,"直接邀请"),
    /**二级邀请*/
    SECOND(2,"二级邀请");

    public int key;
    public String label;

    InvitorType(int key, String label){
        this.key = key;
        this.label = label;
    }

    /**
     * Unknown keys return the direct invitation label.
     */
    public static String getLabel(int key){
        for(InvitorType value: InvitorType.values()){
            if(value.key == key){
                return value.label;
            }
        }
        return FIRST.label;
    }
}
