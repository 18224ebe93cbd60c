/*
 * Tip record with an id, a title and content text.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

/**
 * 地图筛选提示
 */
public class MapTips extends BaseModel {

	public Integer id;
	public String title;
	public String content;
}
