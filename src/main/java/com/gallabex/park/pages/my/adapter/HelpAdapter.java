/*
 * Binds each HelpModel to a row showing its title and content text; the row has no clickable
 * children.
 */
package com.gallabex.park.pages.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.HelpModel;

public class HelpAdapter extends BaseQuickAdapter<HelpModel, BaseViewHolder> {

    public HelpAdapter() {
        super(R.layout.list_item_help);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpModel item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDesc, item.content);
    }

}
