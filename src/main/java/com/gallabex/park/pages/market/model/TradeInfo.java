/*
 * Flat data holder for one trade: the goods, price, status, times, and buyer and seller, each
 * given both as an id and as a SimpleUserInfo.
 */
package com.gallabex.park.pages.market.model;

import com.gallabex.park.model.BaseModel;
import com.gallabex.park.pages.find.model.SimpleUserInfo;

public class TradeInfo extends BaseModel {

    public Integer goodsCategory;

    public Integer goodsType;

    public String goodsMainPic;

    public Integer tradeId;

    public String goodsDescription;

    public String tradeStatusName;

    /**
     * Boxed numeric fields stay null, not zero, when a value is absent; the two boolean fields
     * default to false.
     */
    public Double price;

    public Integer goodsGrade;

    public Integer goodsTypeId;

    public Integer sellerUserId;

    public String goodsAvatar;

    public Integer goodsCount;

    public String tradeTime;

    public String publishTime;

    public String goodsName;

    public Integer buyerUserId;

    public Integer tradeStatus;

    public Long goodsId;

    public Double commissionRate;

    public boolean isSelected;

    public boolean showGoodsDescription;

    /**
     * The user objects sit beside sellerUserId and buyerUserId, and nothing in this class keeps
     * the two forms in step.
     */
    public SimpleUserInfo sellerInfo;

    public SimpleUserInfo buyerInfo;

}
