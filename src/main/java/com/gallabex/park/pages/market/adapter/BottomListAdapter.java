/*
 * Fills each row of the profit-type item layout from a DictBean, putting only its name in tvTitle
 * and setting no click handling or selection mark.
 */
package com.gallabex.park.pages.market.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.DictBean;

public class BottomListAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> {

    public BottomListAdapter() {
        super(R.layout.list_item_profit_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        helper.setText(R.id.tvTitle, item.name);
    }
}
