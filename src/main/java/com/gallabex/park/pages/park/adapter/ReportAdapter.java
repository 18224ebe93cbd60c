/*
 * Lists report reasons, each with a title, a description and a check mark.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.MemorialReport;

public class ReportAdapter extends BaseQuickAdapter<MemorialReport, BaseViewHolder> {
    public ReportAdapter() {
        super(R.layout.list_item_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemorialReport item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDesc, item.desc);
        // isChecked picks the red checked icon or the gray unchecked one, so flipping it and
        // rebinding the row switches the mark.
        helper.setImageResource(R.id.ivCheck, item.isChecked ? R.drawable.ic_red_checked : R.drawable.ic_gray_unchecked);
    }
}
