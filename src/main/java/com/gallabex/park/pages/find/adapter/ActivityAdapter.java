/*
 * Binds each News item to an activity list row that shows only its cover picture, loaded into the
 * row's image view through GlideUtil.
 */
package com.gallabex.park.pages.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.News;
import com.gallabex.park.utils.GlideUtil;

public class ActivityAdapter extends BaseQuickAdapter<News, BaseViewHolder> {

    public ActivityAdapter() {
        super(R.layout.list_item_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, News record) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        // Only the picture field is read here; the title and other News fields are not shown in
        // this row.
        GlideUtil.showImage(ivCover,record.picture);
    }
}
