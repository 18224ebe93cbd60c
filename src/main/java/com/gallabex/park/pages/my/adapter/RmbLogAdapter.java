/*
 * Lists RMB change records with the same row layout as profit logs. Unlike ProfitLogAdapter, it
 * shows the signed amount without a plus sign and colours it by sign.
 */
package com.gallabex.park.pages.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.ProfitLog;
import com.gallabex.park.utils.ViewUtil;

/**
 * 人民币零钱记录
 */
public class RmbLogAdapter extends BaseQuickAdapter<ProfitLog, BaseViewHolder> {

    public RmbLogAdapter() {
        super(R.layout.list_item_profit_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitLog item) {
        helper.setText(R.id.tvMemo, ViewUtil.formatMoney(item.profit));
        // Zero counts as non-negative and stays dark, while a negative amount such as -5.0 turns
        // red. Both branches set a colour so a reused row never keeps the old one.
        if (item.profit >= 0) {
            helper.setTextColor(R.id.tvMemo, ViewUtil.getRealColor(R.color.black_333333));
        } else {
            helper.setTextColor(R.id.tvMemo, ViewUtil.getRealColor(R.color.red_FF696D));
        }
        helper.setText(R.id.tvDate, item.createTime);
        helper.setText(R.id.tvTitle, item.typeName);
        helper.setImageResource(R.id.ivIcon, R.drawable.ic_manage_profit);
    }
}
