/*
 * Shows each MapTips entry as a title and description pair, reusing the help list item layout.
 */
package com.gallabex.park.pages.find.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.MapTips;

public class MapTipsAdapter extends BaseQuickAdapter<MapTips, BaseViewHolder> {

    public MapTipsAdapter() {
        super(R.layout.list_item_help);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapTips record) {
        helper.setText(R.id.tvTitle, record.title);
        // The description view is filled from the record's content field.
        helper.setText(R.id.tvDesc, record.content);
    }
}
