/*
 * Data holder linking a memorial to another memorial, with the relation text, status, public flag
 * and the other memorial's name and avatar.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class MemorialRelation extends BaseModel {
    public Integer id;

    public Long memorialId;

    public Long relationMemorialId;

    public String relation;

    public Integer status;

    public String relationMemorialAvatar;

    public String relationMemorialName;

    public Integer isPublic;
}
