/*
 * Goods item record with name, picture, start and end times, sales, and a related record given by
 * relaId and relaType.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class GoodsSpu extends BaseModel {

	public Integer id;
	public Integer goodsSpuId;
	public String name;
	public String picture;
	public String startTime;
	public String endTime;
	public Integer relaId;
	public Integer sales;
	public Integer relaType;
}
