/*
 * Renders transfer records from the point of view of the logged-in user given to the constructor.
 * Each row colours and formats the amount by its sign and loads the display user's avatar. It then
 * picks the title and the other party's id by comparing the login user's id with the sender and
 * receiver ids.
 */
package com.gallabex.park.pages.my.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.model.User;
import com.gallabex.park.pages.my.model.TransferLog;
import com.gallabex.park.utils.GlideUtil;
import com.gallabex.park.utils.ViewUtil;

public class TransferLogAdapter extends BaseQuickAdapter<TransferLog, BaseViewHolder> {

    /**
     * Only its userId is read, to decide which side of each transfer the viewer is on.
     */
    private User loginUser;

    public TransferLogAdapter(User loginUser) {
        super(R.layout.list_item_transfer_log);
        this.loginUser = loginUser;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferLog item) {
        // memoCount is a numeric string, parsed here for the colour and again below for the text,
        // so a value such as "-12.5" turns the amount red.
        if (Double.parseDouble(item.memoCount) >= 0) {
            helper.setTextColor(R.id.tvMemo, ViewUtil.getRealColor(R.color.black_333333));
        } else {
            helper.setTextColor(R.id.tvMemo, ViewUtil.getRealColor(R.color.red_FF696D));
        }
        helper.setText(R.id.tvMemo, ViewUtil.formatMoney(Double.parseDouble(item.memoCount)));
        GlideUtil.showAvatar(helper.getView(R.id.ivAvatar), item.displayUser.avatar);
        // The sender match is checked first, so a transfer where the viewer is both sender and
        // receiver reads as outgoing. When neither id matches, the item's displayTitle and
        // displayUser fill the row.
        if (Long.compare(loginUser.userId, item.fromUser.userId) == 0) {
            helper.setText(R.id.tvTitle, "你转账给" + item.toUser.nickname);
            helper.setText(R.id.tvDate, "他的id:" + item.toUser.userId + "  " + item.transferTime);
        } else if (Long.compare(loginUser.userId, item.toUser.userId) == 0) {
            helper.setText(R.id.tvTitle, item.fromUser.nickname + "转账给你");
            helper.setText(R.id.tvDate, "他的id:" + item.fromUser.userId + "  " + item.transferTime);
        } else {
            helper.setText(R.id.tvTitle, item.displayTitle);
            helper.setText(R.id.tvDate, "他的id:" + item.displayUser.userId + "  " + item.transferTime);
        }
    }
}
