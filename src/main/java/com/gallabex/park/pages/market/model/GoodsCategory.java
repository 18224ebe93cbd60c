/*
 * Plain data holder for a goods category, linked to a goods type through typeId.
 */
package com.gallabex.park.pages.market.model;

import com.gallabex.park.model.BaseModel;

public class GoodsCategory extends BaseModel {

    public Integer id;

    public String remark;

    public Integer typeId;

    public String categoryName;

    public boolean isSelected;
}
