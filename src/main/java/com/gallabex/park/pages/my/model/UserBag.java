/*
 * One inventory item: owner, product and SKU ids and names, main picture, count and a selection
 * flag.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class UserBag extends BaseModel {
    public Integer id;
    public Long userId;
    public Integer goodsSkuId;
    public String goodsSpuName; //商品名称
    public Integer goodsSpuId;
    public String goodsSkuName; //sku 商品规格名称
    public String goodsMainPic; //商品主图
    /**
     * Primitive int, so it defaults to 0.
     */
    public int goodsCount; //商品数量
    public boolean isSelected;
}
