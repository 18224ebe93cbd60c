/*
 * Fills each market row from a TradeInfo: goods picture and name, a grade badge, the seller's
 * avatar and nickname, the formatted price and a coloured trade button. Goods types 1 and 2 get a
 * pink buy label with no count. Type 3 gets a green sell label and a buy-order count. Taps on the
 * trade frame and the goods picture are reported as child clicks, so the screen that owns the
 * adapter handles them through its child-click listener.
 */
package com.gallabex.park.pages.market.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MarketAdapter extends BaseQuickAdapter<TradeInfo, BaseViewHolder> {

    public MarketAdapter() {
        super(R.layout.list_item_trade_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeInfo item) {
        GlideUtil.showImage(helper.getView(R.id.ivGoodsMainPic), item.goodsMainPic);
        helper.setText(R.id.tvGoodsName, item.goodsName);
        ImageView ivLevel = helper.getView(R.id.ivLevel);
        // A null grade and a grade with no drawable (-1 from getLevelDrawableRes) both hide the
        // badge and drop its click listener.
        if (item.goodsGrade != null) {
            int resLevel = ViewUtil.getLevelDrawableRes(item.goodsGrade);
            if (resLevel == -1) {
                ivLevel.setVisibility(View.GONE);
                ivLevel.setOnClickListener(null);
            } else {
                ivLevel.setVisibility(View.VISIBLE);
                ivLevel.setImageResource(resLevel);
            }
        } else {
            ivLevel.setVisibility(View.GONE);
            ivLevel.setOnClickListener(null);
        }
        if (item.sellerInfo != null) {
            // The seller's avatar and name appear only when seller info is present. Otherwise both
            // are hidden, so a reused row shows no earlier seller.
            GlideUtil.showImage(helper.getView(R.id.ivAvatar), item.sellerInfo.avatar);
            helper.setText(R.id.tvName, item.sellerInfo.nickname);
            helper.setGone(R.id.tvName, true);
            helper.setGone(R.id.ivAvatar, true);
        } else {
            helper.setGone(R.id.tvName, false);
            helper.setGone(R.id.ivAvatar, false);
        }
        // Price text is the output of ViewUtil.formatMoney with "yuan" appended.
        helper.setText(R.id.tvPrice, ViewUtil.formatMoney(item.price) + "yuan");
        QMUIRadiusImageView ivTrade = helper.getView(R.id.ivTrade);
        // Stays empty unless a type-3 item has a goodsCount.
        String count = "";
        // Fill, border, selected border and selected mask all get the same colour, so the button
        // looks the same when pressed.
        if (item.goodsType == 2 || item.goodsType == 1) {
            helper.setText(R.id.tvTrade, "买");
            ivTrade.setImageResource(R.color.pink_FE6F72);
            ivTrade.setBorderColor(ViewUtil.getRealColor(R.color.pink_FE6F72));
            ivTrade.setSelectedBorderColor(ViewUtil.getRealColor(R.color.pink_FE6F72));
            ivTrade.setSelectedMaskColor(ViewUtil.getRealColor(R.color.pink_FE6F72));
            helper.setText(R.id.tvCount, count);
            helper.setGone(R.id.tvCount, false);
        } else if (item.goodsType == 3) {
            helper.setText(R.id.tvTrade, "卖");
            ivTrade.setImageResource(R.color.green_00b894);
            ivTrade.setBorderColor(ViewUtil.getRealColor(R.color.green_00b894));
            ivTrade.setSelectedBorderColor(ViewUtil.getRealColor(R.color.green_00b894));
            ivTrade.setSelectedMaskColor(ViewUtil.getRealColor(R.color.green_00b894));
            if (item.goodsCount != null) {
                // For example, goodsCount 5 gives the label followed by 5. A null count leaves the
                // text empty, but tvCount is still shown.
                count = "买单数量：" + item.goodsCount;
            }
            helper.setText(R.id.tvCount, count);
            helper.setGone(R.id.tvCount, true);
        }
        // Child clicks go to the adapter's OnItemChildClickListener, not to the row's item click.
        helper.addOnClickListener(R.id.flTrade);
        helper.addOnClickListener(R.id.ivGoodsMainPic);
    }
}
