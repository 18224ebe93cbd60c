/*
 * Binds each SimpleUserInfo to a list_item_will_people row, loading the avatar through
 * GlideUtil.showAvatar and showing the nickname; no child views are registered for clicks.
 */
package com.gallabex.park.pages.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.utils.GlideUtil;

public class WillPeopleAdapter extends BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> {

    public WillPeopleAdapter() {
        super(R.layout.list_item_will_people);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleUserInfo bean) {
        GlideUtil.showAvatar(holder.getView(R.id.ivAvatar), bean.avatar);
        holder.setText(R.id.tvName, bean.nickname);
    }
}
