/*
 * Entry with content text tied to a memorial and a user, plus browse, agree and comment counters.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class MemorialMiss extends BaseModel {

	public Long id;
	public Long memorialId;
	public Long userId;
	public String content;
	public int browseCount;
	public int agreeCount;
	public int commentCount;
}
