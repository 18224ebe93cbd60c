/*
 * Withdrawal status info, with every field held as a String.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 提现申请开关
 */
public class RmbWithdrawTips extends BaseModel {

    public String canApplyCount; // 可申请序号
    public String totalMoney; // 总金额
    public String tips; // 是否关闭提现申请
}
