/*
 * Summary record whose boxed fields stay null when a value is omitted. It carries both id and
 * memorialId, and both hot and hotValue, as separate fields.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class Memorial extends BaseModel {
    public Integer id;

    public String name;//	人物名称
    public String memorialName;//纪念名称
    public String bornDate;//	人物生日
    public String dieDate;//	人物忌日
    public String avatar;//	人物头像
    public String mainTag;//	最新的主题标签
    public Integer isPublic;//	也已经公开
    public Double hot;//人的热度
    public Double hotValue;//	人的热度值
    public Long memorialId;
    public Integer rank;
    public Integer grade;
    public String updateTime;
}
