/*
 * Aggregates profit figures into one overall total, a daily trend list, and breakdowns for several
 * periods.
 */
package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class ProfitStatistic extends BaseModel {

    public double allProfit; // 总收益
    public List<DayProfit> trends; // 近15天收益趋势
    /**
     * Every period field uses the same per-source TotalProfit breakdown.
     */
    public TotalProfit totalProfit; // 累计总收益
    public TotalProfit todayProfit; // 今日
    public TotalProfit yesterdayProfit; // 昨日
    public TotalProfit weekProfit; // 近一周
    public TotalProfit monthProfit; // 近一月
    public TotalProfit yearProfit; // 近一年
}
