/*
 * Shows one dictionary entry per row of list_item_profit_type, binding only its name to the title
 * view; the row layout is all this adapter adds.
 */
package com.gallabex.park.pages.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.DictBean;

public class ProfitTypeAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> {

    public ProfitTypeAdapter(){
        super(R.layout.list_item_profit_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        helper.setText(R.id.tvTitle, item.name);
    }
}
