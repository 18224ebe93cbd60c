/*
 * Describes one invited user: id, small and large avatars, phone, nickname, a verification flag,
 * the invite time and the invite level.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class InvitorInfo extends BaseModel {

    /**
     * Boxed Long, so a missing id stays null.
     */
    public Long userId;

    /**
     * 头像
     */
    public String avatar;

    /**
     * 手机号
     */
    public String cellphone;

    /**
     * 邀请人昵称
     */
    public String nickname;

    /**
     * 是否为实名用户
     */
    public Integer validated;

    /**
     * 邀请时间
     */
    public String invitorTime;

    /**
     * 普通邀请人，0: 普通邀请人，1:二级邀请人
     */
    public Integer invitorType;

    /**
     * 头像（大字）
     */
    public String bigAvatar;
}
