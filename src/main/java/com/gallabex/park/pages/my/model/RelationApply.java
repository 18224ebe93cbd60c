package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class RelationApply extends BaseModel {

    public Long userId; // 申请ID
    public String avatar; // 头像
    public String nickname; // 昵称
    public Integer grade; // 亲属等级
    /**
     * applyTime is an Integer, not a string like other times, and stays null when unset.
     */
    public Integer applyTime; // 申请时间
    public String applyMessage; // 验证消息
    public Integer validated; // 是否实名
    public Integer validatedName; //是否实名名称（0表示待认证，1表示已认证）
}
