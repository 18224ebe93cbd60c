/*
 * Adapter over Classify items that uses the list_item_legend row layout. Its convert method writes
 * no item data into the row views.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.Classify;

public class ClassifyAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {
    public ClassifyAdapter(){
        super(R.layout.list_item_legend);
    }
    @Override
    protected void convert(BaseViewHolder helper,Classify item) {

    }
}
