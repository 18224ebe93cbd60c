/*
 * Request that carries a target id, content text, a status code and a background value.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class MissRequest extends BaseModel {

	/** 点赞、取消点赞为missId，评论为commentId */
	public Long missId;
	public String content;
	/** 1点赞，2取消点赞 */
	public Integer status;
	/** 评论背景 */
	public String background;
}
