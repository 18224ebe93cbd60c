/*
 * User page record with nickname, background, avatars, and comment, agree and present counts.
 */
package com.gallabex.park.pages.find.model;

import com.gallabex.park.model.BaseModel;

public class UserCenter extends BaseModel {

	public Integer id;
	public Long userId;
	public String nickname;
	public String background;
	public String avatar;
	public String bigAvatar;
	public Integer commentCount;
	public Integer agreeCount;
	public Integer presentCount;
}
