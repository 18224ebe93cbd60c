/*
 * Fills goods-filter rows from TradeInfo items, showing the goods name and a selection tick. A
 * grade suffix is added for some goods.
 */
package com.gallabex.park.pages.market.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.market.model.TradeInfo;

public class GoodsListAdapter extends BaseQuickAdapter<TradeInfo, BaseViewHolder> {

    public GoodsListAdapter() {
        super(R.layout.list_item_goods_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeInfo item) {
        String goodsName = item.goodsName;
        // Goods of type 1 with a non-zero grade show the grade after the name
        if (item.goodsTypeId == 1) {
            if (item.goodsGrade != null && item.goodsGrade != 0) {
                // For example, name "Tea" with grade 3 becomes "Tea(V3)". A null or 0 grade, or
                // any other type id, leaves the name as it is.
                goodsName += "(V" + item.goodsGrade + ")";
            }
        }
        helper.setText(R.id.tvTitle, goodsName);
        // The tick shows only when the item is selected.
        helper.setGone(R.id.ivSelected, item.isSelected);
    }
}
