/*
 * Snapshot of one lock record: withdrawal terms, profit mode, accumulated and daily figures, the
 * lock amount and times, the owner and the record id.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * Every field is boxed, so any value the source omits stays null rather than zero. Times are plain
 * strings.
 */
public class MemoLockerDetail extends BaseModel {
    /**
     * 支取日 30， 90， 365
     */
    public Integer withdrawDay;
    /**
     * （1=标准支取，2=提前支取，提前支取有一定的手续费产生）
     */
    public Integer withdrawType;
    /**
     * 获益模式（1=日获益；2=周获益度模式）
     */
    public Integer profitType;
    /**
     * 累计可提取 Memo
     */
    public Double profitAvailable;
    /**
     * 日生说
     */
    public Double dayProfit;
    /**
     * 累计总收益
     */
    public Double profitTotal;
    /**
     * 预计日年化收益
     */
    public Double dayProfitPercent;
    /**
     * 最后提取时间
     */
    public String lastWithdrawTime;
    /**
     * 锁仓额
     */
    public Double lockAmount;
    /**
     * 锁仓时间
     */
    public String lockTime;
    /**
     * 用户ID
     */
    public Long userId;
    /**
     * 到期日
     */
    public String expireTime;

    /**
     * 识别码
     */
    public Long id;
}
