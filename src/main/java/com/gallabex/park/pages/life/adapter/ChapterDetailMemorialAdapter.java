/*
 * Binds each Memorial to a list_item_chapter_detail_memorial row: the name is shown with a fixed
 * suffix appended, and the avatar is loaded into the image view through GlideUtil.showLogo.
 */
package com.gallabex.park.pages.life.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.Memorial;
import com.gallabex.park.utils.GlideUtil;

public class ChapterDetailMemorialAdapter extends BaseQuickAdapter<Memorial, BaseViewHolder> {

    public ChapterDetailMemorialAdapter() {
        super(R.layout.list_item_chapter_detail_memorial);
    }

    @Override
    protected void convert(BaseViewHolder holder, Memorial bean) {
        holder.setText(R.id.tvName, bean.name + "记忆馆");
        GlideUtil.showLogo(holder.getView(R.id.ivAvatar), bean.avatar);
    }
}
