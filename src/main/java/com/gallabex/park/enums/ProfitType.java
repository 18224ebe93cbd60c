/*
 * Income record types keyed 0 to 11 with labels; ALL at 0 stands for every kind.
 */
package com.gallabex.park.enums;

public enum ProfitType {
    /**全部收益*/
    ALL(0,"全部收益"),
    ZHU_CE(1,"注册奖励"),
    YAO_QING(2,"邀请注册奖励"),
    WA_KUANG(3,"挖矿奖励"),
    SHAN_DUI(4,"订单收入"),
    CHONG_ZHI(5,"充值"),
    LI_WU(6,"礼物收益"),
    HUO_DONG(7,"活动奖励"),
    GUAN_LI(8,"管理奖励"),
    LIU_YAN(9,"留言奖励"),
    ZHUAN_JI(10,"传记奖励"),
    ZHUAN_ZHNAG(11,"转账收入");

    public int key;
    public String label;

    ProfitType(int key, String label){
        this.key = key;
        this.label = label;
    }

    /**
     * Scans the constants in order. Any key outside 0 to 11 yields the ALL label; for example, 12
     * gives 全部收益.
     */
    public static String getLabel(int key){
        for(ProfitType type: values()){
            if(key == type.key ){
                return type.label;
            }
        }
        return ALL.label;
    }
}
