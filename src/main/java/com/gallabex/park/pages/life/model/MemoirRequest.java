/*
 * Request body holding memoir metadata, pricing, linked memorial ids and chapter fields such as
 * name, content and pictures.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class MemoirRequest extends BaseModel {
    /**
     * 成册id
     */
    public Integer memoirId;
    /**
     * 成册名
     */
    public String memoirName;
    /**
     * 描述
     */
    public String description;
    /**
     * 标签
     */
    public String tags;
    /**
     * 成册/章节类型
     */
    public Integer memoirType;
    /**
     * 发布时间
     */
    public String publicTime;
    /**
     * 价格
     */
    public Double price;
    /**
     * 价格类型
     */
    public Long priceType;
    /**
     * 公墓ids
     */
    public List<Long> memorialIds;

    /**
     * The fields below carry chapter data, and a single memorialId alongside the memorialIds list.
     */
    public String avatar;

    public Integer memoirChapterId;

    public String chapterName;

    public String content;

    public List<String> pictures;

    public Long memorialId;
}
