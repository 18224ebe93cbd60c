/*
 * Query parameters for trade calls, adding goods, trade, price and sort filters to the paging
 * fields inherited from PageExt.
 */
package com.gallabex.park.pages.market.model;

import com.gallabex.park.model.PageExt;

public class TradeRequest extends PageExt {

    public Integer goodsCategory;

    public Integer goodsType;

    public Integer tradeId;

    public Integer type;

    public Integer goodsCount;

    /**
     * The price is carried as text here, while TradeInfo holds it as a Double.
     */
    public String price;

    public Long goodsId;

    public Integer sortType;
}
