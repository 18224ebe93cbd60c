/*
 * Data holder for a memorial will: title, content, owner ids, string timestamps, pictures, and
 * lists of profitor and helper users.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;

import java.util.List;

public class MemorialWill extends BaseModel {
    public Integer id;

    public String title;

    public String content;

    public Long memorialId;

    public Long userId;

    public String createTime;

    public String updateTime;

    public String publicTime;

    public List<String> pictures;

    /**
     * Profitors and helpers are full user info objects here, whereas WillRequest sends them as
     * Long ids.
     */
    public List<SimpleUserInfo> profitors;

    public List<SimpleUserInfo> helpers;

}
