/*
 * Fills rows of the general trade-history list from TradeInfo: an image, the goods name, a status
 * label coloured by status, buyer and seller lines, and the price. It sets no times, cancel button
 * or child clicks, unlike MyTradeHistoryAdapter.
 */
package com.gallabex.park.pages.market.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.TradeStatus;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

public class TradeHistoryAdapter extends BaseQuickAdapter<TradeInfo, BaseViewHolder> {

    public TradeHistoryAdapter() {
        super(R.layout.list_item_trade_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeInfo item) {
        // goodsAvatar is used when it is non-null and non-empty. Otherwise goodsMainPic is used,
        // so a null avatar falls back as well.
        if (!TextUtils.isEmpty(item.goodsAvatar)) {
            GlideUtil.showImage(helper.getView(R.id.ivGoodsMainPic), item.goodsAvatar);
        } else {
            GlideUtil.showImage(helper.getView(R.id.ivGoodsMainPic), item.goodsMainPic);
        }
        helper.setText(R.id.tvGoodsName, item.goodsName);
        helper.setText(R.id.tvStatus, TradeStatus.getLabel(item.tradeStatus));
        // Complete is green, in progress is yellow, and any other status is grey.
        if (item.tradeStatus == TradeStatus.COMPLETE.value) {
            helper.setTextColor(R.id.tvStatus, ViewUtil.getRealColor(R.color.green_00D1A5));
        } else if (item.tradeStatus == TradeStatus.PROGRESSING.value) {
            helper.setTextColor(R.id.tvStatus, ViewUtil.getRealColor(R.color.yellow_FF8E44));
        } else {
            helper.setTextColor(R.id.tvStatus, ViewUtil.getRealColor(R.color.gray_666666));
        }
        // When seller or buyer info is null, the line is cleared and hidden, so a reused row shows
        // no earlier party.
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
        // The label and "yuan" wrap the value returned by formatMoney.
        helper.setText(R.id.tvPrice, "价格：" + ViewUtil.formatMoney(item.price) + "yuan");
    }
}
