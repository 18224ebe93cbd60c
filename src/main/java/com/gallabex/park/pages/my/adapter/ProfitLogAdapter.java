/*
 * Fills each profit-log row with the amount, the time, the type name and a fixed icon, so every
 * entry is shown as a gain.
 */
package com.gallabex.park.pages.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.ProfitLog;
import com.gallabex.park.utils.ViewUtil;

public class ProfitLogAdapter extends BaseQuickAdapter<ProfitLog, BaseViewHolder> {

    public ProfitLogAdapter() {
        super(R.layout.list_item_profit_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitLog item) {
        // The plus sign is added whatever the value is, and no colour is set here, unlike
        // RmbLogAdapter, which colours the same view by sign.
        helper.setText(R.id.tvMemo, "+" + ViewUtil.formatMoney(item.profit) + " memo");
        helper.setText(R.id.tvDate, item.createTime);
        helper.setText(R.id.tvTitle, item.typeName);
        helper.setImageResource(R.id.ivIcon, R.drawable.ic_manage_profit);
    }
}
