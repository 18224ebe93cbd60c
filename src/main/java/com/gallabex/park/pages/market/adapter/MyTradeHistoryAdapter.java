/*
 * Fills rows of the user's own trade history from TradeInfo: picture, name, a status label
 * coloured by status, buyer and seller lines, publish time, price, and a cancel button and trade
 * time that depend on status. A tap on cancel is reported as a child click, for the screen that
 * owns the adapter to handle.
 */
package com.gallabex.park.pages.market.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.TradeStatus;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

public class MyTradeHistoryAdapter extends BaseQuickAdapter<TradeInfo, BaseViewHolder> {

    public MyTradeHistoryAdapter() {
        super(R.layout.list_item_my_trade_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeInfo item) {
        GlideUtil.showImage(helper.getView(R.id.ivGoodsMainPic), item.goodsMainPic);
        helper.setText(R.id.tvGoodsName, item.goodsName);
        helper.setText(R.id.tvStatus, TradeStatus.getLabel(item.tradeStatus));
        // Complete is green, in progress is yellow, and every other status is grey.
        if (item.tradeStatus == TradeStatus.COMPLETE.value) {
            helper.setTextColor(R.id.tvStatus, ViewUtil.getRealColor(R.color.green_00D1A5));
        } else if (item.tradeStatus == TradeStatus.PROGRESSING.value) {
            helper.setTextColor(R.id.tvStatus, ViewUtil.getRealColor(R.color.yellow_FF8E44));
        } else {
            helper.setTextColor(R.id.tvStatus, ViewUtil.getRealColor(R.color.gray_666666));
        }
        // A missing party clears the text and hides the line, so a reused row does not show an
        // earlier name.
        if (item.sellerInfo != null) {
            helper.setText(R.id.tvSeller, "卖出方: " + item.sellerInfo.nickname);
            helper.setGone(R.id.tvSeller, true);
        } else {
            helper.setText(R.id.tvSeller, "");
            helper.setGone(R.id.tvSeller, false);
        }
        if (item.buyerInfo != null) {
            helper.setText(R.id.tvBuyer, "买入方: " + item.buyerInfo.nickname);
            helper.setGone(R.id.tvBuyer, true);
        } else {
            helper.setText(R.id.tvBuyer, "");
            helper.setGone(R.id.tvBuyer, false);
        }
        helper.setText(R.id.tvPublishTime, "发布时间: " + item.publishTime);
        helper.setText(R.id.tvPrice, "价格：" + ViewUtil.formatMoney(item.price) + "yuan");
        // Cancel shows only while the trade is in progress. Its click is registered on every row
        // anyway, so the view is set up even when hidden.
        helper.setGone(R.id.tvCancel, item.tradeStatus == TradeStatus.PROGRESSING.value);
        helper.addOnClickListener(R.id.tvCancel);
        // Trade time shows only for completed trades. Its text is set in every case and stays
        // hidden unless the trade is complete.
        helper.setGone(R.id.tvTradeTime, item.tradeStatus == TradeStatus.COMPLETE.value);
        helper.setText(R.id.tvTradeTime, "成交时间: " + item.tradeTime);
    }
}
