/*
 * Data holder for a life-story chapter; the detail fragment shows its title, detail and picture.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class LifeStoryChapter extends BaseModel {
    public Long id;

    public String title;

    public String detail;

    public String picture;

    public String createTime;
}
