/*
 * Pairs one trade record with a list of trade records kept under tradeHistory.
 */
package com.gallabex.park.pages.market.model;

import com.gallabex.park.model.BaseModel;

import java.util.List;

public class TradeDetail extends BaseModel {

    public TradeInfo tradeInfoDto;

    public List<TradeInfo> tradeHistory;
}
