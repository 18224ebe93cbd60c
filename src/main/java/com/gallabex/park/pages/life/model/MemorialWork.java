/*
 * Data holder for a memorial work with its title, summary, publish fields, related URL, type,
 * chapter id and agree count.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class MemorialWork extends BaseModel {
    public Integer workId;

    public String title;

    public String avatar;

    public String memorialName;

    public String memorialAvatar;

    public String summary;

    public String publicTime;

    public Integer publicStatus;

    public String relateUrl;

    public String publishTime;

    public Long memorialId;

    public Integer workType;

    public Integer chapterId;

    public Integer hiddenUrl;

    /**
     * agreeCount is primitive, so an absent value reads as zero; the other numbers are boxed and
     * may be null.
     */
    public int agreeCount;
}
