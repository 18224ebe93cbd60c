/*
 * Transfer target user id, amount and a verification code.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class TransferRequest extends BaseModel {
    //转赠对象
    public Long transferToUserId;
    //转赠金额
    public Double transferDeposit;
    //转赠校验号
    public String transferCode;
}
