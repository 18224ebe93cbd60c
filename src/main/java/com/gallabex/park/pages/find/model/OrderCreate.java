/*
 * Request to order an amount of one SKU of a goods item.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class OrderCreate extends BaseModel {

	public Integer goodsSpuId;
	public Integer goodsSkuId;
	public Integer amount;
}
