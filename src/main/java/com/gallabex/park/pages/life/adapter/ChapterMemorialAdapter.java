/*
 * Binds each SimpleMemorial to a list_item_chapter_memorial row with its avatar and name, and
 * registers the delete icon so that taps on it reach the adapter's item-child click listener with
 * the row's position.
 */
package com.gallabex.park.pages.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.GlideUtil;

public class ChapterMemorialAdapter extends BaseQuickAdapter<SimpleMemorial, BaseViewHolder> {

    public ChapterMemorialAdapter() {
        super(R.layout.list_item_chapter_memorial);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleMemorial bean) {
        GlideUtil.showLogo(holder.getView(R.id.ivAvatar), bean.avatar);
        holder.setText(R.id.tvName, bean.name);
        holder.addOnClickListener(R.id.ivDelete);
    }
}
