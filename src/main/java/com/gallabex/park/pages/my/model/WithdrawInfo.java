package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class WithdrawInfo extends BaseModel {

    public Integer id;          //主键id
    public Integer userId;         //买家id
    public Integer money;     //提现金额
    public Integer status;  //提现状态(0待处理,1成功,2失败，3拒绝)
    public String payTime;          //打款时间
    public String createTime;          //提交时间
    public String statusName;
    public String account;//账号（支付宝账号、银行卡号）
    public String accountName;//户名（开户名称：支付宝、银行卡户名）

    /**
     * The charge percent, payMoney and serviceCharge are independent Integers; this class never
     * derives payMoney from money and the charge.
     */
    public Integer serviceChargePercent; //手续费比例
    public Integer payMoney; //实际打款金额
    public Integer serviceCharge; //手续费
    public String withdrawTypeName; //供给给前端数据
    public Integer withdrawType; //0 提现到支付宝、微信 、银行卡    1:秒到卡账户（立即到账 10%服务费）   2:兑换MEMO  3:兑换余额
    public String accountRemark; //银行卡备注
}
