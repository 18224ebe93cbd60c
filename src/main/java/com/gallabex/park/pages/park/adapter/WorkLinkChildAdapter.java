/*
 * Binds each MemorialWork to a list_item_work_link row, filling in the title, the link and a
 * labelled publish time, and toggles the link by hiddenUrl.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.life.model.MemorialWork;

public class WorkLinkChildAdapter extends BaseQuickAdapter<MemorialWork, BaseViewHolder> {

    public WorkLinkChildAdapter() {
        super(R.layout.list_item_work_link);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemorialWork item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvLink, item.relateUrl);
        helper.setText(R.id.tvPublicTime,"公开时间："+item.publicTime);
        // Passes false only when hiddenUrl is 1. A null hiddenUrl yields true, and the null check
        // keeps unboxing from failing.
        helper.setGone(R.id.tvLink,!(item.hiddenUrl != null && item.hiddenUrl ==1));
    }
}
