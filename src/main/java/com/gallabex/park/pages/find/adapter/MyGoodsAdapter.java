/*
 * Reuses the trade market row layout for the user's own items, showing only the main picture and
 * the name.
 */
package com.gallabex.park.pages.find.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.market.model.TradeInfo;
import com.gallabex.park.utils.GlideUtil;

/**
 * 纪念物编辑列表
 *
 */
public class MyGoodsAdapter extends BaseQuickAdapter<TradeInfo, BaseViewHolder> {

    public MyGoodsAdapter() {
        super(R.layout.list_item_trade_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeInfo record) {
        GlideUtil.showImage(helper.getView(R.id.ivGoodsMainPic), record.goodsAvatar);
        helper.setText(R.id.tvGoodsName, record.goodsName);
        helper.getView(R.id.ivLevel).setVisibility(View.GONE);

        // The trade-related parts of the shared layout are not used here; setGone with false makes
        // each of them gone.
        helper.setGone(R.id.rlInfo, false);
        helper.setGone(R.id.tvPrice, false);
        helper.setGone(R.id.flTrade, false);

        // Taps on the main picture reach the item-child-click listener with this view id.
        helper.addOnClickListener(R.id.ivGoodsMainPic);
    }
}
