/*
 * Mirrors the fields of MemorialInfo but leaves out canEdit, editCost and tags. It extends
 * BaseModel directly rather than MemorialRequest, so it carries none of the PageExt fields.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.life.model.LifeStoryChapter;

import java.util.ArrayList;
import java.util.List;

public class MemorialInfoRequest extends BaseModel {

    public Long id;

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
    public int albumPublic;
    public String publicFrom;//	公开来源
    public String publicTime;//	公开时间
    public int isPublic;//	公开状态0隐藏1.公开
    public String country;
    public String province;
    public String city;
    public String area;
    public Integer provinceId;
    public Integer cityId;
    public Integer countryId;
    public Integer areaId;
    public int attentioned;//	是否关注：0.未关注，1.已关注
    public String avatar;//	头像
    public MemorialAddress address;//	地址
    public ArrayList<LifeStoryChapter> lifeStory;
    /**
     * Holds strings, whereas MemorialInfo.albums holds MemorialAlbum objects, so the two lists
     * cannot be assigned to each other directly.
     */
    public List<String> albums;
    public Integer type;

}
