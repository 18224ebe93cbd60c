/*
 * Short user profile used as a list item; because getItemType returns multiEntityType, a
 * multi-type adapter can mix user rows with label rows built by the two-argument constructor.
 */
package com.gallabex.park.pages.find.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gallabex.park.model.BaseModel;

public class SimpleUserInfo extends BaseModel implements MultiItemEntity {

	public Long userId;
	public String nickname;
	/** 排名 */
	public Integer grade;
	/** 推广人数 */
	public Integer profitor;
	/** 协助人数*/
	public Integer hepler;
	/** 是否已认证 0否1是2审核中 */
	public Integer validated;
	/** 认证名称 */
	public String validatedName;
	/** 头像 */
	public String avatar;
	/** 大头像 */
	public String bigAvatar;
	/** 好友申请时间 */
	public String applyTime;
	/** 好友申请留言 */
	public String applyMessage;


	/**
	 * Row type reported by getItemType; it is 0 unless set by the two-argument constructor or
	 * assigned directly.
	 */
	public int multiEntityType;

	// 0 正式好友, 1 待处理好友, 2 请求好友, 3 陌生人
	public int relationStatus;

	public String friendLabel;

	public SimpleUserInfo() {
	}

	/**
	 * 仅用在构造好友列表的相关标志位
	 */
	public SimpleUserInfo(int multiEntityType, String friendLabel) {
		this();
		this.multiEntityType = multiEntityType;
		this.friendLabel = friendLabel;
	}

	@Override
	public int getItemType() {
		return multiEntityType;
	}
	
	/**
	 * 待新好友页，是否选中。
	 */
	public boolean isChecked;
}
