/*
 * Fills goods-filter rows from GoodsCategory items, showing each category name and a tick only for
 * selected items.
 */
package com.gallabex.park.pages.market.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.market.model.GoodsCategory;

public class GoodsCategoryAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {

    public GoodsCategoryAdapter() {
        super(R.layout.list_item_goods_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategory item) {
        helper.setText(R.id.tvTitle, item.categoryName);
        // setGone shows ivSelected when isSelected is true and removes it from the layout
        // otherwise.
        helper.setGone(R.id.ivSelected, item.isSelected);
    }
}
