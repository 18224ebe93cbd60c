/*
 * Withdrawal application: account, amount as a string, account type, applicant name and phone, and
 * account code.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class WithdrawApply extends BaseModel {

    public String remark; // 申请支取账户
    public String account; // 账号
    public String money; // 提现金额
    public Long accountType; // 账号类型
    public String name; // 申请人姓名
    public String phone; // 申请人手机号
    public String accountCode;
}
