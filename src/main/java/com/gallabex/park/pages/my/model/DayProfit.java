/*
 * Holds one day's profit figure with an optional display tag.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

public class DayProfit extends BaseModel {
    public String day; // 日期
    public float profit; // 当日收益memo
    public String tag; // 提示 如：今天
}
