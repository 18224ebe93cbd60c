/*
 * Binds each followed MemorialInfo to a row showing avatar, name, id, follower and comment counts,
 * with an apply button per row.
 */
package com.gallabex.park.pages.my.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.park.model.MemorialInfo;
import com.gallabex.park.utils.GlideUtil;

public class MyAttentionAdapter extends BaseQuickAdapter<MemorialInfo, BaseViewHolder> {
    public MyAttentionAdapter() {
        super(R.layout.list_item_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemorialInfo item) {
        GlideUtil.showAvatar(helper.getView(R.id.ivAvatar), item.avatar);
        helper.setText(R.id.tvName, item.memorialName);
        helper.setText(R.id.tvLifeId, "记忆谱ID：" + item.id);
        // The creator is always shown as anonymous; nothing from the item is used here.
        helper.setText(R.id.tvCreateUser, "创建者：匿名");
        helper.setText(R.id.tvFollowNum, "关注数：" + item.subscribeCount);
        helper.setText(R.id.tvMessageNum, "留言数：" + item.commentCount);

        // Apply taps go to the list's child click listener with the row position.
        helper.addOnClickListener(R.id.tvApply);
    }
}
