package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 预估获益
 */
public class PredictProfit extends BaseModel {

    /**
     * 日获益
     */
    public Double dayProfit;
    /**
     * 周获益
     */
    public Double weekProfit;
    /**
     * 月获益
     */
    public Double monthProfit;
    /**
     * 到期时间
     */
    public String expireTime;
    /**
     * 锁仓类型
     */
    public Integer profitType;
    /**
     * 支取日（天）
     */
    public Integer withdrawDay;
    /**
     * 支取类型
     */
    public Integer withdrawType;
    /**
     * 年收益
     */
    public Double yearProfit;
    /**
     * 预估日年化收益
     */
    public Double predictProfitPercent;
    /**
     * 锁仓额
     */
    public Double lockAmount;
    /**
     * 快照收益
     */
    public Double totalProfit;
}
