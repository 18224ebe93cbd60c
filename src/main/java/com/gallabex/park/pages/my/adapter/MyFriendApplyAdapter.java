/*
 * Binds RelationApply entries using the friend-row layout, always showing accept and reject and
 * hiding transfer. Nothing here sets tvHelper or tvDesc, so they keep whatever state the layout
 * gives them.
 */
package com.gallabex.park.pages.my.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.model.RelationApply;
import com.gallabex.park.utils.GlideUtil;

public class MyFriendApplyAdapter extends BaseQuickAdapter<RelationApply, BaseViewHolder> {
    public MyFriendApplyAdapter() {
        super(R.layout.list_item_my_relation);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationApply item) {
        GlideUtil.showAvatar(helper.getView(R.id.ivAvatar), item.avatar);
        helper.setText(R.id.tvName, item.nickname);
        helper.setGone(R.id.tvReject, true);
        helper.setGone(R.id.tvAccept, true);
        helper.setGone(R.id.tvTransfer, false);
        // Accept and reject taps reach the list's child click listener, which gets the position of
        // the RelationApply to act on.
        helper.addOnClickListener(R.id.tvAccept);
        helper.addOnClickListener(R.id.tvReject);
    }
}
