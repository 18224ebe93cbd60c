/*
 * Shows withdrawal tips in the help list row layout, binding each tip's title and content to the
 * title and description views with no formatting.
 */
package com.gallabex.park.pages.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.WithdrawTips;

public class WithdrawTipsAdapter extends BaseQuickAdapter<WithdrawTips, BaseViewHolder>{

    public WithdrawTipsAdapter() {
        super(R.layout.list_item_help);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WithdrawTips item) {
        baseViewHolder.setText(R.id.tvTitle,item.title);
        baseViewHolder.setText(R.id.tvDesc,item.content);
    }
}
