/*
 * One leaderboard row: position, user id, small and large avatar, nickname and amount.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class MemoRank extends BaseModel {

    public Integer rank; // 排行
    public Long userId; // 用户ID
    public String avatar; // 用户头像
    public String bigAvatar; // 用户头像（大图）
    public String nickname; // 用户昵称

    /**
     * Boxed Double, so it is null when absent.
     */
    public Double memo; // 获益Memo
}
