/*
 * Variant of a goods item with its picture, prices, sales and price type; isSelected holds the
 * goods dialog's tag selection.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class GoodsSku extends BaseModel {

	public Integer id;
	public Integer goodsSpuId;
	public String skuName;
	public String skuPicture;
	public Double originPrice;
	public Double realPrice;
	public Double hot;
	public Integer sales;
	public Long priceType;
	public boolean isSelected;
}
