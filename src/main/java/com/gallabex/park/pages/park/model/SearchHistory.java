/*
 * History entry with a primitive hotValue, a nullable status code and updateTime kept as a string.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class SearchHistory extends BaseModel {

    public Integer id;
    public String word;
    public double hotValue;
    public Integer status;//	状态（0.待审核，1.已通过，2.已拒绝，3.已删除）
    public String updateTime;
}
