/*
 * News record with a type, title and subtitle, picture, content, and start, end and creation
 * times.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class News extends BaseModel {

	public int id;
	public int type;
	public String title;
	public String subTitle;
	public String picture;
	public String content;
	public String startTime;
	public String endTime;
	public String createTime;
}
