/*
 * One feedback entry with its text, a picture list and the creation time.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class Suggestion extends BaseModel {

    //主键ID
    public Integer id;


    //反馈内容
    public String content;

    /**
     * 图片
     */
    public List<String> pictures;

    //创建时间
    public String createTime;

    /**
     * A separate field from id. Both are boxed Integers.
     */
    public Integer suggestionId;
}
