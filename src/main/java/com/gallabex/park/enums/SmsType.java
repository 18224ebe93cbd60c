/*
 * Purposes of an SMS code, numbered 1 to 6 from register to transfer.
 */
package com.gallabex.park.enums;

public enum SmsType{
    REGISTER(1),
    LOGIN(2),
    RESET_PWD(3),
    AUTH(4),
    SERVICE(5),
    TRANSFER(6);

    public int type;

    SmsType(int type){
        this.type = type;
    }
}
