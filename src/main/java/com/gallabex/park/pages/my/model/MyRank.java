/*
 * A page of leaderboard rows with the total count and the caller's own rank.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class MyRank extends BaseModel {

    public Integer totalCount; // 总数据
    public Integer myRank; // 我的排名
    public List<MemoRank> rankList;
}
