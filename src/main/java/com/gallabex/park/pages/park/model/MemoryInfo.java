/*
 * Combines summary counters with lists of MemorialComment and Present objects. Unlike Memorial,
 * its id is a primitive int, so a missing id reads as 0 instead of null.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class MemoryInfo extends BaseModel {

    public int id;
    public int agreeCount;
    public int subscribeCount;
    public int presentCount;
    public int commentCount;
    public int grade;
    public int rank;//	排名
    public double hotIndex;//	热点指数
    public String name;//	名字
    public String memorialName;
    public String bornDate;//	出生日期
    public String dieDate;//	死亡日期
    public String avatar;//	头像
    public MemorialAddress address;//	地址
    public List<MemorialComment> comments;
    public List<Present> presents;

}
