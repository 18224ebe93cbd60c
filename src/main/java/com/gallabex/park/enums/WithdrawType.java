/*
 * Withdrawal channels: value 0 is WeChat, 1 is Alipay and 2 is bank card.
 */
package com.gallabex.park.enums;

public enum WithdrawType {
    WEI_XIN(0,"微信"),
    ALI_PAY(1,"支付宝"),
    CARD(2,"银行卡");

    public int value;
    public String label;

    WithdrawType(int value, String label){
        this.value = value;
        this.label = label;
    }

    /**
     * Unmatched values return the WeChat label, the same as value 0.
     */
    public static String getLabel(int value){
        for(WithdrawType type: WithdrawType.values()){
             if(value == type.value){
                 return type.label;
             }
        }
        return WEI_XIN.label;
    }
}
