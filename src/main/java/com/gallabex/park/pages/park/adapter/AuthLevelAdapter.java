/*
 * Lists AuthGrade entries one per row, filling the name, the description and the level icon
 * straight from the item.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.AuthGrade;

public class AuthLevelAdapter extends BaseQuickAdapter<AuthGrade, BaseViewHolder> {
    public AuthLevelAdapter() {
        super(R.layout.list_item_auth_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthGrade item) {
        helper.setText(R.id.tvLevelName, item.name);
        helper.setText(R.id.tvDesc, item.description);
        // levelResId is used directly as a drawable resource id.
        helper.setImageResource(R.id.ivLevel, item.levelResId);
    }
}
