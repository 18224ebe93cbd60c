/*
 * Request for life-story calls, adding title, content, picture and chapter id to the inherited
 * memorial request fields.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.pages.park.model.MemorialRequest;

public class LifeStoryRequest extends MemorialRequest {
    public String title;

    public String content;

    public String picture;

    public Long lifeStoryChapterId;
}
