/*
 * Plain data holder for a goods type: its id, remark and name.
 */
package com.gallabex.park.pages.market.model;

import com.gallabex.park.model.BaseModel;

public class GoodsType extends BaseModel {

    public Integer id;

    public String remark;

    public String typeName;
}
