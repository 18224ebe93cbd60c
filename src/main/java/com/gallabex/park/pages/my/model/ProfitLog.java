package com.gallabex.park.pages.my.model;

import com.gallabex.park.model.BaseModel;

/**
 * 佣金记录
 */
public class ProfitLog extends BaseModel {

    public Integer id; // id
    public Integer type; // 佣金服务类型
    public String createTime; // 记录时间
    /**
     * A primitive double, so an unset profit reads 0.0, unlike the boxed id.
     */
    public double profit; // 佣金额度
    public String typeName; // 佣金服务类型名称
}
