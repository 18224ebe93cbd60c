package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 提现申请开关
 */
public class WithdrawTips extends BaseModel {

    public Integer id;//主键id
    public Integer status;  //状态
    public String title; // 标题
    public String content;//内容
    /**
     * sortOrder is boxed, so an entry without it holds null.
     */
    public Integer sortOrder;//信息排序位次
}
