/*
 * Shows the entries of a user's gift bag: cover picture, product name and count, with a background
 * marking the selected entry.
 */
package com.gallabex.park.pages.park.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.UserBag;
import com.gallabex.park.utils.GlideUtil;

public class PresentsBagAdapter extends BaseQuickAdapter<UserBag, BaseViewHolder> {
    public PresentsBagAdapter() {
        super(R.layout.list_item_gift_bag);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBag item) {
        GlideUtil.showImage(helper.getView(R.id.ivCover), item.goodsMainPic);
        helper.setText(R.id.tvName, item.goodsSpuName);
        // The count gets an x prefix; a goodsCount of 2 shows x2.
        helper.setText(R.id.tvCount, "x" + item.goodsCount);
        // ivBackground is visible while isSelected is true and removed from the layout otherwise.
        helper.setGone(R.id.ivBackground, item.isSelected);
    }
}
