/*
 * Holds one flash trade record: the publishing and accepting users as ids plus nested summaries,
 * the trade type, the target and Memo amounts, the status code, and publish, accept, expiry and
 * update times. All times are plain strings.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;

public class FlashTrade extends BaseModel {
    /**
     * 数据ID
     */
    public Long id;

    /**
     * 抛售人ID
     */
    public Long publishUserId;
    /**
     * Nested summary that sits alongside publishUserId. The id field alone is typed Long.
     */
    public SimpleUserInfo publishUser;

    /**
     * 抛售人，相当于卖出人
     */
    public Long accpetUserId;
    public SimpleUserInfo accpetUser;


    /**
     * 交易方式:（1:卖出换成人民币；2:闪电购买兑换Memo）
     */
    public Integer tradeType;

    /**
     * 目标价格
     */
    public Double targetCount;

    /**
     * 抛售收益币数量Memo
     */
    public Double tradeMemoCount;

    /**
     * 闪电购买状态，0=挂单等待中，1=已被抢单，2=取消抛售闪电购买，作废
     * TradeStatusEnum(1已被抢单（交易中），2已完成，3已失效)
     */
    public Integer tradeStatus;

    /**
     * 挂单抢单日期
     */
    public String publishTime;
    /**
     * Acceptance time, kept as a string like the other time fields.
     */
    public String acceptTime;

    /**
     * 过期时间
     */
    public String expireTime;

    /**
     * 更新时间
     */
    public String updateTime;
}
