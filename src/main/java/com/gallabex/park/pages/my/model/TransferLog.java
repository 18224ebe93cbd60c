/*
 * One transfer entry: sender and receiver ids and summaries, a display title and user, the amount
 * and the type.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;

/**
 * 转账记录
 */
public class TransferLog extends BaseModel {

    public String transferTime; // 流水记录创建时间
    /**
     * The amount is held as a String, not a number.
     */
    public String memoCount; // 交易数字
    /**
     * User ids are Integer here.
     */
    public Integer fromUserId; // 出货人ID
    public SimpleUserInfo fromUser; // 出货人判断
    public Integer toUserId; // 收货人ID
    public String displayTitle; // 显示标题
    public SimpleUserInfo displayUser; //显示用户，以此判断是进还是出
    public SimpleUserInfo toUser; // 收货人
    public Integer type; // 交易类型
}
