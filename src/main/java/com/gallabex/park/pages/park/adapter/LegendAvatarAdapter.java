/*
 * Shows one Memorial's avatar per row. ParkLegendAdapter uses it for the horizontal strip of a
 * legend's remaining top memorials.
 */
package com.gallabex.park.pages.park.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.Memorial;
import com.gallabex.park.utils.GlideUtil;

public class LegendAvatarAdapter extends BaseQuickAdapter<Memorial, BaseViewHolder> {
    public LegendAvatarAdapter() {
        super(R.layout.list_item_legend_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, Memorial item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        GlideUtil.showAvatar(ivAvatar, item.avatar);
    }
}
