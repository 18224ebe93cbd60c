/*
 * Data holder with an area level and a parent id, both nullable Integers.
 */
package com.gallabex.park.pages.life.model;

import com.gallabex.park.model.BaseModel;

public class AreaRequest extends BaseModel {
    /**
     * 地区等级
     */
    public Integer level;
    /**
     * 父级id
     */
    public Integer parentId;
}
