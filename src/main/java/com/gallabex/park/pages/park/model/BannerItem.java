/*
 * Banner entry with an image URL, a link and several optional target ids. Boxed ids stay null when
 * absent, and resId defaults to 0.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class BannerItem extends BaseModel {

    public Integer id;
    public String imageUrl;
    public String link;
    public Integer redirectType;
    public Integer redirectId;
    public Long memorialId;
    public Integer helperId;
    public Integer newsId;
    public Integer workId;
    public Integer position;
    public int resId;

}
