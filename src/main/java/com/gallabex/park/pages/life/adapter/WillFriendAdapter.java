/*
 * Lists users as checkable rows with avatar, nickname, a verified-name line, and a check icon
 * chosen from each SimpleUserInfo's isChecked flag.
 */
package com.gallabex.park.pages.life.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.SimpleUserInfo;
import com.gallabex.park.utils.GlideUtil;

public class WillFriendAdapter extends BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> {

    public WillFriendAdapter() {
        super(R.layout.list_item_will_friend);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleUserInfo bean) {
        GlideUtil.showAvatar(holder.getView(R.id.ivAvatar), bean.avatar);
        holder.setText(R.id.tvName, bean.nickname);
        // TextUtils.isEmpty treats both null and an empty string as missing, so either case shows
        // the fixed fallback text instead of a name.
        holder.setText(R.id.tvDesc, "认证姓名：" + (TextUtils.isEmpty(bean.validatedName) ? "无" : bean.validatedName));
        holder.setImageResource(R.id.ivCheck, bean.isChecked ? R.drawable.ic_red_checked : R.drawable.ic_gray_unchecked);
    }
}
