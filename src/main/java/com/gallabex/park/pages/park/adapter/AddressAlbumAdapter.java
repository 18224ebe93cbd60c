/*
 * Adapter for a list of plain image URL strings: each row loads its URL into ivPicture through
 * GlideUtil.showImage.
 */
package com.gallabex.park.pages.park.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.utils.GlideUtil;

public class AddressAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AddressAlbumAdapter() {
        super(R.layout.list_item_address_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPicture = helper.getView(R.id.ivPicture);
        GlideUtil.showImage(ivPicture, item);
    }
}
