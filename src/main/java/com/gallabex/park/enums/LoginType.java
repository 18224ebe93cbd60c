/*
 * Login modes: type 1 is password and type 2 is SMS code.
 */
package com.gallabex.park.enums;

public enum  LoginType{
    PWD_LOGIN(1),
    SMS_LOGIN(2);

    public int type;

    LoginType(int type){
        this.type = type;
    }
}
