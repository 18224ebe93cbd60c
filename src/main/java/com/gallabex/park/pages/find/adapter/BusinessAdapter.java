/*
 * Binds each News item to a business list row, filling the title and subtitle text and loading the
 * cover picture through GlideUtil.
 */
package com.gallabex.park.pages.find.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.find.model.News;
import com.gallabex.park.utils.GlideUtil;

public class BusinessAdapter extends BaseQuickAdapter<News, BaseViewHolder> {

    public BusinessAdapter() {
        super(R.layout.list_item_business);
    }

    @Override
    protected void convert(BaseViewHolder helper, News record) {
        helper.setText(R.id.tvTitle, record.title);
        helper.setText(R.id.tvSubTitle, record.subTitle);
        // The cover is loaded the same way as in the activity rows; this layout also carries the
        // two text fields set above.
        ImageView ivCover = helper.getView(R.id.ivCover);
        GlideUtil.showImage(ivCover,record.picture);
    }
}
