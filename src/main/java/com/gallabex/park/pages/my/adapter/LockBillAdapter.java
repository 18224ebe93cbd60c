/*
 * Binds each MemoLockerDetail to a row showing its lock time and three amounts run through
 * ViewUtil.formatMoney, with a withdraw button per row.
 */
package com.gallabex.park.pages.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.MemoLockerDetail;
import com.gallabex.park.utils.ViewUtil;

public class LockBillAdapter extends BaseQuickAdapter<MemoLockerDetail, BaseViewHolder> {

    public LockBillAdapter() {
        super(R.layout.list_item_lock_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemoLockerDetail entity) {
        helper.setText(R.id.tvLockTime, entity.lockTime);
        // The "%s" format passes the formatted money string through unchanged; the same holds for
        // the two amounts below.
        helper.setText(R.id.tvLockAmount, String.format("%s", ViewUtil.formatMoney(entity.lockAmount)));
        helper.setText(R.id.tvProfitAvaliable, String.format("%s", ViewUtil.formatMoney(entity.profitAvailable)));
        helper.setText(R.id.tvDayProfitPercent, String.format("%s", ViewUtil.formatMoney(entity.dayProfitPercent)));
        // Withdraw taps reach the list's child click listener, which gets the row position and can
        // look up the matching MemoLockerDetail.
        helper.addOnClickListener(R.id.tvWithdraw);
    }

}
