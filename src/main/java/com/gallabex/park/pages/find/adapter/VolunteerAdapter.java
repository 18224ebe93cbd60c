/*
 * Shows each volunteer with an avatar, a nickname and a certification state.
 */
package com.gallabex.park.pages.find.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.utils.GlideUtil;

public class VolunteerAdapter extends BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> {

    public VolunteerAdapter() {
        super(R.layout.list_item_volunteer);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleUserInfo record) {
        GlideUtil.showAvatar(helper.getView(R.id.ivAvatar), record.avatar);
        helper.setText(R.id.tvName, record.nickname);
        // Only a validated value equal to 1 counts as certified, which shows the VIP badge and
        // 已认证; null or any other value hides the badge and shows 未认证.
        helper.setGone(R.id.ivVip, record.validated != null && record.validated == 1);
        helper.setText(R.id.tvAuthStatus, record.validated != null && record.validated == 1?"已认证":"未认证");
    }
}
