/*
 * Binds MemorialComment items to comment rows: the commenter's avatar, nickname, creation time and
 * text, plus an optional big avatar. It registers the clear icon for clicks and the text for long
 * clicks, so the owning screen handles both through the adapter's child listeners.
 */
package com.gallabex.park.pages.park.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.MemorialComment;
import com.gallabex.park.utils.GlideUtil;

public class CommentChildAdapter extends BaseQuickAdapter<MemorialComment, BaseViewHolder> {
    public CommentChildAdapter() {
        super(R.layout.list_item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemorialComment item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // userInfo is read without a null check, so every comment must carry one.
        GlideUtil.showAvatar(ivAvatar, item.userInfo.avatar);

        // When bigAvatar is empty, ivBigAvatar is made invisible rather than gone, so it keeps its
        // layout space.
        if (!TextUtils.isEmpty(item.userInfo.bigAvatar)) {
            helper.setVisible(R.id.ivBigAvatar, true);
            ImageView ivBigAvatar = helper.getView(R.id.ivBigAvatar);
            GlideUtil.showImageWithoutPlaceholder(ivBigAvatar, item.userInfo.bigAvatar);
        } else {
            helper.setVisible(R.id.ivBigAvatar, false);
        }

        helper.setText(R.id.tvTitle, item.userInfo.nickname);
        helper.setText(R.id.tvDate, item.createTime);
        helper.setText(R.id.tvContent, item.comment);

        // In this adapter library, setGone with true makes ivClear visible on every row.
        helper.setGone(R.id.ivClear, true);
        helper.addOnClickListener(R.id.ivClear);
        helper.addOnLongClickListener(R.id.tvContent);
    }
}
