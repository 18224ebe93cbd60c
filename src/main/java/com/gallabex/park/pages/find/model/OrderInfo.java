/*
 * Order record naming the goods item and SKU, with original and real price, hot value, amount,
 * total price, main picture and creation time.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class OrderInfo extends BaseModel {

	public Integer id;
	public Long userId;
	public Integer payId;
	public Integer goodsSpuId;
	public String goodsSpuName;
	public Integer goodsSkuId;
	public String goodsSkuName;
	public Double originPrice;
	public Double realPrice;
	public Double hot;
	public Integer amount;
	public Double totalPrice;
	public String goodsMainPic;
	public String createTime;
}
