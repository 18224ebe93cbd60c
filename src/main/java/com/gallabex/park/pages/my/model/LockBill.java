package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 锁仓记录
 */
public class LockBill extends BaseModel {

    /**
     * 是否提前支取（0表示未提前支取，1表示已经提前支取）
     */
    public Integer withdrawType;

    /**
     * 锁仓期（一个月为单位）
     */
    public Integer lockaMonth;

    /**
     * 锁仓令牌额
     */
    public Double lockCount;

    /**
     * 锁仓编号
     */
    public Long lockId;

    /**
     * 提前支取手续费
     */
    public Double withdrawCount;

    /**
     * 获益类型： 0日收益，1月收益，2年收益
     */
    public Integer  proftType;
}
