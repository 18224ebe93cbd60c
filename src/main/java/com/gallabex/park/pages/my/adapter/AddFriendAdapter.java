/*
 * Binds each SimpleUserInfo search result to a row showing its nickname and verified name, with an
 * add button whose taps go to the list's child click listener.
 */
package com.gallabex.park.pages.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.SimpleUserInfo;

public class AddFriendAdapter extends BaseQuickAdapter<SimpleUserInfo, BaseViewHolder> {


    public AddFriendAdapter() {
        super(R.layout.list_item_add_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleUserInfo item) {
        helper.setText(R.id.tvName, item.nickname);
        // The verified name falls back to a fixed placeholder when validatedName is null or empty,
        // so the label prefix is never left dangling.
        helper.setText(R.id.tvDesc, "认证姓名：" + (TextUtils.isEmpty(item.validatedName) ? "无" : item.validatedName));
        helper.addOnClickListener(R.id.tvAdd);
    }
}
