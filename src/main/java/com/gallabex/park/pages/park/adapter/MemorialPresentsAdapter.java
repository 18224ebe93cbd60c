/*
 * Renders gift records for a memorial: who sent the gift, when, the gift picture, the amount and
 * an optional message. Sender fields come from userInfo when it is present. Every branch sets each
 * sender view, so values that a recycled row still shows are always overwritten.
 */
package com.gallabex.park.pages.park.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.Present;
import com.gallabex.park.utils.GlideUtil;

public class MemorialPresentsAdapter extends BaseQuickAdapter<Present, BaseViewHolder> {
    public MemorialPresentsAdapter() {
        super(R.layout.list_item_memorial_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, Present item) {
        // Without userInfo the default avatar is set, the name is cleared and the big avatar is
        // hidden.
        if (item.userInfo != null) {
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            GlideUtil.showAvatar(ivAvatar, item.userInfo.avatar);

            helper.setText(R.id.tvName, item.userInfo.nickname);

            // An empty bigAvatar makes the view invisible, so it keeps its space in the row.
            if (!TextUtils.isEmpty(item.userInfo.bigAvatar)) {
                helper.setVisible(R.id.ivBigAvatar, true);
                ImageView ivBigAvatar = helper.getView(R.id.ivBigAvatar);
                GlideUtil.showImageWithoutPlaceholder(ivBigAvatar, item.userInfo.bigAvatar);
            } else {
                helper.setVisible(R.id.ivBigAvatar, false);
            }
        } else {
            GlideUtil.showImage(helper.getView(R.id.ivAvatar), R.drawable.ic_default_avatar);
            helper.setText(R.id.tvName, "");
            helper.setVisible(R.id.ivBigAvatar, false);
        }

        helper.setText(R.id.tvDate, item.createTime);
        GlideUtil.showImage(helper.getView(R.id.ivGift), item.picture);
        // The amount gets an x prefix, so a goodsAmount of 3 reads x3.
        helper.setText(R.id.tvGift, "x" + item.goodsAmount);

        // tvComment is shown only when comment is non-empty; otherwise it is removed from the
        // layout.
        helper.setGone(R.id.tvComment, !TextUtils.isEmpty(item.comment));
        helper.setText(R.id.tvComment, item.comment);
    }
}
