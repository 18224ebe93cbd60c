/*
 * Fills a people row from a SimpleMemorial: the avatar, loaded with the banner loader, the name,
 * and a description that joins the grade name with the public time in brackets.
 */
package com.gallabex.park.pages.park.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.SimpleMemorial;
import com.gallabex.park.utils.GlideUtil;

public class PeopleAdapter extends BaseQuickAdapter<SimpleMemorial, BaseViewHolder> {
    public PeopleAdapter() {
        super(R.layout.list_item_people);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleMemorial item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        GlideUtil.showBanner(ivAvatar, item.avatar);

        helper.setText(R.id.tvName, item.name);

        // String concatenation turns a null gradeName or publicTime into the text null.
        helper.setText(R.id.tvDesc, item.gradeName + "(公开时间：" + item.publicTime + ")");
    }
}
