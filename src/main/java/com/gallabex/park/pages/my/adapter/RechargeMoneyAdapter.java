/*
 * Renders the selectable recharge amounts, each row showing the amount with a "yuan" suffix and
 * its RMB price. The item's own isSelected flag chooses between the active and normal background
 * and colours. The adapter only reads the flags, so changing the look needs the flags changed and
 * the rows bound again.
 */
package com.gallabex.park.pages.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.RechargeMoney;
import com.gallabex.park.utils.ViewUtil;

import java.math.RoundingMode;

/**
 * 充值金额
 */
public class RechargeMoneyAdapter extends BaseQuickAdapter<RechargeMoney, BaseViewHolder> {
    public RechargeMoneyAdapter() {
        super(R.layout.list_item_recharge_money);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeMoney item) {
        holder.setText(R.id.tvMoney, item.money + "yuan");
        // setScale(2, HALF_UP) rounds the price to two decimals, so 9.995 becomes 10.00 and 12.5
        // becomes 12.50.
        holder.setText(R.id.tvMoneyRmb, item.moneyRmb.setScale(2, RoundingMode.HALF_UP) + "元");
        // Both branches set the background and both text colours, because a reused holder would
        // otherwise keep the previous row's styling.
        if (item.isSelected) {
            holder.setBackgroundRes(R.id.llItemBg, R.drawable.shape_recharge_money_active);
            holder.setTextColor(R.id.tvMoney, ViewUtil.getRealColor(R.color.white));
            holder.setTextColor(R.id.tvMoneyRmb, ViewUtil.getRealColor(R.color.white));
        } else {
            holder.setBackgroundRes(R.id.llItemBg, R.drawable.shape_recharge_money_normal);
            holder.setTextColor(R.id.tvMoney, ViewUtil.getRealColor(R.color.black_333333));
            holder.setTextColor(R.id.tvMoneyRmb, ViewUtil.getRealColor(R.color.gray_999999));
        }
    }
}
