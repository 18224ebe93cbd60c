/*
 * Data holder for a memoir: identity, tags, string timestamps, counters, pricing, creator and
 * linked memorial.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.pages.park.model.Memorial;

import java.util.List;

public class Memoir extends BaseModel {
    public Integer id;

    public List<String> tags;

    public String createTime;

    public String publicTime;

    /**
     * Counters and hotIndex are primitives, so absent values read as zero, while boxed fields such
     * as price and status can be null.
     */
    public double hotIndex;

    public Integer memoirType;

    public int commentCount;

    public int wordCount;

    public Integer status;

    public String description;

    public SimpleUserInfo creator;

    public String memoirName;

    public String avatar;

    public Long priceType;

    public int agreeCount;

    public int awardCount;

    public double awardTotal;

    public Double price;

    public int browseCount;

    public Memorial memorialInfo;
}
