/*
 * Binds FlashTrade orders to rows. The trade type decides which amount sits on the left and its
 * colour, and the FlashTradeType fixed at construction decides how much of the header appears. The
 * current user id is read from CacheUtil once, in the constructor. It is used to show the avatar
 * and name only on the user's own orders. In this adapter library setGone(id, true) makes a view
 * visible and setGone(id, false) makes it gone, so every true below shows a view.
 */
package com.gallabex.park.pages.my.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.enums.FlashTradeStatus;
import com.gallabex.park.enums.FlashTradeType;
import com.gallabex.park.enums.TradeTypeEnum;
import com.gallabex.park.model.User;
import com.gallabex.park.pages.my.model.FlashTrade;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;
import com.yc.framework.android.core.util.DateUtils;

public class FlashTradeAdapter extends BaseQuickAdapter<FlashTrade, BaseViewHolder> {

    private final FlashTradeType flashTradeType;
    /**
     * Stays null when no user is cached. In that case the own-order test at the avatar step fails
     * for every row, and the avatar and name are hidden outside NEWEST mode.
     */
    private Long currentUserId;

    public FlashTradeAdapter(FlashTradeType flashTradeType) {
        super(R.layout.list_item_flash_trade);
        this.flashTradeType = flashTradeType;
        User curUser = CacheUtil.getUser();
        if (curUser != null) {
            this.currentUserId = curUser.userId;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FlashTrade item) {
        GlideUtil.showAvatar(holder.getView(R.id.ivAvatar), item.publishUser.avatar);
        holder.setText(R.id.tvName, item.publishUser.nickname);
        holder.setText(R.id.tvDate, DateUtils.parse(item.publishTime, "yyyy-MM-dd HH:mm"));

        // Only YUAN_TO_MEMO gets the green layout with targetCount on the left. Every other
        // tradeType value falls into the else branch, which swaps the two amounts and colours the
        // left side red.
        if (item.tradeType == TradeTypeEnum.YUAN_TO_MEMO.value) {
            holder.setText(R.id.tvDesc, "发起了 yuan 兑换 memo 的订单");
            holder.setText(R.id.tvLeftLabel, "发起方式（yuan）");
            holder.setText(R.id.tvRightLabel, "需方支付（memo）");
            holder.setText(R.id.tvLeftValue, ViewUtil.formatMoney(item.targetCount));
            holder.setText(R.id.tvRightValue, ViewUtil.formatMoney(item.tradeMemoCount));
            holder.setTextColor(R.id.tvLeftLabel, ViewUtil.getRealColor(R.color.green_00D1A5));
            holder.setTextColor(R.id.tvLeftValue, ViewUtil.getRealColor(R.color.green_00D1A5));
        } else {
            holder.setText(R.id.tvDesc, "发起了 memo 兑换 yuan 的订单");
            holder.setText(R.id.tvLeftLabel, "发起方式（memo）");
            holder.setText(R.id.tvRightLabel, "需方支付（yuan）");
            holder.setText(R.id.tvLeftValue, ViewUtil.formatMoney(item.tradeMemoCount));
            holder.setText(R.id.tvRightValue, ViewUtil.formatMoney(item.targetCount));
            holder.setTextColor(R.id.tvLeftLabel, ViewUtil.getRealColor(R.color.red_FF69FD));
            holder.setTextColor(R.id.tvLeftValue, ViewUtil.getRealColor(R.color.red_FF69FD));
        }

        //单价
        holder.setGone(R.id.tvMiddleLabel, true);
        holder.setText(R.id.tvMiddleLabel, "单价");
        holder.setGone(R.id.tvMiddleValue, true);
        // The unit price is targetCount divided by tradeMemoCount as doubles, passed with 4 as the
        // digit argument. For example, targetCount 10 and tradeMemoCount 4 give 2.5.
        holder.setText(R.id.tvMiddleValue, ViewUtil.formatMoney(item.targetCount.doubleValue() / item.tradeMemoCount.doubleValue(), 4));

        //是否显示Header
        if (flashTradeType == FlashTradeType.NEWEST) {
            holder.setGone(R.id.rlHeader, false);
            holder.setGone(R.id.ivAvatar, false);
            holder.setGone(R.id.tvName, false);
            holder.setGone(R.id.tvDesc, false);
            holder.setGone(R.id.tvStatus, false);
            holder.setGone(R.id.flAction, false);
            holder.setGone(R.id.tvDate, false);
        } else {
            holder.setGone(R.id.rlHeader, true);
            // Avatar and name show only when the cached user published this order. Rows from other
            // publishers hide them.
            if (currentUserId != null && Long.compare(currentUserId, item.publishUserId) == 0) {
                holder.setGone(R.id.ivAvatar, true);
                holder.setGone(R.id.tvName, true);
            } else {
                holder.setGone(R.id.ivAvatar, false);
                holder.setGone(R.id.tvName, false);
            }
            // The action area, which holds the cancel button, is visible only while tradeStatus
            // equals PROGRESSING.
            holder.setGone(R.id.flAction, Integer.compare(item.tradeStatus, FlashTradeStatus.PROGRESSING.status) == 0);

            holder.setGone(R.id.tvDesc, true);
            holder.setGone(R.id.tvStatus, true);
            holder.setText(R.id.tvStatus, FlashTradeStatus.getLabel(item.tradeStatus));
            holder.setGone(R.id.tvDate, true);
        }


        // tvCancel is registered on every row, even when flAction is hidden, so the click handler
        // must check the order's state itself.
        holder.addOnClickListener(R.id.tvCancel);
    }

}
