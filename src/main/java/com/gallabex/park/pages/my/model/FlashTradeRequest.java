/*
 * Paging request for flash trades, carrying id bounds, a single trade id, the trade type, amounts
 * and a status filter.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.PageExt;

public class FlashTradeRequest extends PageExt {
    /**
     * maxId and minId are boxed, so either bound can be left null.
     */
    public Long maxId;
    public Long minId;
    public Long flashTradeId;

    /**
     * 交易方式:（1:卖出买入Memo；2:闪电购买兑换Memo）
     */
    public Integer tradeType;

    /**
     * 抢单时设置想要得到人民币金额
     */
    public Double targetRmbCount;

    /**
     *  挂单时填写抛售Memo数量
     */
    public Double tradeMemoCount;

    /**
     * 筛选卖出订单（-1:全部；1已被抢单（交易中），2已完成，3已失效）
     */
    public Integer flashTradeStatus;
}
