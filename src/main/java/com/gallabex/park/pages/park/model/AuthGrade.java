/*
 * Grade record whose boxed fields stay null when unset; levelResId is a primitive int that
 * defaults to 0.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class AuthGrade extends BaseModel {
    public Integer id;
    public String name;//葬友等级英文名称
    public Double hot;//等级故事值
    public String description;//	等级名称
    public Integer needMemo;//达到等级需完成认证人数
    //TAG 自定义字段
    public int levelResId;
}
