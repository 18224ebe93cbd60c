/*
 * Request body with a display time, text content and an image list.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class MissAddRequest extends BaseModel {

	public String displayTime;
	public String content;
	public List<String> images;
}
