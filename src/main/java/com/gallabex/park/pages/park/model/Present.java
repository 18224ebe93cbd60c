/*
 * Gift record whose id, sku id, spu id and amount are primitive ints that default to 0. It nests a
 * SimpleUserInfo.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;

public class Present extends BaseModel {

    public int id;
    public String name;
    public String picture;
    public String createTime;
    public String comment;
    public int goodsSkuId;
    public int goodsSpuId;
    public int goodsAmount;
    public String skuPicture;
    public String skuName;

    public SimpleUserInfo userInfo;
}
