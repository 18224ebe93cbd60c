/*
 * Present record in which status is a nullable Integer, while goodsAmount and hot are primitives
 * that default to 0. Times are kept as strings.
 */
package com.gallabex.park.pages.park.model;

import com.gallabex.park.model.BaseModel;

public class MemorialPresent extends BaseModel {

    public Integer id;
    public String createTime;
    public Long memorialId;
    public Integer goodsSpuId; // 礼物spuId
    public Integer goodsSkuId; // 礼物规格
    public int goodsAmount;
    public Long userId;
    public Integer status; //0：待支付，1：已支付, 2:已失效
    public String expireTime;
    public int hot;
}
