/*
 * Groups a user's friend lists into pending incoming requests, requests they have sent, and
 * confirmed friends.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;

import java.util.List;

public class MyFriends extends BaseModel {

    public List<SimpleUserInfo> friendsApply; // 待通过好友
    public List<SimpleUserInfo> applyFriends; // 已申请好友
    public List<SimpleUserInfo> myFriends; // 我的好友
}
