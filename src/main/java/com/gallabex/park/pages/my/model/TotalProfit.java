/*
 * Breaks a profit total into per-source amounts: memorial, memoir, presents, comments,
 * consumption, invites, mine and manager.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * Every field is a primitive double, so absent values read as 0.0 rather than null.
 */
public class TotalProfit extends BaseModel {

    /**
     * 获益合计
     */
    public double totalProfit;
    /**
     * 纪念馆获益
     */
    public double memorialProfit;
    /**
     * 纪念（文章）获益
     */
    public double memoirProfit;
    /**
     * 送礼获益
     */
    public double totalPresentProfit;
    /**
     * 评论获益
     */
    public double totalCommentProfit;
    /**
     * 消费获益
     */
    public double totalConsumeProfit;
    /**
     * 邀请人获益
     */
    public double inviteProfit;
    /**
     * 守护者获益
     */
    public double mineProfit;
    /**
     * 管理员获益
     */
    public double totalManagerProfit;
}
