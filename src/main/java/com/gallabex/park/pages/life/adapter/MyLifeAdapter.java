/*
 * Binds each MemorialInfo to a list_item_my_life row showing its avatar, its name and its id after
 * a fixed label. It registers the edit button and four action areas as clickable child views.
 */
package com.gallabex.park.pages.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.MemorialInfo;
import com.gallabex.park.utils.GlideUtil;

public class MyLifeAdapter extends BaseQuickAdapter<MemorialInfo, BaseViewHolder> {

    public MyLifeAdapter() {
        super(R.layout.list_item_my_life);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemorialInfo memorialInfo) {
        GlideUtil.showImage(holder.getView(R.id.ivAvatar), memorialInfo.avatar);
        holder.setText(R.id.tvName, memorialInfo.name);
        holder.setText(R.id.tvLifeId, "记忆谱ID：" + memorialInfo.id);
        // All five registrations route taps to the single item-child click listener, which must
        // tell them apart by the clicked view's id.
        holder.addOnClickListener(R.id.tvEdit);
        holder.addOnClickListener(R.id.llRelation);
        holder.addOnClickListener(R.id.llLife);
        holder.addOnClickListener(R.id.llApply);
        holder.addOnClickListener(R.id.llAuth);
    }
}
