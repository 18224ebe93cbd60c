/*
 * Shows each MemorialAlbum's imageUrl in the row's ivAvatar view through GlideUtil.showImage, one
 * image per row.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.MemorialAlbum;
import com.gallabex.park.utils.GlideUtil;

public class MemorialAlbumAdapter extends BaseQuickAdapter<MemorialAlbum, BaseViewHolder> {
    public MemorialAlbumAdapter() {
        super(R.layout.list_item_memoial_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemorialAlbum item) {
        GlideUtil.showImage(helper.getView(R.id.ivAvatar), item.imageUrl);
    }
}
